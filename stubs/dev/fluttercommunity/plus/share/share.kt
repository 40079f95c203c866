// Stand-in for the share_plus plugin's Android side: the chooser's target receiver and the plugin that puts the share channel on the activity.
package dev.fluttercommunity.plus.share

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import io.flutter.embedding.android.FlutterActivity
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import share.ShareCallHandler
import share.ShareState
import shared.ShareContext

/** Records the target the user picked in the chooser. */
class SharePlusPendingIntent : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        a = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName::class.java)?.flattenToString() ?: ""
    }

    companion object {
        @JvmField
        var a = ""
    }
}

class SharePlusPlugin {
    fun onAttachedToActivity(activity: FlutterActivity) {
        val share = p.h3_2(activity.applicationContext)
        share.b_3 = activity
        val state = ShareState()
        activity.activityResultListeners.add(state::onActivityResult)
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        MethodChannel(activity.flutterEngine!!.dartExecutor.binaryMessenger, "dev.fluttercommunity.plus/share")
            .setMethodCallHandler(ShareCallHandler(ShareContext(share, scope), state))
    }
}
