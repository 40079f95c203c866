/*
 * Runs the app as a scripted session under Robolectric and prints what happens instead of
 * asserting. Each step is either "intent" with an optional target, delivered as a new launch
 * intent, or a channel, method and optional argument sent to the engine's messenger. After each
 * step the main looper is idled, and the reply, messages sent to Dart, started activities and any
 * change in finishing are printed. Replies still unanswered are kept and printed once a later step
 * answers them. showWidgets then renders every provider from the -Ddata values and taps each
 * background.
 */
package com.lorsavik.zeka

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import es.antonborri.home_widget.HomeWidgetProvider
import io.flutter.embedding.android.FlutterActivity
import io.flutter.plugin.common.MethodCall
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBitmapFactory

/**
 * The start (see README): launches the app from its launcher intent, sends -Dcalls as Dart would and
 * broadcasts APPWIDGET_UPDATE to every widget provider with -Ddata as the widget data. A call's
 * argument `{key=value,key=[a|b]}` is a map (a bracketed value a list), any other a string.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun run() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // -Dtarget, if set, becomes the first widget_target extra.
        System.getProperty("target")?.let { launch.putExtra("widget_target", it) }
        println("launch $launch ${launch.extras}")
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup()
        val activity = controller.get() as FlutterActivity
        val messenger = activity.flutterEngine!!.dartExecutor.binaryMessenger
        var finishing = false
        val pending = mutableMapOf<String, io.flutter.plugin.common.BinaryMessenger.Reply>()
        // Steps split on ';' with blank ones dropped, so "a m; ;b n" gives two steps.
        for (step in System.getProperty("calls", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            // limit 3 keeps everything after the method as one argument, spaces included.
            val parts = step.split(' ', limit = 3)
            if (parts[0] == "intent") {
                // With no target given, widget_target is put with a null value.
                controller.newIntent(Intent(launch).putExtra("widget_target", parts.getOrNull(1)))
                println("new intent ${parts.getOrNull(1)}")
            } else {
                val reply = messenger.send(parts[0], MethodCall(parts[1], argument(parts.getOrNull(2))))
                // Idling runs posted work, so replies completed on the main looper are in before
                // the reply text is read.
                shadowOf(Looper.getMainLooper()).idle()
                println("$step -> ${reply.text ?: "(pending)"}")
                // A null text means not answered yet. Earlier replies that now have text are
                // printed and dropped.
                pending.entries.removeIf { (earlier, r) -> r.text?.also { println("  now answered: $earlier -> $it") } != null }
                if (reply.text == null) pending[step] = reply
            }
            messenger.sentToDart.forEach { println("  sent to Dart: $it") }
            // Cleared so that each step prints only its own messages.
            messenger.sentToDart.clear()
            // Drains every activity started during the step. For a chooser, the wrapped intent is
            // printed as well.
            while (true) {
                val started = shadowOf(activity).nextStartedActivity ?: break
                println("  started: $started")
                started.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)?.let { println("    chooser for: $it ${it.extras}") }
            }
            // Printed only when finishing differs from the previous step.
            if (activity.isFinishing != finishing) println("  activity finishing: ${activity.isFinishing}")
            finishing = activity.isFinishing
        }
        showWidgets()
    }

    /**
     * "{a=1,b=[x|y]}" becomes a to "1" and b to listOf("x", "y"). Keys are trimmed and values stay
     * strings, and list items use '|' because ',' separates pairs.
     */
    private fun argument(text: String?): Any? = if (text?.startsWith("{") != true) text else
        text.removeSurrounding("{", "}").split(',').associate { pair ->
            pair.substringBefore('=').trim() to pair.substringAfter('=').let { if (it.startsWith("[")) it.removeSurrounding("[", "]").split('|') else it }
        }

    private fun showWidgets() {
        // Undecodable image data then yields no usable bitmap, so widgets print "no image" instead
        // of a made-up size.
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        val prefs = app.getSharedPreferences(HomeWidgetProvider.PREFERENCES, 0).edit()
        // Only pairs containing '=' are stored. The key is trimmed, the value is kept as written,
        // and every value is stored as a string.
        for (pair in System.getProperty("data", "").split(';').filter { it.contains('=') }) {
            prefs.putString(pair.substringBefore('=').trim(), pair.substringAfter('='))
        }
        // commit writes synchronously, so the providers read the new data.
        prefs.commit()
        val manager = AppWidgetManager.getInstance(app)
        val update = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.packageName)
        // Each receiver in the package that answers APPWIDGET_UPDATE gets widget id index + 1, so
        // ids start at 1.
        for ((id, receiver) in app.packageManager.queryBroadcastReceivers(update, 0).withIndex()) {
            val component = ComponentName(app.packageName, receiver.activityInfo.name)
            shadowOf(manager).bindAppWidgetId(id + 1, component)
            // The provider is built directly and handed the update with its single id, instead of
            // receiving it by broadcast.
            val provider = Class.forName(receiver.activityInfo.name).getDeclaredConstructor().newInstance() as BroadcastReceiver
            provider.onReceive(app, Intent(update).setComponent(component).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id + 1)))
            val view = shadowOf(manager).getViewFor(id + 1)
            println("widget ${component.shortClassName} (id ${id + 1})")
            for (name in listOf("widget_background", "widget_type_icon", "widget_emotion_icon", "widget_title", "widget_description")) {
                val child = view.findViewById<View>(app.resources.getIdentifier(name, "id", app.packageName)) ?: continue
                // Text prints quoted and marked hidden unless VISIBLE. An image prints its size
                // and the top-left pixel as RGB with alpha masked off, so 0xFF336699 prints as
                // #336699.
                println("  $name: " + when (child) {
                    is TextView -> "\"${child.text}\"" + if (child.visibility == View.VISIBLE) "" else " (hidden)"
                    is ImageView -> (child.drawable as? BitmapDrawable)?.bitmap?.let { "${it.width}x${it.height} #%06X".format(it.getPixel(0, 0) and 0xFFFFFF) } ?: "no image"
                    else -> child.toString()
                })
            }
            // Taps the background and prints the activity the tap starts, or null if none starts.
            view.findViewById<View>(app.resources.getIdentifier("widget_background", "id", app.packageName))!!.performClick()
            println("  tap starts: ${shadowOf(app).nextStartedActivity?.let { "$it ${it.extras}" }}")
        }
    }
}
