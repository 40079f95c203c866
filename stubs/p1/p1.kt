// Stand-in for the media library's constants, track group and string helper.
package p1

import java.util.UUID

object f_2 {
    @JvmField
    val a = UUID(0L, 0L)
}

class u0_2

object t0_2 {
    @JvmStatic
    fun f(a: String, b: String, c: String): String = a + b + c
}
