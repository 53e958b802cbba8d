package com.callato.widget;

/**
 * Font ids with type byte 0x08. For example, number2 = 0x7f080001 is entry 1.
 */
public final class R$font {
    public static final int number1 = 0x7f080000;

    public static final int number2 = 0x7f080001;

    private R$font() {
    }
}
