// Stand-in for the media library's RTSP headers: standard header names.
// Also the headers, client state, requests and their text form, authorization; the server's side is a transport that records what is sent.
package i2

import android.net.Uri
import android.util.SparseArray
import app.purchases.Credentials
import com.google.common.collect.ImmutableListMultimap
import java.security.MessageDigest
import java.util.Base64

class o_2 {
    @JvmField
    val a: v8.y0_2

    constructor(builder: app.purchases.PurchasesHost) {
        val headers = ImmutableListMultimap.builder<String, String>()
        ((builder.target as p0.f_2).a as Map<*, *>?)?.forEach { (name, values) ->
            headers.putAll(name as String, (values as List<*>).map { it as String })
        }
        a = v8.y0_2(headers.build())
    }

    fun b(name: String): String? = a.g(name).firstOrNull()

    companion object {
        private val NAMES = listOf(
            "Accept", "Allow", "Authorization", "Bandwidth", "Blocksize", "Cache-Control", "Connection",
            "Content-Base", "Content-Encoding", "Content-Language", "Content-Length", "Content-Location",
            "Content-Type", "CSeq", "Date", "Expires", "Location", "Proxy-Authenticate", "Proxy-Require",
            "Public", "Range", "RTP-Info", "RTCP-Interval", "Scale", "Session", "Speed", "Supported",
            "Timestamp", "Transport", "User-Agent", "Via", "WWW-Authenticate"
        )

        @JvmStatic
        fun a(name: String): String = NAMES.firstOrNull { it.equals(name, ignoreCase = true) } ?: name
    }
}

class n_2(@JvmField val c: String, @JvmField val j: Credentials?, @JvmField val n: a_2?, @JvmField val i: f0) {
    lateinit var k: String

    @JvmField
    val f = SparseArray<c0_2>()

    @JvmField
    var error: Throwable? = null

    companion object {
        @JvmStatic
        fun g(client: n_2, error: Throwable) {
            client.error = error
        }
    }
}

/** Scheme 1 is Basic, 2 Digest with realm c and nonce d. */
class a_2(@JvmField val a: Int, @JvmField val c: String, @JvmField val d: String) {
    fun b(user: Credentials, uri: Uri, method: Int): String = when (a) {
        1 -> "Basic " + Base64.getEncoder().encodeToString("${user.username}:${user.password}".toByteArray())
        2 -> {
            val response = md5(md5("${user.username}:$c:${user.password}") + ":$d:" + md5(b0.a(method) + ":$uri"))
            "Digest username=\"${user.username}\", realm=\"$c\", nonce=\"$d\", uri=\"$uri\", response=\"$response\""
        }
        else -> throw p1.g0_2("Unsupported authentication scheme $a")
    }

    private fun md5(text: String) =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}

class c0_2(@JvmField val a: Uri, @JvmField val b: Int, @JvmField val c: o_2, @JvmField val d: String)

object b0 {
    private val METHODS = listOf(
        "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE", "PLAY", "PLAY_NOTIFY", "RECORD", "REDIRECT",
        "SETUP", "SET_PARAMETER", "TEARDOWN"
    )

    @JvmStatic
    fun a(method: Int): String = METHODS[method - 1]

    @JvmStatic
    fun f(request: c0_2): List<String> {
        val lines = arrayListOf("${a(request.b)} ${request.a} RTSP/1.0")
        for ((name, values) in request.c.a.d) {
            for (value in values as Collection<*>) lines.add("$name: $value")
        }
        lines.add("")
        lines.add(request.d)
        return lines
    }
}

class f0 {
    @JvmField
    val sent = ArrayList<List<String>>()

    fun i(lines: List<String>) {
        sent.add(lines)
    }
}
