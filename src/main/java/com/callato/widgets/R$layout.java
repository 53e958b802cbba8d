package com.callato.widgets;

/**
 * Layout resource IDs for the 2x2 and 4x2 widget variants, plus one init layout per size; values
 * must match the packaged resources.
 */
public final class R$layout {
    public static final int widget_2x2_1 = 0x7f0c007b;
    public static final int widget_2x2_2 = 0x7f0c007c;
    public static final int widget_2x2_3 = 0x7f0c007d;
    public static final int widget_2x2_4 = 0x7f0c007e;
    public static final int widget_2x2_5 = 0x7f0c007f;
    public static final int widget_2x2_init = 0x7f0c0080;
    public static final int widget_4x2_1 = 0x7f0c0081;
    public static final int widget_4x2_2 = 0x7f0c0082;
    public static final int widget_4x2_3 = 0x7f0c0083;
    public static final int widget_4x2_4 = 0x7f0c0084;
    public static final int widget_4x2_init = 0x7f0c0085;

    private R$layout() {
    }
}
