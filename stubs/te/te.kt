// Stand-in for the Kotlin text helpers under their shrunk names.
package te

object j_2 {
    @JvmStatic
    fun D0(s: CharSequence): Boolean = s.isBlank()

    @JvmStatic
    fun w0(s: CharSequence, c: Char): Boolean = s.contains(c)

    @JvmStatic
    fun A0(s: CharSequence, c: Char, start: Int, mask: Int): Int = s.indexOf(c, start)

    @JvmStatic
    fun N0(n: Int, s: String): String = s.take(n)
}
