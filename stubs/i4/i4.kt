// Stand-in for a URI handler holder, as the renamed package i4.
package i4

import android.net.Uri

fun interface b {
    fun i(uri: Uri)
}

class a_2(@JvmField val a: b)
