// Stand-in for the Kotlin runtime's collection sizing helpers, as the package collect.
// Also the shared-element check.
package collect

object Iterables {
    /** The size of a collection, else [default]. */
    @JvmStatic
    fun sizeOrDefault(iterable: Iterable<*>, default: Int): Int = if (iterable is Collection<*>) iterable.size else default
}

object Maps {
    /** The initial capacity of a hash map that holds [size] entries without growing. */
    @JvmStatic
    fun capacityFor(size: Int): Int = when {
        size < 3 -> size + 1
        size < (1 shl 30) -> (size / 0.75f + 1.0f).toInt()
        else -> Int.MAX_VALUE
    }
}

object Lists {
    /** Whether [items] and [others] share an element. */
    @JvmStatic
    fun containsAny(items: List<*>, others: List<*>): Boolean = items.any { it in others }
}
