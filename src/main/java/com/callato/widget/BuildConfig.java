package com.callato.widget;

/** The build's version facts, written plainly (this Maven build generates no BuildConfig). */
public final class BuildConfig {
    public static final String VERSION_NAME = "1.0.0";
}
