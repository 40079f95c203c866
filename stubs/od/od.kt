// Stand-in for OkHttp's protocol (renamed) and AppCompat's tint info (renamed).
package od

import android.content.res.ColorStateList
import android.graphics.PorterDuff

/**
 * This stub has only these two of OkHttp's Protocol values; OkHttp also has HTTP_2 and others, and
 * its names print as protocol ids such as "http/1.1".
 */
enum class m_2 { HTTP_1_0, HTTP_1_1 }

class b {
    @JvmField
    var a: ColorStateList? = null

    @JvmField
    var b: PorterDuff.Mode? = null
}
