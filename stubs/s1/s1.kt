// Stand-in for the media library's byte buffer, empty array and timestamp converter (renamed).
package s1

/** a holds the data, b_3 the read position, c the limit. */
class q_2 {
    @JvmField
    var a = ByteArray(0)

    @JvmField
    var b_3 = 0

    @JvmField
    var c = 0

    fun a() = c - b_3

    fun J(limit: Int) {
        K(limit, if (a.size < limit) ByteArray(limit) else a)
    }

    fun K(limit: Int, data: ByteArray) {
        a = data
        b_3 = 0
        c = limit
    }

    /**
     * Any position is accepted here; the media library's byte buffer rejects one below 0 or past
     * the limit.
     */
    fun M(position: Int) {
        b_3 = position
    }
}

object e0 {
    @JvmField
    val b_3 = ByteArray(0)
}

/** 90 kHz stream time to microseconds. */
class b0 {
    fun b(timestamp: Long) = timestamp * 1_000_000 / 90_000
}
