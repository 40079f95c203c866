// Stand-in for the data store library's store, its state and storage connection, as the renamed package t0.
package t0

/** A store: its current state [h] and its lazily opened storage connection [j]. */
class z_2(@JvmField val j: wd.LazyValue) {
    @JvmField
    val h = StateCache()
}

/** Holds a store's state: [b] reads it, [c] replaces it. */
class StateCache {
    @Volatile
    private var state: Any? = null

    fun b(): Any? = state

    fun c(value: Any?) {
        state = value
    }
}

/** The final state of a store that failed with [b]. */
class i0_2(@JvmField val b: Throwable)

/** A connection to a store's storage. */
interface f0_2 {
    fun close()
}
