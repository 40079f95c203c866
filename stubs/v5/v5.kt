// Stand-in for WorkManager's constraint controllers and trackers, as the renamed package v5.
package v5

import kotlinx.coroutines.channels.ProducerScope

/** Tracks a constraint's state for its listeners [d]; [a] reads the state, [c] starts and [stop] stops tracking. */
abstract class ConstraintTracker {
    @JvmField
    val c = Any()

    @JvmField
    val d = LinkedHashSet<a_2>()

    @JvmField
    var e: Any? = null

    abstract fun a(): Any?

    abstract fun c()

    abstract fun stop()
}

class b(@JvmField val a: ConstraintTracker)

/** Sends each state it hears into [scope]. */
class a_2(private val controller: b, private val scope: ProducerScope<Any?>) {
    fun a(state: Any?) {
        scope.trySend(state)
    }
}
