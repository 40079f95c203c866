// Stand-in for the shaded collections library's immutable map, built from key-value pairs, handing on to Guava.
package immutable

import app.config.DataHolder
import com.google.common.collect.ImmutableMap

class FrozenMap<K : Any, V : Any>(private val map: ImmutableMap<K, V>) : Map<K, V> by map {
    override fun toString() = map.toString()

    companion object {
        /** With a builder, a duplicate key is recorded on it and the last value kept; without one it throws. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <K : Any, V : Any> create(count: Int, pairs: Array<Any?>, builder: DataHolder?): FrozenMap<K, V> {
            val entries = ImmutableMap.builderWithExpectedSize<K, V>(count)
            for (i in 0 until count) entries.put(pairs[2 * i] as K, pairs[2 * i + 1] as V)
            return try {
                FrozenMap(entries.buildOrThrow())
            } catch (e: IllegalArgumentException) {
                if (builder == null) throw e
                builder.secondary = v8.l0_2(e)
                FrozenMap(entries.buildKeepingLast())
            }
        }

        @JvmStatic
        fun c(count: Int, pairs: Array<Any?>, builder: DataHolder?) = create<Any, Any>(count, pairs, builder)
    }
}
