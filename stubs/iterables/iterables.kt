// Collection helpers of the merged helpers.
package iterables

object EmptyDefault {
    @JvmField
    val instance: List<Any?> = emptyList()
}

object IterableOps {
    @JvmStatic
    fun contains(items: Collection<*>, element: Any?): Boolean = items.contains(element)
}

object MapOps {
    @JvmStatic
    fun mapOf(vararg entries: Pair<*, *>): Map<*, *> = linkedMapOf(*entries)
}
