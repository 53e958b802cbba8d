/*
 * Holds the observable list of clock skins and starts with ClockSkin.DEFAULT, so an observer gets
 * that list before anything replaces it.
 */
package com.callato.widget.ui.activity.viewmodel;

import app.collections.ClockSkin;
import clock.skin.ClockSkinBase;
import java.util.List;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

@StabilityInferred(parameters = 0)
public final class ClockSkinViewModel extends ViewModel {
    public final MutableLiveData<List<ClockSkinBase>> clockSkin = new MutableLiveData<>(ClockSkin.DEFAULT);

}
