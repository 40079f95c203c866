// Stand-in for the url_launcher Flutter plugin: resolving the activity an intent would open.
package io.flutter.plugins.urllauncher

import android.content.Context
import android.content.Intent

object UrlLauncher {
    @JvmStatic
    fun a(context: Context, intent: Intent): String? = intent.resolveActivity(context.packageManager)?.flattenToShortString()
}
