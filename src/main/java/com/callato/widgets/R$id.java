package com.callato.widgets;

/**
 * View ID constant; must match the ID in the packaged layouts.
 */
public final class R$id {
    public static final int layout = 0x7f0900e2;

    private R$id() {
    }
}
