// Stand-in for the media library's RTSP header builder (renamed): User-Agent, CSeq and Session first, then added headers in order.
package a2

import com.google.common.collect.ImmutableListMultimap

class u_2(userAgent: String, session: String?, cseq: Int) {
    @JvmField
    val a: ImmutableListMultimap.Builder<String, String> = ImmutableListMultimap.builder()

    init {
        s("User-Agent", userAgent)
        s("CSeq", cseq.toString())
        if (session != null) s("Session", session)
    }

    fun s(name: String, value: String) {
        a.put(i2.o_2.a(name.trim()), value.trim())
    }
}
