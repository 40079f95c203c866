package util.enums;

import functions.KeyFunction;

import store.ReplacementMode;

public final class StoreModeConverter extends EnumConverter {
    /**
     * Shared instance. Names with no match decode to FIFTH.
     */
    public static final StoreModeConverter INSTANCE = new StoreModeConverter(ReplacementMode.FIFTH, ModeKeys.STORE_MODE_KEY);

    public StoreModeConverter(ReplacementMode fallback, KeyFunction key) {
        super(fallback, key);
    }
}
