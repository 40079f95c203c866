package app.text

object Strings {
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.all { it.isWhitespace() }
}
