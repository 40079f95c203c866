// Stand-in for a sync library's task, its guard and lock-holding state, and a session resolving configuration snapshots.
package sync

import config.ConfigSnapshot
import java.util.concurrent.atomic.AtomicReference

class SyncGuard {
    @JvmField
    var closed = false

    fun verify() = check(!closed) { "Closed" }
}

class SyncState {
    @JvmField
    val lock = Any()

    @JvmField
    var prepared = 0

    fun prepare() {
        prepared++
    }
}

class SyncTask(@JvmField val guard: SyncGuard, @JvmField val state: SyncState)

class SyncSession {
    @JvmField
    val pending = AtomicReference<ConfigSnapshot?>()

    @JvmField
    var current: ConfigSnapshot? = null

    /** The new values laid over the current ones. */
    fun resolve(config: ConfigSnapshot, current: ConfigSnapshot?, depth: Int) =
        ConfigSnapshot((current?.values ?: emptyMap()) + config.values)
}
