// Stand-in for home_widget's HomeWidgetProvider: hands the widget data preferences to onUpdate.
// Also its background service.
package es.antonborri.home_widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.SharedPreferences

abstract class HomeWidgetProvider : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        onUpdate(context, appWidgetManager, appWidgetIds, context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE))
    }

    abstract fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray, widgetData: SharedPreferences)

    companion object {
        const val PREFERENCES = "HomeWidgetPreferences"
    }
}

/** The background service; what it would send to the Dart callback is kept. */
class HomeWidgetBackgroundService {
    @JvmField
    val sent = ArrayList<List<*>>()

    companion object {
        @JvmStatic
        fun a(service: HomeWidgetBackgroundService, args: List<*>) {
            service.sent.add(args)
        }
    }
}
