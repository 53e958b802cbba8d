package com.callato.widget;

/**
 * Drawable resource ids, all with type byte 0x07. For example, bg_r_10_c_222 = 0x7f07007e is
 * package 0x7f, type 0x07, entry 0x007e. Names follow the drawable file names, so renaming a file
 * means renaming every reference. Use these constants rather than literal numbers, since the
 * numbering can shift between builds.
 */
public final class R$drawable {
    public static final int bg_r_10_c_0e0e0e = 0x7f07007d;

    public static final int bg_r_10_c_222 = 0x7f07007e;

    public static final int bg_r_10_c_222_s = 0x7f07007f;

    public static final int bg_r_10_c_6de4a2 = 0x7f070080;

    public static final int bg_r_10_c_ffef00_s = 0x7f070081;

    public static final int bg_r_5_c_222 = 0x7f070082;

    public static final int help = 0x7f070093;

    public static final int ic_back = 0x7f070095;

    public static final int ic_cake = 0x7f070096;

    public static final int ic_close = 0x7f07009f;

    public static final int ic_edit = 0x7f0700a3;

    public static final int ic_goto = 0x7f0700a4;

    public static final int ic_jt = 0x7f0700a5;

    public static final int ic_menu_item_float = 0x7f0700aa;

    public static final int ic_menu_item_skin = 0x7f0700ab;

    public static final int ic_menu_item_timer = 0x7f0700ac;

    public static final int ic_menu_item_to = 0x7f0700ad;

    public static final int ic_menu_item_widget = 0x7f0700ae;

    public static final int ic_menu_set = 0x7f0700af;

    public static final int ic_menu_title = 0x7f0700b0;

    public static final int ic_pause = 0x7f0700b5;

    public static final int ic_play = 0x7f0700b6;

    public static final int ic_ribbon = 0x7f0700b7;

    public static final int ic_statistics = 0x7f0700b9;

    public static final int ic_statistics_bg2 = 0x7f0700ba;

    public static final int ic_statistics_sum_day = 0x7f0700bb;

    public static final int ic_statistics_sum_fail_index = 0x7f0700bc;

    public static final int ic_statistics_sum_finish_index = 0x7f0700bd;

    public static final int ic_statistics_sum_index = 0x7f0700be;

    public static final int ic_stop = 0x7f0700bf;

    public static final int ic_up = 0x7f0700c0;

    public static final int ic_user = 0x7f0700c1;

    private R$drawable() {
    }
}
