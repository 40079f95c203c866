package util.enums;

import functions.KeyFunction;

public final class NamedEnumConverter extends EnumConverter {
    /** Decodes the constants of fallback's enum by key, unknown names to fallback. */
    public NamedEnumConverter(String className, Enum fallback, KeyFunction key) {
        super(className, fallback, key);
    }
}
