// Stand-in for the support library's font callback: keeps the font it is given.
package fonts

import android.graphics.Typeface

open class FontCallback {
    @JvmField
    var typeface: Typeface? = null

    open fun deliver(typeface: Typeface) {
        this.typeface = typeface
    }
}
