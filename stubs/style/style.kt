// Stand-in for the font library's font style.
package style

enum class FontStyle { NORMAL, ITALIC }
