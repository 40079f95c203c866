// Stand-in for AndroidX ViewCompat (renamed): keeps a view's attribute data for the layout inspector.
package l0

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View

object u0_2 {
    @JvmStatic
    fun h(view: View, context: Context, styleable: IntArray, set: AttributeSet?, array: TypedArray, defStyleAttr: Int) {
        // This stub calls the platform method with no API level check; ViewCompat makes this call
        // only on API 29 and above.
        view.saveAttributeDataForStyleable(context, styleable, set, array, defStyleAttr, 0)
    }
}
