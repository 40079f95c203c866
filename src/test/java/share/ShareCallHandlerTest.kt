/*
 * Sends share_plus method calls through the Flutter engine of a fully set-up `MainActivity`.
 * `share` posts a `MethodCall` and idles the main looper, so the handler runs before the test
 * reads the reply. `reply.text` stays null while a call is unanswered. A share is answered only
 * after the chooser result arrives, and a new share answers an older pending one as unavailable.
 */
package share

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.lorsavik.zeka.MainActivity
import dev.fluttercommunity.plus.share.SharePlusPendingIntent
import io.flutter.plugin.common.MethodCall
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ShareCallHandlerTest {
    /**
     * `setup` drives the activity to resumed, so its Flutter engine and channel handlers are in
     * place.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun share(method: String, arguments: Any?) =
        activity.flutterEngine!!.dartExecutor.binaryMessenger.send("dev.fluttercommunity.plus/share", MethodCall(method, arguments))
            .also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun shareStartsTheChooserAndAnswersWithTheChosenTarget() {
        val reply = share("share", mapOf("text" to "hi", "subject" to "s"))
        // The share is expected to start a chooser for a result.
        val chooser = shadowOf(activity).nextStartedActivityForResult
        // The chooser carries the actual `ACTION_SEND` intent in `EXTRA_INTENT`.
        val sent = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND to "hi", sent.action to sent.getStringExtra(Intent.EXTRA_TEXT))
        assertNull(reply.text)
        // This broadcast plays the user's pick of a target. The reply comes only after the
        // activity result that follows.
        SharePlusPendingIntent().onReceive(activity, Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("mail", "Compose")))
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, null)
        // The chosen component is flattened as package/class, here "mail/Compose".
        assertEquals("success(mail/Compose)", reply.text)
    }

    @Test
    fun aSecondShareAnswersTheOlderPendingResultAsUnavailable() {
        val first = share("share", mapOf("text" to "a"))
        // The new share answers the first with the unavailable result and then waits itself.
        val second = share("share", mapOf("text" to "b"))
        assertEquals("success(dev.fluttercommunity.plus/share/unavailable)", first.text)
        assertNull(second.text)
    }

    @Test
    fun nonMapArgumentsAreDroppedAndOtherMethodsAreNotImplemented() {
        assertNull(share("share", "hi").text)
        // A non-map argument is logged under this tag, left unanswered, and starts no activity.
        assertEquals("Map arguments expected", ShadowLog.getLogsForTag("[Purchases] - ERROR").single().msg)
        assertNull(shadowOf(activity).nextStartedActivity)
        // Methods other than "share" get `notImplemented` at once.
        assertEquals("notImplemented", share("shareUri", emptyMap<String, Any>()).text)
        // A later valid share still waits for its chooser rather than being answered.
        assertNull(share("share", mapOf("text" to "a")).text)
    }

    @Test
    fun anEmptyFileListAnswersTheError() {
        val reply = share("share", mapOf("paths" to emptyList<String>()))
        // An empty paths list is answered with an error instead of opening a chooser.
        assertEquals("error(Share failed, Error sharing files: No files found, null)", reply.text)
    }
}
