/*
 * Performs its work by running its SyncTask and suspending until that finishes.
 */
package app.sync

class SyncWorker(@JvmField val task: SyncTask) {
    suspend fun perform() = task.run()
}
