// Stand-in for the window library's consumer adapter, as the renamed package h5: a Consumer proxy's handler and its subscription.
package h5

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import kotlin.reflect.KClass

/** Hands each value accepted by a Consumer proxy of type [a] on to [b]. */
class c_2(@JvmField val a: KClass<*>, @JvmField val b: m5.b) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? = when (method.name) {
        "accept" -> b.invoke(a.java.cast(args!![0]))
        "equals" -> proxy === args!![0]
        "hashCode" -> System.identityHashCode(proxy)
        "toString" -> "Consumer<" + a.java.name + ">"
        else -> throw UnsupportedOperationException(method.name)
    }
}

/** A registered Consumer proxy [c] on [b]; [dispose] removes it through [a]. */
class d_2(@JvmField val a: Method, @JvmField val b: Any, @JvmField val c: Any) {
    fun dispose() {
        a.invoke(b, c)
    }
}
