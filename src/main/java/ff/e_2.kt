package ff

import kotlinx.coroutines.sync.Mutex

/** A mutex; [m] unlocks it for an owner. */
class e_2 : Mutex by Mutex() {
    fun m(owner: Any?) = unlock(owner)
}
