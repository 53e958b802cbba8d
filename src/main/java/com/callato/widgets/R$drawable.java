package com.callato.widgets;

/**
 * Drawable resource IDs; values must match the packaged resources, so change the resources rather
 * than these numbers.
 */
public final class R$drawable {
    public static final int ic_widget_init_bg = 0x7f0700c2;
    public static final int widget_2x2_1_1 = 0x7f0701b3;
    public static final int widget_2x2_1_bg = 0x7f0701b4;
    public static final int widget_2x2_2_bg = 0x7f0701b5;
    public static final int widget_2x2_3_1 = 0x7f0701b6;
    public static final int widget_2x2_3_bg = 0x7f0701b7;
    public static final int widget_4x2_1_1 = 0x7f0701b8;
    public static final int widget_4x2_3_bg = 0x7f0701b9;

    private R$drawable() {
    }
}
