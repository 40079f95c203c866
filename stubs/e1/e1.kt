// Stand-in for the purchases SDK's log-tag helpers.
package e1

import app.core.LogLevel
import app.core.z0_2

object b {
    @JvmStatic
    fun h(level: LogLevel, builder: StringBuilder): String = util.HashUtils.tag(level, builder)

    @JvmStatic
    fun t(level: LogLevel, builder: StringBuilder, logger: z0_2, message: String) {
        logger.e(h(level, builder), message)
    }
}
