// Stand-in for AndroidX's FragmentActivity under its shortened name.
package androidx.fragment.app

import android.app.Activity

open class p0_2 : Activity()
