// Stand-in for the purchases SDK's storage, billing, request and config helpers.
// Also AppCompat's TintTypedArray: styled attributes read for tinting.
package k9

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet

class f_2(vararg parts: Any?) {
    @JvmField
    var c: Any? = null

    constructor(array: TypedArray) : this() {
        c = array
    }

    /**
     * This stub reads the array directly; AppCompat's TintTypedArray first resolves a color
     * resource id through AppCompatResources and falls back to this read.
     */
    fun q(index: Int): ColorStateList? = (c as TypedArray).getColorStateList(index)

    fun K() {
        (c as TypedArray).recycle()
    }

    companion object {
        @JvmStatic
        fun G(context: Context, set: AttributeSet?, attrs: IntArray, defStyleAttr: Int) =
            f_2(context.obtainStyledAttributes(set, attrs, defStyleAttr, 0))
    }
}
