package ff

/** A coroutine waiting for an [kotlinx.coroutines.sync.Mutex]. */
class MutexWaiter
