// Stand-in for the purchases SDK's customer-info, identity and restore helpers.
// Also AppCompat's drawable helpers: tint mode values and drawable tinting.
// Also share_plus's share helper: its context and activity, the share cache, the FileProvider authority and PendingIntent flags.
package p

import android.app.PendingIntent
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import java.io.File

class h3_2(vararg parts: Any?) {
    @JvmField
    val a: Any? = parts.getOrNull(0)

    @JvmField
    var b_3: Any? = null

    @JvmField
    val f: Lazy<Any?> = lazy { (a as Context).packageName + ".flutter.share_provider" }

    @JvmField
    val g: Lazy<Any?> = lazy { PendingIntent.FLAG_MUTABLE }

    fun o(): File = File((a as Context).cacheDir, "share_plus")

    companion object {
        @JvmStatic
        fun n(mimeType: String): String = mimeType.substringBefore('/')
    }
}

object l1_2 {
    /** Only old platform versions need a fix; nothing to do here. */
    @JvmStatic
    fun a(drawable: Drawable) {
    }

    @JvmStatic
    fun c(value: Int, default: PorterDuff.Mode?): PorterDuff.Mode? = when (value) {
        3 -> PorterDuff.Mode.SRC_OVER
        5 -> PorterDuff.Mode.SRC_IN
        9 -> PorterDuff.Mode.SRC_ATOP
        14 -> PorterDuff.Mode.MULTIPLY
        15 -> PorterDuff.Mode.SCREEN
        16 -> PorterDuff.Mode.ADD
        else -> default
    }
}

object s_2 {
    @JvmStatic
    fun d(drawable: Drawable, tint: od.b, state: IntArray) {
        // This stub tints without the mutate check that AppCompat's tintDrawable makes first, and
        // it builds a new filter on each call where AppCompat takes one from a cache.
        val list = tint.a
        if (list == null && tint.b == null) {
            drawable.clearColorFilter()
        } else {
            drawable.colorFilter = list?.let {
                PorterDuffColorFilter(it.getColorForState(state, it.defaultColor), tint.b ?: PorterDuff.Mode.SRC_IN)
            }
        }
    }
}
