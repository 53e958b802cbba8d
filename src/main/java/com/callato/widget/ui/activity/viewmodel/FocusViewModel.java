package com.callato.widget.ui.activity.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.location.FocusState;

@StabilityInferred(parameters = 0)
public final class FocusViewModel extends ViewModel {
    /**
     * A session starts in INIT with running false and round 1.
     */
    public final MutableLiveData<FocusState> focusState = new MutableLiveData<>(FocusState.INIT);
    /**
     * Both counters are in seconds and start at 0, so any elapsed/total ratio must handle a total
     * of 0.
     */
    public final MutableLiveData<Long> elapsedSeconds = new MutableLiveData<>(0L);
    public final MutableLiveData<Long> totalSeconds = new MutableLiveData<>(0L);
    //是否工作中
    public final MutableLiveData<Boolean> running = new MutableLiveData<>(false);
    //循环轮数 1..
    public final MutableLiveData<Integer> round = new MutableLiveData<>(1);
}
