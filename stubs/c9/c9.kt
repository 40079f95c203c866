// Stand-in for share_plus's shrunk throw helper, as the renamed package c9.
package c9

import java.io.IOException

object h_2 {
    @JvmStatic
    fun l(message: String): Nothing = throw IOException(message)
}
