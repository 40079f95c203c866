/*
 * Runs one BackgroundTaskCoroutine built with 6 and the sync, passing null.
 */
package app.sync

import app.config.BackgroundTaskCoroutine
import app.remote.ConfigSync

class SyncTask(@JvmField val sync: ConfigSync) {
    suspend fun run() {
        BackgroundTaskCoroutine(6, sync).invoke(null)
    }
}
