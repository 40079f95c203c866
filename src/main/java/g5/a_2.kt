package g5

import java.lang.reflect.Modifier

/**
 * Kind 0 loads the window extensions provider class; any other kind reports whether
 * `getWindowExtensions` is public and returns the window extensions class.
 */
class a_2(@JvmField val b: ConsumerAdapter, @JvmField val a: Int) : () -> Any {

    override fun invoke(): Any {
        when (a) {
            // loadClass throws ClassNotFoundException when the provider is absent.
            0 -> return b.loader.loadClass("androidx.window.extensions.WindowExtensionsProvider")
            else -> {
                val loader = b.loader
                val providerClass = loader.loadClass("androidx.window.extensions.WindowExtensionsProvider")
                val getWindowExtensions = providerClass.getDeclaredMethod("getWindowExtensions")
                val extensionsClass = loader.loadClass("androidx.window.extensions.WindowExtensions")
                // This check returns false, rather than throwing, for a wrong return type or a
                // non-public method. A missing method still throws NoSuchMethodException above.
                return getWindowExtensions.returnType == extensionsClass &&
                    Modifier.isPublic(getWindowExtensions.modifiers)
            }
        }
    }
}
