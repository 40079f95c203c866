// Stand-in for the signature-verifier type of a shaded crypto library.
// Also AppCompat's drawable lookup by resource id (the companion).
package a

import android.content.Context
import android.graphics.drawable.Drawable

interface a_2 {
    companion object {
        @JvmStatic
        fun W(context: Context, id: Int): Drawable? = context.getDrawable(id)
    }
}
