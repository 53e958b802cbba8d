package com.callato.widget;

/**
 * Mipmap ids with type byte 0x0e. For example, ic_launcher = 0x7f0e000e is package 0x7f, type
 * 0x0e, entry 0x000e. Load these through resources, never by the raw number.
 */
public final class R$mipmap {
    public static final int ic_focus_fail = 0x7f0e000b;

    public static final int ic_focus_recor_bg = 0x7f0e000c;

    public static final int ic_help = 0x7f0e000d;

    public static final int ic_launcher = 0x7f0e000e;

    public static final int ic_success = 0x7f0e000f;

    public static final int ic_time_1_bg = 0x7f0e0010;

    public static final int ic_time_1_c = 0x7f0e0011;

    public static final int ic_time_1_h = 0x7f0e0012;

    public static final int ic_time_1_m = 0x7f0e0013;

    public static final int ic_time_2_bg = 0x7f0e0014;

    public static final int ic_time_2_c = 0x7f0e0015;

    public static final int ic_time_2_h = 0x7f0e0016;

    public static final int ic_time_2_m = 0x7f0e0017;

    public static final int ic_time_2_s = 0x7f0e0018;

    public static final int icon_contact = 0x7f0e001b;

    public static final int icon_dialog_back = 0x7f0e001c;

    private R$mipmap() {
    }
}
