package com.callato.widgets;

/**
 * Mipmap resource IDs grouped by widget size and variant, plus one init image per size; values
 * must match the packaged resources.
 */
public final class R$mipmap {
    public static final int ic_2x2_2_cock_bg = 0x7f0e0001;
    public static final int ic_2x2_2_cock_h = 0x7f0e0002;
    public static final int ic_2x2_2_cock_m = 0x7f0e0003;
    public static final int ic_2x2_4_cock_bg = 0x7f0e0004;
    public static final int ic_2x2_4_cock_h = 0x7f0e0005;
    public static final int ic_2x2_4_cock_m = 0x7f0e0006;
    public static final int ic_2x2_5_bg = 0x7f0e0007;
    public static final int ic_4x2_1_bg = 0x7f0e0008;
    public static final int ic_4x2_2 = 0x7f0e0009;
    public static final int ic_4x2_3_1 = 0x7f0e000a;
    public static final int ic_widget_2x2_init = 0x7f0e0019;
    public static final int ic_widget_4x2_init = 0x7f0e001a;

    private R$mipmap() {
    }
}
