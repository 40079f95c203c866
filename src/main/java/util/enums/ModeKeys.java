package util.enums;

import functions.KeyFunction;

import store.ReplacementMode;

public final class ModeKeys {
    // The store writes replacement modes by their constant names, the alternative store in lower case.
    public static final KeyFunction STORE_MODE_KEY = value -> ((ReplacementMode) value).name();
    public static final KeyFunction ALT_STORE_MODE_KEY = value -> ((ReplacementMode) value).name().toLowerCase(java.util.Locale.ROOT);
}
