package com.callato.widget.ui.activity.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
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

    /** The names the focus screens read these under: the state, the chosen minutes (-1 = 不限时, shown as ∞) and the elapsed ms. */
    public final MutableLiveData<FocusState> focus = focusState;
    public final MutableLiveData<Integer> focusTime = round;
    public final MutableLiveData<Long> elapsedTime = totalSeconds;
    /** When the focus started (epoch ms). */
    public final MutableLiveData<Long> startTime = new MutableLiveData<>(0L);
    /** True once the timer has run to the chosen time (END). */
    public final LiveData<Boolean> finished = Transformations.map(focusState, state -> state == FocusState.END);

    /** 开始专注: the state goes to RUN and the start time is noted (as WidgetCallbackRunner case 4 does). */
    public void startFocus() {
        focusState.postValue(FocusState.RUN);
        startTime.postValue(System.currentTimeMillis());
    }
}
