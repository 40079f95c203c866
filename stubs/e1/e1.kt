// Stand-in for the purchases SDK's log-tag helpers.
// Also Glance's app widget manager.
package e1

import app.core.LogLevel
import app.core.Logger

object b {
    @JvmStatic
    fun h(level: LogLevel, builder: StringBuilder): String = util.HashUtils.tag(level, builder)

    @JvmStatic
    fun t(level: LogLevel, builder: StringBuilder, logger: Logger, message: String) {
        logger.debug(h(level, builder), message)
    }
}

/** Glance's app widget manager: the preferences key listing the providers. */
class e_2(context: android.content.Context) {
    companion object {
        @JvmField
        val g = w0.d_2("list::Providers")

        @JvmStatic
        fun a(receiver: androidx.glance.appwidget.GlanceAppWidgetReceiver) {
        }
    }
}
