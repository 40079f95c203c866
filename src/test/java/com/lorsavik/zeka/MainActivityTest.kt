/*
 * Starts MainActivity through Robolectric from the package's launcher intent and calls its Flutter
 * method channels the way Dart would, reading back each reply as text. The tests cover the
 * settings channel that opens accessibility settings and finishes the activity, the widget channel
 * that hands out the widget_target extra, and the app channel. Unknown methods on any channel
 * reply notImplemented.
 */
package com.lorsavik.zeka

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.provider.Settings
import io.flutter.plugin.common.MethodCall
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    private lateinit var controller: ActivityController<MainActivity>

    /**
     * setup() takes the activity through create, start and resume. The controller is kept so that
     * call() and newIntent reach the same activity.
     */
    private fun start(intent: Intent = launch) = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { controller = it }

    /**
     * Sends a method call with no arguments on the engine's messenger and returns the reply text,
     * such as "success(x)" or "notImplemented".
     */
    private fun call(channel: String, method: String) =
        controller.get().flutterEngine!!.dartExecutor.binaryMessenger.send(channel, MethodCall(method, null)).text

    @Test
    fun openReduceAnimationsOpensAccessibilitySettingsAndFinishes() {
        start()
        assertEquals("success(null)", call("app.settings", "openReduceAnimations"))
        val started = shadowOf(controller.get()).nextStartedActivity
        assertEquals(ComponentName("com.android.settings", "com.android.settings.Settings\$AccessibilitySettingsActivity"), started.component)
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun openReduceAnimationsFallsBackToTheGenericScreenWhenTheExplicitLaunchThrows() {
        // With checkActivities on, starting an activity that nothing resolves throws. The explicit
        // settings component therefore fails, and the activity falls back to the generic action
        // registered below.
        shadowOf(app).checkActivities(true)
        val generic = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
        shadowOf(app.packageManager).addResolveInfoForIntent(generic, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "Accessibility" }
        })
        start()
        assertEquals("success(null)", call("app.settings", "openReduceAnimations"))
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(controller.get()).nextStartedActivity.action)
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun unknownMethodsAreNotImplemented() {
        start()
        for (channel in listOf("app.settings", "widget_click_channel", "com.lorsavik.zeka/app")) {
            assertEquals("notImplemented", call(channel, "other"))
        }
    }

    @Test
    fun widgetTargetIsHandedOutOnceAndANewIntentPushesIt() {
        start(Intent(launch).putExtra("widget_target", "LEAGUE"))
        assertEquals("success(LEAGUE)", call("widget_click_channel", "getWidgetTarget"))
        // The target is used up by the first read, so the second read gets null.
        assertEquals("success(null)", call("widget_click_channel", "getWidgetTarget"))
        // A new intent's target is pushed to Dart as onWidgetClick rather than stored, so a later
        // read still returns null.
        controller.newIntent(Intent(launch).putExtra("widget_target", "STREAK"))
        assertEquals(listOf("widget_click_channel onWidgetClick(STREAK)"), controller.get().flutterEngine!!.dartExecutor.binaryMessenger.sentToDart)
        assertEquals("success(null)", call("widget_click_channel", "getWidgetTarget"))
    }

    @Test
    fun launchWithoutTheExtraGivesNoTarget() {
        start()
        assertEquals("success(null)", call("widget_click_channel", "getWidgetTarget"))
    }

    @Test
    fun appChannelRepliesThePackageName() {
        start()
        assertEquals("success(com.lorsavik.zeka)", call("com.lorsavik.zeka/app", "getPackageName"))
    }
}
