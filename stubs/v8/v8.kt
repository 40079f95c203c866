// Stand-in for the shaded collections library: multimap builder parts and argument checks.
// Also the immutable map, key set, iterator and list multimap, handing on to Guava.
package v8

import app.config.DataHolder
import com.google.common.collect.ImmutableListMultimap
import com.google.common.collect.ImmutableMap

object s_2 {
    @JvmStatic
    fun c(key: Any?, value: Any?) {
        if (key == null) throw NullPointerException("null key in entry: null=$value")
        if (value == null) throw NullPointerException("null value in entry: $key=null")
    }

    @JvmStatic
    fun d(value: Int, name: String): Int {
        require(value >= 0) { "$name cannot be negative but was: $value" }
        return value
    }

    @JvmStatic
    fun j(items: Iterable<*>): Any? = items.last()
}

open class d0_2 : ArrayList<Any?>() {
    fun a(value: Any?): d0_2 {
        add(value)
        return this
    }

    companion object {
        /** Grows by half plus one, or to the next power of two when that is not enough. */
        @JvmStatic
        fun f(oldCapacity: Int, minCapacity: Int): Int {
            var capacity = oldCapacity + (oldCapacity shr 1) + 1
            if (capacity < minCapacity) capacity = Integer.highestOneBit(minCapacity - 1) shl 1
            return if (capacity < 0) Int.MAX_VALUE else capacity
        }
    }
}

class g0_2(expectedSize: Int) : d0_2()

class w_2 : LinkedHashMap<Any?, Any?>() {
    companion object {
        @JvmStatic
        fun a(): w_2 = w_2()
    }
}

class e1_2(private val map: ImmutableMap<Any, Any>) : Map<Any, Any> by map {
    override val keys: c1_2
        get() = c1_2(map.keys)

    override fun toString() = map.toString()

    companion object {
        /** With a builder, a duplicate key is recorded on it and the last value kept; without one it throws. */
        @JvmStatic
        fun c(count: Int, pairs: Array<Any?>, builder: DataHolder?): e1_2 {
            val entries = ImmutableMap.builderWithExpectedSize<Any, Any>(count)
            for (i in 0 until count) entries.put(pairs[2 * i] as Any, pairs[2 * i + 1] as Any)
            return try {
                e1_2(entries.buildOrThrow())
            } catch (e: IllegalArgumentException) {
                if (builder == null) throw e
                builder.secondary = l0_2(e)
                e1_2(entries.buildKeepingLast())
            }
        }
    }
}

class l0_2(private val error: IllegalArgumentException) {
    fun a() = error
}

class c1_2(private val items: Set<Any>) : AbstractSet<Any>() {
    override val size get() = items.size

    override fun iterator() = l_3()

    fun l_3(): h0_2 {
        val it = items.iterator()
        return object : h0_2() {
            override fun hasNext() = it.hasNext()

            override fun next() = it.next()
        }
    }
}

abstract class h0_2 : Iterator<Any>

@Suppress("UNCHECKED_CAST")
class y0_2(private val multimap: ImmutableListMultimap<String, String>) {
    @JvmField
    val d = e1_2(multimap.asMap() as ImmutableMap<Any, Any>)

    fun g(key: String): List<String> = multimap.get(key)
}
