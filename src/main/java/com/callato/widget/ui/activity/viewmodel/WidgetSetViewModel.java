/*
 * Holds the widget picked on the settings screen as observable state: selectedId starts at -1 and
 * selectedSize at GridSizeMode.unknown until something sets them.
 */
package com.callato.widget.ui.activity.viewmodel;

import grid.GridSizeMode;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

@StabilityInferred(parameters = 0)
public final class WidgetSetViewModel extends ViewModel {
    public final MutableLiveData<Integer> selectedId = new MutableLiveData<>(-1);
    public final MutableLiveData<GridSizeMode> selectedSize = new MutableLiveData<>(GridSizeMode.unknown);
}
