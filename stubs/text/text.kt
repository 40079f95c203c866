// Stand-in for the collections library's joiner.
package text

class LineJoiner(private val separator: String, @Suppress("UNUSED_PARAMETER") kind: Int) {
    fun join(parts: Iterable<*>) = parts.joinToString(separator)
}
