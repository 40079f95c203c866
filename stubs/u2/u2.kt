// Stand-in for the media library's extractor input and timestamp seeker interfaces (renamed).
package u2

interface i_2 {
    fun y(input: p_2, targetPts: Long): h_2

    fun B()
}

interface p_2 {
    val position: Long
    val length: Long

    fun F(target: ByteArray, offset: Int, length: Int)
}

/** a is the result type (0 found, -1 too late, -2 too early, -3 none), b the timestamp, c the byte position. */
class h_2(@JvmField val a: Int, @JvmField val b: Long, @JvmField val c: Long) {
    companion object {
        @JvmField
        val d = h_2(-3, -9223372036854775807L, -1L)
    }
}
