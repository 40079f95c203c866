// Stand-in for the Kotlin runtime's collection helpers, as the package collections.
package collections

object Iterables {
    /** The items joined by [separator]; null arguments (marked in [mask]) take the usual defaults. */
    @JvmStatic
    fun joinToString(items: Iterable<*>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?, transform: ((Any?) -> CharSequence)?, mask: Int): String =
        items.joinToString(separator, prefix ?: "", postfix ?: "", transform = transform)
}
