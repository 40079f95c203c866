// Stand-in for Glance's app widget receiver.
package androidx.glance.appwidget

import android.appwidget.AppWidgetProvider

/**
 * Overrides no `AppWidgetProvider` callbacks, unlike Glance's receiver, whose `onUpdate` updates
 * `glanceAppWidget`.
 */
abstract class GlanceAppWidgetReceiver : AppWidgetProvider() {
    abstract val glanceAppWidget: Any
}
