/*
 * available is false while a share is waiting. onActivityResult claims only its own request code
 * and answers the pending result at most once.
 */
package share

import dev.fluttercommunity.plus.share.SharePlusPendingIntent
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.atomic.AtomicBoolean

/** Whether no share is pending, and the Dart result waiting for the chooser's outcome. */
class ShareState {
    @JvmField
    val available = AtomicBoolean(true)

    @JvmField
    var pendingResult: MethodChannel.Result? = null

    /** The chooser came back: the pending result gets the target SharePlusPendingIntent recorded. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?): Boolean {
        if (requestCode != REQUEST_CODE) return false
        // compareAndSet succeeds only while a share is pending, so a result that arrives after
        // ShareCallback has already reset the state sends no second reply.
        if (available.compareAndSet(false, true)) {
            pendingResult?.success(SharePlusPendingIntent.a)
            pendingResult = null
        }
        return true
    }

    companion object {
        const val REQUEST_CODE = 0x5873
    }
}
