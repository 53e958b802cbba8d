package com.callato.widget;

/**
 * Color resource ids. For example, 0x7f050022 splits into package 0x7f, type 0x05 and entry
 * 0x0022.
 */
public final class R$color {
    public static final int black = 0x7f050022;

    public static final int purple_200 = 0x7f0502fb;

    public static final int purple_500 = 0x7f0502fc;

    public static final int purple_700 = 0x7f0502fd;

    public static final int teal_200 = 0x7f05030a;

    public static final int teal_700 = 0x7f05030b;

    public static final int white = 0x7f05035a;

    private R$color() {
    }
}
