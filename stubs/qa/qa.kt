// Stand-in for the purchases SDK's app config, backend, billing base, log intents, and its logger and level read through the logging core.
package qa

import android.content.Context
import app.core.LogLevel
import app.core.PurchaseError
import app.core.Store
import app.core.Logger
import java.net.URL
import logging.LogConfig
import logging.LogHandler
import logging.LoggerHolder

class a_2(
    @JvmField val a: Context, @JvmField val b_3: Any?, @JvmField val c: Any?, @JvmField val d: j0_2, @JvmField val e: URL?,
    @JvmField val f: Store, @JvmField val g: Boolean, @JvmField val i: Any?, sandbox: Boolean, options: Any?
) {
    class Flags {
        @JvmField
        var b_3 = false

        @JvmField
        var c: Any? = null

        @JvmField
        var d = false
    }

    @JvmField
    val h = Flags()
}

class j0_2(@JvmField val a: String = "native", @JvmField val b: String? = null)

class c0_2(vararg parts: Any?)

class i_2(vararg parts: Any?)

object e0 {
    @JvmField
    val a = Any()
}

abstract class m_2

typealias f0_2 = logging.ErrorSource

object n_2 {
    @JvmStatic
    val a: LogLevel
        get() = LogConfig.level

    @JvmStatic
    fun a(): LogLevel = LogConfig.level
}

class i0_2 {
    private class Handler(private val handler: LogHandler) : Logger {
        override fun warn(tag: String, message: String?) = handler.warn(tag, message ?: "")

        override fun error(message: String?, throwable: Throwable?) = handler.error(message ?: "", throwable)

        override fun verbose(tag: String, message: String?) = handler.log(tag, message ?: "")

        override fun debug(tag: String, message: String?) = handler.debug(tag, message ?: "")

        override fun info(tag: String, message: String?) = handler.info(tag, message ?: "")
    }

    companion object {
        @JvmStatic
        val a_5: Logger
            get() = Handler(LoggerHolder.logger)

        @JvmStatic
        fun j(): Logger = a_5

        @JvmStatic
        fun g(error: PurchaseError) = LoggerHolder.logError(error)

        /**
         * Both event addresses are fixed localhost URLs in this stub, whereas the purchases SDK
         * sends its events to its own backend.
         */
        @JvmStatic
        fun l(): URL = URL("http://localhost/events")

        @JvmStatic
        fun i(): URL = URL("http://localhost/ad-events")
    }
}
