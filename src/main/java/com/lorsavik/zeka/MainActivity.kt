/*
 * Hosts the Flutter UI and registers three method channels: one opens the system accessibility
 * settings and then closes the app's task, one gives Dart the target carried by a widget launch
 * intent, and one reports the package name. A widget target is read from the launch or new intent
 * into pendingWidgetTarget. Dart pulls it with getWidgetTarget, while a target reaching an already
 * running activity is pushed as onWidgetClick. Either path clears the field, so each stored target
 * is handed over at most once.
 */
package com.lorsavik.zeka

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class MainActivity : FlutterActivity() {
    /**
     * Null when no widget target is waiting.
     */
    private var pendingWidgetTarget: String? = null
    private val SETTINGS_CHANNEL = "app.settings"
    private val WIDGET_CHANNEL = "widget_click_channel"
    private val APP_CHANNEL = "com.lorsavik.zeka/app"
    private var widgetMethodChannel: MethodChannel? = null
    private var appMethodChannel: MethodChannel? = null

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)

        MethodChannel(flutterEngine.dartExecutor.binaryMessenger, SETTINGS_CHANNEL)
            .setMethodCallHandler { call, result ->
            when (call.method) {
                "openReduceAnimations" -> {
                    // The explicit component names the Settings app's accessibility screen; if
                    // starting it throws, the general accessibility settings action is used
                    // instead.
                    try {
                        startActivity(Intent().apply {
                            component = ComponentName(
                                "com.android.settings",
                                "com.android.settings.Settings\$AccessibilitySettingsActivity"
                            )
                        })
                    } catch (e: Exception) {
                        startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
                    }
                    finishAffinity() // Ayarlar açıldıktan sonra uygulamayı bitir
                    result.success(null)
                }
                else -> result.notImplemented()
            }
        }

        widgetMethodChannel = MethodChannel(flutterEngine.dartExecutor.binaryMessenger, WIDGET_CHANNEL)
        widgetMethodChannel!!.setMethodCallHandler { call, result ->
            when (call.method) {
                "getWidgetTarget" -> {
                    val target = pendingWidgetTarget
                    result.success(target)
                    // Cleared after replying, so a second call returns null.
                    pendingWidgetTarget = null
                }
                else -> result.notImplemented()
            }
        }

        appMethodChannel = MethodChannel(flutterEngine.dartExecutor.binaryMessenger, APP_CHANNEL)
        appMethodChannel!!.setMethodCallHandler { call, result ->
            when (call.method) {
                "getPackageName" -> result.success(packageName)
                else -> result.notImplemented()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see this launch.
        setIntent(intent)
        handleIntent(intent)
        pendingWidgetTarget?.let {
            widgetMethodChannel?.invokeMethod("onWidgetClick", it)
            pendingWidgetTarget = null
        }
    }

    private fun handleIntent(intent: Intent?) {
        // A null intent or missing extra stores null, dropping any earlier unread target.
        pendingWidgetTarget = intent?.getStringExtra("widget_target")
    }
}
