// Generation-bound loading of the merged remote config helpers.
package loading

import app.config.RemoteConfig
import logging.LoggerHolder

/**
 * Runs [load] for the config's current generation; null while remote config is enabled and no
 * topics were received yet.
 */
suspend fun <T> loadForGeneration(config: RemoteConfig, key: () -> String, load: suspend (Int) -> T): T? {
    val generation = config.generation.get()
    if (config.remoteConfigEnabled && generation == 0) {
        LoggerHolder.logger.log("[Purchases] - DEBUG", "Remote config not loaded yet; ${key()} is not available.")
        return null
    }
    return load(generation)
}
