// Generation-bound loading of the merged remote config helpers.
// Also the media library's playlist loader, which records its loads.
package loading

import android.net.Uri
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

/** A media playlist's loader; it fetches nothing and records each load. */
class PlaylistLoader(@JvmField val url: Uri) {
    @JvmField
    var loadPending = false

    @JvmField
    val loads = ArrayList<Uri>()

    fun load(uri: Uri) {
        loads.add(uri)
    }

    fun refresh(force: Boolean) {
        if (force || !loadPending) load(url)
    }
}
