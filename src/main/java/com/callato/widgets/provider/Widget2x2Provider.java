/*
 * Widget provider whose only override reports the 2x2 grid size mode.
 */
package com.callato.widgets.provider;

import grid.GridSizeMode;

public final class Widget2x2Provider
extends BaseWidgetProvider {
    @Override
    public final GridSizeMode getWidgetSet() {
        return GridSizeMode._2X2;
    }
}
