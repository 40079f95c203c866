// Stand-in for the shaded collections library: multimap builder parts and argument checks.
// Also the immutable map under its shortened name (immutable).
package v8


object s_2 {
    @JvmStatic
    fun c(key: Any?, value: Any?) {
        if (key == null) throw NullPointerException("null key in entry: null=$value")
        if (value == null) throw NullPointerException("null value in entry: $key=null")
    }

    @JvmStatic
    fun d(value: Int, name: String): Int {
        require(value >= 0) { "$name cannot be negative but was: $value" }
        return value
    }
}

open class d0_2 : ArrayList<Any?>() {
    /**
     * Accepts null, unlike Guava's collection builders, whose add throws NullPointerException on a
     * null element.
     */
    fun a(value: Any?): d0_2 {
        add(value)
        return this
    }

    companion object {
        /** Grows by half plus one, or to the next power of two when that is not enough. */
        @JvmStatic
        fun f(oldCapacity: Int, minCapacity: Int): Int {
            var capacity = oldCapacity + (oldCapacity shr 1) + 1
            if (capacity < minCapacity) capacity = Integer.highestOneBit(minCapacity - 1) shl 1
            return if (capacity < 0) Int.MAX_VALUE else capacity
        }
    }
}

class g0_2(expectedSize: Int) : d0_2()

class w_2 : LinkedHashMap<Any?, Any?>() {
    companion object {
        @JvmStatic
        fun a(): w_2 = w_2()
    }
}

class l0_2(private val error: IllegalArgumentException) {
    fun a() = error
}

typealias e1_2 = immutable.FrozenMap<Any, Any>
