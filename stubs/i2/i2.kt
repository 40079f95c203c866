// Stand-in for the media library's RTSP authorization and the server's side, a transport that records what is sent.
// Also the headers, client state, requests and their text form under their shortened names (rtsp).
package i2

import android.net.Uri
import app.purchases.Credentials
import java.security.MessageDigest
import java.util.Base64

typealias o_2 = rtsp.HeaderMap

typealias n_2 = rtsp.SessionClient

/** Scheme 1 is Basic, 2 Digest with realm c and nonce d. */
class a_2(@JvmField val a: Int, @JvmField val c: String, @JvmField val d: String) {
    @JvmField
    val scheme = a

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

typealias c0_2 = rtsp.PendingRequest

typealias b0 = rtsp.MessageParser

class f0 {
    @JvmField
    val sent = ArrayList<List<String>>()

    fun i(lines: List<String>) {
        sent.add(lines)
    }

    fun send(lines: List<String>) = i(lines)
}
