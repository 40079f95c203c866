/*
 * Runs reflective checks against the adapter's class loader, so the window extensions classes are
 * looked up only when invoke runs. The non-zero kind returns a Boolean and needs both classes; if
 * either is missing, it throws ClassNotFoundException.
 */
package g5

import java.lang.reflect.Modifier

/**
 * Kind 0 loads the window extensions provider class; any other kind reports whether
 * `getWindowExtensions` is public and returns the window extensions class.
 */
class WindowExtensionsCheck(@JvmField val adapter: ConsumerAdapter, @JvmField val kind: Int) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            // loadClass throws ClassNotFoundException when the provider is absent.
            0 -> return adapter.loader.loadClass("androidx.window.extensions.WindowExtensionsProvider")
            else -> {
                val loader = adapter.loader
                val providerClass = loader.loadClass("androidx.window.extensions.WindowExtensionsProvider")
                // getDeclaredMethod finds the method whatever its visibility, which is why
                // isPublic is checked separately.
                val getWindowExtensions = providerClass.getDeclaredMethod("getWindowExtensions")
                // Both classes come from the same loader as the provider, so the return type
                // comparison matches the exact class.
                val extensionsClass = loader.loadClass("androidx.window.extensions.WindowExtensions")
                // This check returns false, rather than throwing, for a wrong return type or a
                // non-public method. A missing method still throws NoSuchMethodException above.
                return getWindowExtensions.returnType == extensionsClass &&
                    Modifier.isPublic(getWindowExtensions.modifiers)
            }
        }
    }
}
