/*
 * Singleton converter for replacement modes keyed by ModeKeys.STORE_MODE_KEY, which returns FIFTH
 * for any unrecognized string.
 */
package util.enums;

import kotlin.jvm.functions.Function1;

import store.ReplacementMode;

public final class StoreModeConverter extends EnumConverter {
    public static final StoreModeConverter INSTANCE = new StoreModeConverter(ReplacementMode.FIFTH, ModeKeys.STORE_MODE_KEY);

    public StoreModeConverter(ReplacementMode fallback, Function1 key) {
        super(fallback, key);
    }
}
