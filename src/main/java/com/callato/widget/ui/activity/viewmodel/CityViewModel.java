/*
 * Holds the chosen CityTree as observable state; it is null until something sets it.
 */
package com.callato.widget.ui.activity.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.location.CityTree;

@StabilityInferred(parameters = 0)
public final class CityViewModel extends ViewModel {
    public final MutableLiveData<CityTree> cityName = new MutableLiveData<>(null);
}
