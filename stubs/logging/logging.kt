// Logging core of the merged purchases/remote config helpers (log sink, configured level, error sources), writing to android.util.Log.
package logging

import android.util.Log
import app.core.LogLevel

/** Takes every line the helpers log; the level is already checked by the caller. */
interface LogHandler {
    fun log(tag: String, message: String) { Log.v(tag, message) }
    fun verbose(tag: String, message: String) = log(tag, message)
    fun d(tag: String, message: String) { Log.d(tag, message) }
    fun debug(tag: String, message: String) = d(tag, message)
    fun info(tag: String, message: String) { Log.i(tag, message) }
    fun warn(tag: String, message: String) { Log.w(tag, message) }
    fun log(message: String, throwable: Throwable?) { Log.w("[Purchases] - WARN", message, throwable) }
    fun error(message: String, throwable: Throwable?) { Log.e("[Purchases] - ERROR", message, throwable) }
}

object LoggerHolder {
    @JvmStatic
    var logger: LogHandler = object : LogHandler {}

    @JvmStatic
    val handler: LogHandler get() = logger

    @JvmStatic
    fun current(): LogHandler = logger

    @JvmStatic
    fun logError(error: Any) = logger.error(error.toString(), null)

    @JvmStatic
    fun report(error: Any) = logError(error)
}

object LogConfig {
    @JvmStatic
    var level: LogLevel = LogLevel.INFO

    val minLevel: LogLevel get() = level
    val logLevel: LogLevel get() = level

    @JvmStatic
    fun level(): LogLevel = level
}

object Logger {
    @JvmStatic
    fun warn(message: String, throwable: Throwable?) = LoggerHolder.logger.log(message, throwable)

    @JvmStatic
    fun error(message: String) = LoggerHolder.logger.error(message, null)

    @JvmStatic
    fun fail() = error("Unexpected state")
}

/** Where a logged message comes from; its symbols prefix the message text. */
enum class ErrorSource(private vararg val parts: String) {
    DEBUG("ℹ️"),
    GOOGLE_ERROR("🤖", "‼️"),
    WARNING("⚠️"),
    RC_ERROR("😿", "‼️"),
    USER("👤");

    fun symbols(): List<String> = parts.toList()

    fun prefixParts(): List<String> = symbols()
}

/** The log case of each [ErrorSource] by ordinal: 1, 5, 8, 9 debug; 2, 6, 12, 14 error; 3, 10, 11, 13 warn; 4, 7 info. */
object ErrorSourceMap {
    @JvmField
    val caseByOrdinal: IntArray = intArrayOf(1, 2, 3, 6, 4)

    @JvmField
    val switchMap: IntArray = caseByOrdinal
}
