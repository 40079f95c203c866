/*
 * Adds nothing to EnumConverter: the class name, fallback and key function pass through unchanged.
 */
package util.enums;

import kotlin.jvm.functions.Function1;

public final class NamedEnumConverter extends EnumConverter {
    /** Decodes the constants of fallback's enum by key, unknown names to fallback. */
    public NamedEnumConverter(String className, Enum fallback, Function1 key) {
        super(className, fallback, key);
    }
}
