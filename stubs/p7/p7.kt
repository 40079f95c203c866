// Stand-in for the purchases SDK's preferences and file holders.
package p7

import android.content.Context
import android.preference.PreferenceManager

class o_2(private val context: Context, kind: Any?) {
    @JvmField
    var b_3: Any? = null

    fun t() {
        if (b_3 == null) b_3 = PreferenceManager.getDefaultSharedPreferences(context)
    }
}
