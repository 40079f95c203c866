// Stand-in for the shipped libraries' helpers: log tags, prefixed format strings and error logging.
package util

import android.util.Log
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
        Log.e("ErrorLogger", error.message, error)
    }

    @JvmStatic
    fun logMessage(message: String) {
        Log.w("ErrorLogger", message)
    }

    @JvmStatic
    fun rethrow(error: Throwable?) {
        if (error != null) throw error
    }
}
