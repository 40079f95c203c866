// Stand-in for androidx.profileinstaller: this app ships no baseline profile, so an install request reports it missing.
package androidx.profileinstaller

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.purchases.PurchasesHost
import java.io.FileNotFoundException

class ProfileInstallReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != "androidx.profileinstaller.action.INSTALL_PROFILE") return
        val diagnostics = PurchasesHost(this, 0)
        try {
            // Only opens the asset to see whether it exists. Unlike the library's receiver, this
            // writes no profile.
            context.assets.open("dexopt/baseline.prof").close()
            diagnostics.m(1, null)
        } catch (e: FileNotFoundException) {
            diagnostics.m(6, e)
        }
    }
}
