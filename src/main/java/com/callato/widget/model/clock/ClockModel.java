package com.callato.widget.model.clock;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

@StabilityInferred(parameters = 0)
public final class ClockModel extends ViewModel {
    /**
     * Both values start null, so observers must handle having no value before the first post.
     */
    public final MutableLiveData<String> hour = new MutableLiveData<>(null);
    public final MutableLiveData<String> minute = new MutableLiveData<>(null);
}
