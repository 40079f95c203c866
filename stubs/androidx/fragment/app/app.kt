// Stand-in for AndroidX's FragmentActivity under its shortened name.
// Also the merged helper class n_2 under AndroidX fragment's package: the UI work a purchase callback posts.
package androidx.fragment.app

import android.app.Activity
import app.core.AccountInfo
import app.core.StoreController
import app.models.PurchaseRecord

open class p0_2 : Activity()

// Kind 4 adds a purchase record to the controller's account.
class n_2(val owner: Any?, val first: Any?, val second: Any?, val kind: Int) : Runnable {
    override fun run() {
        (owner as StoreController).onRecord(first as AccountInfo, second as PurchaseRecord)
    }
}
