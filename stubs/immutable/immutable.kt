// Stand-in for the shaded collections library's immutable map, key set, iterator and list multimap, handing on to Guava.
package immutable

import app.config.DataHolder
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableListMultimap
import com.google.common.collect.ImmutableMap

abstract class FrozenIterator<E> : Iterator<E>

class FrozenMap<K : Any, V : Any>(private val map: ImmutableMap<K, V>) : Map<K, V> by map {
    override val keys: FrozenSet<K>
        get() = FrozenSet(map.keys)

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

class FrozenSet<E>(private val items: Set<E>) : AbstractSet<E>() {
    override val size get() = items.size

    override fun iterator() = frozenIterator()

    fun frozenIterator(): FrozenIterator<E> = frozen(items.iterator())

    fun l_3() = frozenIterator()
}

private fun <E> frozen(it: Iterator<E>) = object : FrozenIterator<E>() {
    override fun hasNext() = it.hasNext()

    override fun next() = it.next()
}

@Suppress("UNCHECKED_CAST")
class FrozenMultimap(private val multimap: ImmutableListMultimap<String, String>) {
    @JvmField
    val map = FrozenMap(multimap.asMap() as ImmutableMap<String, Collection<String>>)

    @JvmField
    val d = map

    fun get(key: String): ImmutableList<String> = multimap.get(key)

    fun g(key: String) = get(key)
}
