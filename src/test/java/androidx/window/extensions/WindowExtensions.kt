/*
 * Supplies a static factory that returns an empty WindowExtensions object.
 */
package androidx.window.extensions

interface WindowExtensions

object WindowExtensionsProvider {
    @JvmStatic fun getWindowExtensions(): WindowExtensions = object : WindowExtensions {}
}
