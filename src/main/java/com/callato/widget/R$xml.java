package com.callato.widget;

/**
 * XML resource ids with type byte 0x14. For example, backup_rules = 0x7f140000 is entry 0.
 */
public final class R$xml {
    public static final int backup_rules = 0x7f140000;

    public static final int data_extraction_rules = 0x7f140001;

    private R$xml() {
    }
}
