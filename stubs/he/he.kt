// Stand-in for the Kotlin runtime's file helpers, as the renamed package he.
package he

import java.io.File

object k_2 {
    @JvmStatic
    fun R(source: File, target: File): File = source.copyTo(target, true)
}
