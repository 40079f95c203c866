// Stand-in for Flutter's FlutterActivity: builds the engine, registers the app's plugins on it and lets the app configure it.
package io.flutter.embedding.android

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import dev.fluttercommunity.plus.share.SharePlusPlugin
import io.flutter.embedding.engine.FlutterEngine

open class FlutterActivity : Activity() {
    var flutterEngine: FlutterEngine? = null
    val activityResultListeners = ArrayList<(Int, Int, Intent?) -> Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val engine = FlutterEngine(this)
        flutterEngine = engine
        // Only the share plugin is attached here; Flutter's FlutterActivity registers all
        // generated plugins in configureFlutterEngine.
        SharePlusPlugin().onAttachedToActivity(this)
        configureFlutterEngine(engine)
    }

    open fun configureFlutterEngine(flutterEngine: FlutterEngine) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        activityResultListeners.forEach { it(requestCode, resultCode, data) }
    }
}
