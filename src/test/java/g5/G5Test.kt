/*
 * Tests the reflection helpers for the window extensions. `WindowExtensionsCheck` loads the
 * provider class (kind 0) or checks its method (kind 1) through a `ConsumerAdapter`'s class
 * loader. `addConsumer` registers a `Consumer` proxy on a component that has the listener method
 * names, and the returned handle removes the same proxy.
 */
package g5

import android.app.Activity
import java.util.function.Consumer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class G5Test {
    /**
     * The test class loader must be able to load the `androidx.window.extensions` classes for
     * kinds 0 and 1 to succeed.
     */
    private val loader = javaClass.classLoader

    /**
     * Imitates the extension component only by the names and parameters of its two listener
     * methods, which `addConsumer` looks up.
     */
    class Component {
        val listeners = ArrayList<Consumer<Any>>()
        fun addWindowLayoutInfoListener(activity: Activity, listener: Consumer<Any>) { listeners.add(listener) }
        fun removeWindowLayoutInfoListener(listener: Consumer<Any>) { listeners.remove(listener) }
    }

    @Test fun checksTheProviderAndItsMethod() {
        assertEquals("androidx.window.extensions.WindowExtensionsProvider", (WindowExtensionsCheck(ConsumerAdapter(loader), 0).invoke() as Class<*>).name)
        assertEquals(true, WindowExtensionsCheck(ConsumerAdapter(loader), 1).invoke())
        // A loader with a null parent sees only bootstrap classes, so the lookup is expected to
        // throw `ClassNotFoundException` out of `invoke`.
        assertTrue(runCatching { WindowExtensionsCheck(ConsumerAdapter(object : ClassLoader(null) {}), 0).invoke() }.exceptionOrNull() is ClassNotFoundException)
    }

    @Test fun registersAConsumerProxyAndRemovesIt() {
        val component = Component()
        val seen = ArrayList<Any>()
        val handle = ConsumerAdapter(loader).addConsumer(component, String::class, Activity(), { seen.add(it) })
        // Calling `accept` on the registered object must forward the value to the Kotlin callback.
        component.listeners.single().accept("layout")
        assertEquals(listOf("layout"), seen)
        // `ArrayList.remove` matches by `equals`, so dispose must pass back an object equal to the
        // one it registered.
        handle.dispose()
        assertTrue(component.listeners.isEmpty())
    }
}
