/*
 * Two key functions for ReplacementMode. Locale.ROOT keeps the lower-case key the same in every
 * device locale; for example, a constant FOO_BAR gives "foo_bar".
 */
package util.enums;

import kotlin.jvm.functions.Function1;

import store.ReplacementMode;

public final class ModeKeys {
    // The store writes replacement modes by their constant names, the alternative store in lower case.
    public static final Function1 STORE_MODE_KEY = value -> ((ReplacementMode) value).name();
    public static final Function1 ALT_STORE_MODE_KEY = value -> ((ReplacementMode) value).name().toLowerCase(java.util.Locale.ROOT);
}
