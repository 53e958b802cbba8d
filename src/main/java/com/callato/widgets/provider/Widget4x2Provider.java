/*
 * Widget provider whose only override reports the 4x2 grid size mode.
 */
package com.callato.widgets.provider;

import grid.GridSizeMode;

public final class Widget4x2Provider
extends BaseWidgetProvider {
    @Override
    public final GridSizeMode getWidgetSet() {
        return GridSizeMode._4X2;
    }
}
