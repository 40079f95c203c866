// Formatting helpers of the merged purchases helpers: log tags and prefixed format strings.
package util

import app.core.LogLevel
import logging.LogHandler

object HashUtils {
    /** The prefix in [builder] followed by the level's name, e.g. "[Purchases] - DEBUG". */
    @JvmStatic
    fun tag(level: LogLevel, builder: StringBuilder): String = builder.append(level.name).toString()

    @JvmStatic
    fun format(level: LogLevel, builder: StringBuilder): String = tag(level, builder)

    /** [builder]'s text followed by [format] filled with the first [count] of [args]. */
    @JvmStatic
    fun format(args: Array<Any?>, count: Int, format: String, builder: StringBuilder): String =
        builder.append(String.format(format, *args.copyOf(count))).toString()

    @JvmStatic
    fun appendFormatted(args: Array<Any?>, count: Int, format: String, builder: StringBuilder): String =
        format(args, count, format, builder)

    @JvmStatic
    fun log(level: LogLevel, builder: StringBuilder, logger: LogHandler, message: String) =
        logger.debug(tag(level, builder), message)
}

object ErrorLogger {
    @JvmStatic
    fun log(error: Throwable) {
        android.util.Log.e("ErrorLogger", error.message, error)
    }
}
