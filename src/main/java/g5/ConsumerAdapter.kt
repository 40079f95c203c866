/*
 * Registers a layout listener on a component object known only at runtime. addConsumer wraps the
 * consumer in a c_2 handler and exposes it as a java.util.function.Consumer proxy from the
 * adapter's loader. It then calls the component's add method reflectively and returns a d_2 built
 * from the remove method, the component and the proxy.
 */
package g5

import android.app.Activity

import h5.c_2
import h5.d_2

import java.lang.reflect.Method
import java.lang.reflect.Proxy

import kotlin.reflect.KClass

class ConsumerAdapter(@JvmField val loader: ClassLoader) {

    /**
     * Registers a `java.util.function.Consumer` proxy as window layout listener on [component]
     * for [activity] and returns a handle that can remove it again.
     */
    fun addConsumer(
        component: Any,
        type: KClass<*>,
        activity: Activity,
        consumer: m5.b,
    ): d_2 {
        val handler = c_2(type, consumer)
        // The proxy implements Consumer as loaded by this loader, so it matches the listener
        // parameter type. Every call on it goes to the handler.
        val listenerProxy = Proxy.newProxyInstance(
            loader,
            arrayOf(loader.loadClass("java.util.function.Consumer")),
            handler
        )
        // getMethod sees only public methods, so a component without a public
        // addWindowLayoutInfoListener(Activity, Consumer) throws NoSuchMethodException before
        // anything is registered.
        component.javaClass.getMethod(
            "addWindowLayoutInfoListener",
            Activity::class.java,
            loader.loadClass("java.util.function.Consumer")
        ).invoke(component, activity, listenerProxy)
        // The remove method is resolved now so the returned handle can unregister this exact proxy
        // instance later.
        val removeMethod: Method = component.javaClass.getMethod(
            "removeWindowLayoutInfoListener",
            loader.loadClass("java.util.function.Consumer")
        )
        return d_2(removeMethod, component, listenerProxy)
    }
}
