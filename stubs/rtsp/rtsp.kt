// Stand-in for the media library's RTSP client parts: headers, pending requests, message, header and SDP/range/RTP-Info parsing, keep-alive and the player's listener.
package rtsp

import android.net.Uri
import android.os.Handler
import android.os.Looper
import app.purchases.Credentials
import app.purchases.PurchasesHost
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableListMultimap
import java.io.IOException
import java.util.regex.Pattern
import parsing.ParseFailure
import session.SessionHeader

class HeaderMap(builder: PurchasesHost) {
    @JvmField
    val values: ImmutableListMultimap<String, String>

    init {
        val headers = ImmutableListMultimap.builder<String, String>()
        ((builder.target as p0.f_2).a as Map<*, *>?)?.forEach { (name, values) ->
            headers.putAll(name as String, (values as List<*>).map { it as String })
        }
        values = headers.build()
    }

    val a get() = values

    fun get(name: String): String? = values.get(normalize(name)).firstOrNull()

    fun b(name: String) = get(name)

    companion object {
        private val NAMES = listOf(
            "Accept", "Allow", "Authorization", "Bandwidth", "Blocksize", "Cache-Control", "Connection",
            "Content-Base", "Content-Encoding", "Content-Language", "Content-Length", "Content-Location",
            "Content-Type", "CSeq", "Date", "Expires", "Location", "Proxy-Authenticate", "Proxy-Require",
            "Public", "Range", "RTP-Info", "RTCP-Interval", "Scale", "Session", "Speed", "Supported",
            "Timestamp", "Transport", "User-Agent", "Via", "WWW-Authenticate"
        )

        @JvmStatic
        fun normalize(name: String): String = NAMES.firstOrNull { it.equals(name, ignoreCase = true) } ?: name

        @JvmStatic
        fun a(name: String) = normalize(name)
    }
}

class PendingRequest(@JvmField val a: Uri, @JvmField val b: Int, @JvmField val c: HeaderMap, @JvmField val d: String) {
    @JvmField
    val method = b

    @JvmField
    val headers = c
}

object MessageParser {
    @JvmField
    val STATUS_LINE_PATTERN: Pattern = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)")

    @JvmField
    val REQUEST_LINE_PATTERN: Pattern = Pattern.compile("([A-Z_]+) (.+) RTSP/1\\.0")

    const val LINE_BREAK = "\r\n"

    private val METHODS = listOf(
        "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE", "PLAY", "PLAY_NOTIFY", "RECORD", "REDIRECT",
        "SETUP", "SET_PARAMETER", "TEARDOWN"
    )

    @JvmStatic
    fun methodName(method: Int): String = METHODS[method - 1]

    @JvmStatic
    fun a(method: Int) = methodName(method)

    @JvmStatic
    fun parseMethod(name: String): Int = METHODS.indexOf(name).also { require(it >= 0) { "Unknown method $name" } } + 1

    @JvmStatic
    fun parsePublicHeader(text: String?): List<Int> =
        if (text == null) emptyList() else text.split(",").map { parseMethod(it.trim()) }

    @JvmStatic
    fun parseCredentials(uri: Uri): Credentials? {
        val userInfo = uri.userInfo ?: return null
        val parts = userInfo.split(":", limit = 2)
        return if (parts.size == 2) Credentials(parts[0], parts[1]) else null
    }

    /** Scheme 1 is Basic, 2 Digest; the realm and nonce are read from the quoted parameters. */
    @JvmStatic
    fun parseAuthHeader(text: String): i2.a_2 {
        val scheme = when (text.substringBefore(' ')) {
            "Basic" -> 1
            "Digest" -> 2
            else -> throw ParseFailure.create("Invalid WWW-Authenticate header $text", null)
        }
        fun param(name: String) = Regex("$name=\"([^\"]*)\"").find(text)?.groupValues?.get(1)
        val realm = param("realm") ?: throw ParseFailure.create("Invalid WWW-Authenticate header $text", null)
        // A Digest header with no nonce gets an empty nonce here, and the opaque parameter is
        // never read; the media library's RTSP parser rejects a Digest header that lacks a realm
        // or a nonce, and keeps the opaque value.
        return i2.a_2(scheme, realm, param("nonce") ?: "")
    }

    @JvmStatic
    fun parseSessionHeader(text: String): SessionHeader {
        val parts = text.split(";")
        val timeout = parts.drop(1).map { it.trim() }.firstOrNull { it.startsWith("timeout=") }
        val seconds = timeout?.substringAfter('=')?.toIntOrNull()
            ?: if (timeout == null) 60 else throw ParseFailure.create("Invalid Session header $text", null)
        return SessionHeader(parts[0], seconds * 1000L)
    }

    @JvmStatic
    fun f(request: PendingRequest): List<String> {
        val lines = arrayListOf("${methodName(request.b)} ${request.a} RTSP/1.0")
        for ((name, values) in request.c.values.asMap()) {
            for (value in values) lines.add("$name: $value")
        }
        lines.add("")
        lines.add(request.d)
        return lines
    }
}

object DescriptionParser {
    /** The SDP fields by their one-letter type, in order; a session description must give its version. */
    @JvmStatic
    fun parse(text: String): Map<String, List<String>> {
        val fields = LinkedHashMap<String, MutableList<String>>()
        for (line in text.split(MessageParser.LINE_BREAK)) {
            if (line.isEmpty()) continue
            if (line.length < 2 || line[1] != '=') throw ParseFailure.create("Malformed SDP line: $line", null)
            fields.getOrPut(line.substring(0, 1)) { ArrayList() }.add(line.substring(2))
        }
        if ("v" !in fields) throw ParseFailure.create("SDP without version", null)
        return fields
    }
}

class RangeHeader(@JvmField val startMs: Long, @JvmField val endMs: Long) {
    companion object {
        @JvmField
        val DEFAULT = RangeHeader(0, -9223372036854775807L)

        @JvmStatic
        fun parse(text: String): RangeHeader {
            val match = Regex("npt=(now|[\\d.]+)-([\\d.]*)").matchEntire(text)
                ?: throw ParseFailure.create("Invalid Range header $text", null)
            val (start, end) = match.destructured
            return RangeHeader(
                if (start == "now") 0 else (start.toDouble() * 1000).toLong(),
                if (end.isEmpty()) DEFAULT.endMs else (end.toDouble() * 1000).toLong(),
            )
        }
    }
}

class TimingInfo(@JvmField val uri: Uri, @JvmField val sequence: Int, @JvmField val rtpTime: Long) {
    override fun toString() = "$uri seq=$sequence rtptime=$rtpTime"
}

object TimingParser {
    /** One entry per comma-separated track of an RTP-Info header; relative urls resolve against the session uri. */
    @JvmStatic
    fun parse(sessionUri: Uri, text: String): ImmutableList<TimingInfo> {
        val builder = ImmutableList.builder<TimingInfo>()
        for (entry in text.split(",")) {
            val params = entry.split(";").associate { it.trim().substringBefore('=') to it.trim().substringAfter('=', "") }
            val url = params["url"] ?: throw ParseFailure.create("RTP-Info without url: $entry", null)
            val sequence = params["seq"]?.toIntOrNull() ?: throw ParseFailure.create("RTP-Info without seq: $entry", null)
            val uri = if (url.contains("://")) Uri.parse(url) else sessionUri.buildUpon().appendEncodedPath(url).build()
            builder.add(TimingInfo(uri, sequence, params["rtptime"]?.toLongOrNull() ?: -9223372036854775807L))
        }
        return builder.build()
    }
}

/** The player's side of the session: records what the client reports. */
class SyncScheduler {
    @JvmField
    val events = ArrayList<String>()

    fun onError(message: String, cause: Throwable?) {
        events.add("error $message")
    }

    fun onPlaybackStarted(startUs: Long, timing: List<*>) {
        events.add("playing from $startUs $timing")
    }
}

/** Sends OPTIONS every interval to keep the session alive. */
class KeepAliveTask(private val client: SessionClient, private val intervalMs: Long) : Runnable {
    @JvmField
    val handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())

    @JvmField
    var started = false

    override fun run() {
        client.sender.dispatch(client.sender.buildRequest(4, client.sessionId, emptyMap(), client.uri))
        handler.postDelayed(this, intervalMs)
    }
}

class TransportException(message: String) : IOException(message)
