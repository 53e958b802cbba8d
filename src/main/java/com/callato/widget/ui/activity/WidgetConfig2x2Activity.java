/*
 * Configuration screen for 2x2 widgets: it reuses WidgetConfigActivity and only reports
 * GridSizeMode._2X2 through getWidgetSet.
 */
package com.callato.widget.ui.activity;

import grid.GridSizeMode;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class WidgetConfig2x2Activity extends WidgetConfigActivity {
    public final GridSizeMode widgetSize = GridSizeMode._2X2;

    public WidgetConfig2x2Activity() {
    }

    @Override
    public final GridSizeMode getWidgetSet() {
        return widgetSize;
    }
}
