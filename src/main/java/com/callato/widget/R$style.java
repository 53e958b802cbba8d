package com.callato.widget;

/**
 * Style ids with type byte 0x12. For example, Theme_Main = 0x7f120240 is entry 0x0240.
 */
public final class R$style {
    public static final int Theme_FocusRecord = 0x7f12023f;

    public static final int Theme_Main = 0x7f120240;

    public static final int Theme_Widge = 0x7f12028e;

    private R$style() {
    }
}
