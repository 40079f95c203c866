// Generation-bound loading of the merged remote config helpers.
package loading

import app.config.RemoteConfig
import app.core.LogLevel
import logging.LogConfig
import logging.LoggerHolder
import util.HashUtils

/**
 * Runs [load] for the config's current generation; null while remote config is enabled and no
 * topics were received yet.
 */
suspend fun <T> loadForGeneration(config: RemoteConfig, key: () -> String, load: suspend (Int) -> T): T? {
    val generation = config.generation.get()
    if (config.remoteConfigEnabled && generation == 0) {
        if (LogConfig.level <= LogLevel.DEBUG) {
            LoggerHolder.logger.debug(HashUtils.tag(LogLevel.DEBUG, StringBuilder("[Purchases] - ")), "Remote config not loaded yet; ${key()} is not available.")
        }
        return null
    }
    return load(generation)
}
