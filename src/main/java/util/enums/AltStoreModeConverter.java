/*
 * Singleton converter for replacement modes keyed by ModeKeys.ALT_STORE_MODE_KEY, which returns
 * FOURTH for any unrecognized string.
 */
package util.enums;

import kotlin.jvm.functions.Function1;

import store.ReplacementMode;

public final class AltStoreModeConverter extends EnumConverter {
    public static final AltStoreModeConverter INSTANCE = new AltStoreModeConverter(ReplacementMode.FOURTH, ModeKeys.ALT_STORE_MODE_KEY);

    public AltStoreModeConverter(ReplacementMode fallback, Function1 key) {
        super(fallback, key);
    }
}
