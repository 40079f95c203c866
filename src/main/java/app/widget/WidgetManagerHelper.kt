/*
 * Holds the widget manager for a context and opens the private "GlanceAppWidgetManager"
 * preferences lazily, so the file is opened only on first access.
 */
package app.widget

import android.appwidget.AppWidgetManager
import android.content.Context

class WidgetManagerHelper(context: Context) {
    @JvmField val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)
    @JvmField val preferences: Lazy<WidgetPreferences> = lazy { WidgetPreferences(context.getSharedPreferences("GlanceAppWidgetManager", Context.MODE_PRIVATE)) }
}
