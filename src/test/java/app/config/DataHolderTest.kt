/*
 * Tests the separate roles that DataHolder takes on depending on which constructor builds it:
 * status-line parsing, origin and JSON-path text, a map builder, RTSP requests, a transport-stream
 * timestamp seeker, a step lookup, image attributes, lifecycle callbacks and a worker thread. Each
 * test builds its own holder, often sets primary, secondary or count directly, and reads results
 * through toString or the holder's methods. Robolectric supplies the views, bundles and main
 * looper.
 */
package app.config

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.util.SparseArray
import android.widget.ImageView
import app.purchases.Credentials
import com.google.android.gms.common.api.internal.l
import com.lorsavik.zeka.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.ProtocolException
import java.util.concurrent.CountDownLatch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@RunWith(RobolectricTestRunner::class)
class DataHolderTest {
    /**
     * Equals Long.MIN_VALUE + 1 and is the seeker's middle result when its outcome carries no
     * timestamp.
     */
    private val unset = -9223372036854775807L

    @Test
    fun statusLines() {
        assertEquals("HTTP/1.1 200 OK", DataHolder.parseStatusLine("HTTP/1.1 200 OK").toString())
        // A missing reason phrase still prints a trailing space after the code.
        assertEquals("HTTP/1.0 404 ", DataHolder.parseStatusLine("HTTP/1.0 404").toString())
        // An "ICY" status line is accepted and printed as HTTP/1.0.
        assertEquals("HTTP/1.0 200 OK", DataHolder.parseStatusLine("ICY 200 OK").toString())
        // Rejected in turn: an unknown minor version, no space after the version, a short code, a
        // non-digit code, a non-space after the code, and a non-HTTP protocol.
        for (line in listOf("HTTP/1.2 200 OK", "HTTP/1.1200 OK", "HTTP/1.1 20", "HTTP/1.1 2x0 OK", "HTTP/1.1 200-OK", "FTP 200")) {
            assertThrows(line, ProtocolException::class.java) { DataHolder.parseStatusLine(line) }
        }
    }

    @Test
    fun originText() {
        // Port -1, or the scheme default 443 under https, is left out; an IPv6 host gets brackets;
        // 443 under http is kept.
        assertEquals("http://example.com", DataHolder("http", -1, "example.com", 10).toString())
        assertEquals("https://example.com", DataHolder("https", 443, "example.com", 10).toString())
        assertEquals("https://[::1]:8443", DataHolder("https", 8443, "::1", 10).toString())
        assertEquals("http://h:443", DataHolder("http", 443, "h", 10).toString())
    }

    @Test
    fun jsonPathText() {
        val list = ListSerializer(Int.serializer()).descriptor
        val cls = buildClassSerialDescriptor("cls") { element("a", list); element("b", list) }
        // Only the first five entries are read: class descriptor with index 1 gives ".b", the list
        // with 2 gives "[2]", the string gives "['key']", the next two entries add nothing, and
        // "unread" lies past count.
        val path = DataHolder(7, 0.toByte()).apply {
            primary = arrayOf(cls, list, "key", of.m_2.a, list, cls, "unread")
            secondary = intArrayOf(1, 2, 0, 0, -1, -1, 0)
            count = 5
        }
        assertEquals("$.b[2]['key']", path.toString())
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun mapBuilder() {
        val builder = DataHolder(1, 11)
        builder.put("a", 1)
        builder.putAll(mapOf("b" to 2, "c" to 3).entries as Iterable<Map.Entry<Any?, Any?>>)
        // build(true) rejects duplicate keys, so it throws after "a" is put again, while
        // build(false) keeps the later value 9.
        assertEquals(mapOf("a" to 1, "b" to 2, "c" to 3), builder.build(true))
        builder.put("a", 9)
        assertThrows(IllegalArgumentException::class.java) { builder.build(true) }
        assertEquals(mapOf("a" to 9, "b" to 2, "c" to 3), builder.build(false))
    }

    @Test
    fun rtspRequests() {
        val server = i2.f0()
        val client = i2.n_2("ua", Credentials("u", "p"), i2.a_2(1, "r", "n"), server)
        val holder = DataHolder(client)
        holder.dispatch(holder.buildRequest(2, "s1", mapOf("Accept" to "application/sdp"), Uri.parse("rtsp://h/x")))
        client.k = "s1"
        // Once the client holds session id "s1", sendRequestHeaders sends the last request again,
        // identical except that the CSeq rises from 0 to 1.
        holder.sendRequestHeaders()
        // Headers follow the request line in this order, with Basic authorization built from the
        // credentials and two empty lines ending the message.
        val lines = listOf("User-Agent: ua", "CSeq: 0", "Session: s1", "Authorization: Basic dTpw", "Accept: application/sdp", "", "")
        assertEquals(listOf("DESCRIBE rtsp://h/x RTSP/1.0") + lines, server.sent[0])
        assertEquals(server.sent[0].map { it.replace("CSeq: 0", "CSeq: 1") }, server.sent[1])
        // Dispatching an already stored request again throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { holder.dispatch(client.f.valueAt(0)) }

        // With 3 instead of 1 as the first a_2 argument, no Authorization header is built and the
        // client records an error with the checked cause type.
        val refused = i2.n_2("ua", Credentials("u", "p"), i2.a_2(3, "r", "n"), server)
        val request = DataHolder(refused).buildRequest(4, "s", emptyMap(), Uri.parse("rtsp://h/"))
        assertNull(request.c.b("Authorization"))
        assertTrue(refused.error!!.cause is p1.g0_2)
    }

    /**
     * Builds one 188-byte transport packet with sync byte 0x47 and the PID in byte 2; with a time
     * it adds an adaptation field carrying a PCR of ms * 90 ticks, e.g. 1000 ms gives 90000, with
     * bits 32 to 1 in bytes 6 to 9 and bit 0 in the top of byte 10.
     */
    private fun packet(pid: Int, ms: Long?) = ByteArray(188).also { b ->
        b[0] = 0x47
        b[2] = pid.toByte()
        b[3] = if (ms == null) 0x10 else 0x30
        if (ms != null) {
            val pcr = ms * 90
            b[4] = 7
            b[5] = 0x10
            for (i in 0..3) b[6 + i] = (pcr shr (25 - 8 * i)).toByte()
            b[10] = ((pcr and 1) shl 7).toByte()
        }
    }

    /**
     * Seeks PID 0x42 over an in-memory input and returns the result's three fields as longs; after
     * B() the secondary's a() must read 0.
     */
    private fun seek(data: ByteArray, targetUs: Long): List<Long> {
        val seeker = DataHolder(0x42, s1.b0())
        val input = object : u2.p_2 {
            override val position = 0L
            override val length = data.size.toLong()
            override fun F(target: ByteArray, offset: Int, length: Int) {
                data.copyInto(target, offset, 0, length)
            }
        }
        val result = seeker.y(input, targetUs)
        seeker.B()
        assertEquals(0, (seeker.secondary as s1.q_2).a())
        return listOf(result.a.toLong(), result.b, result.c)
    }

    @Test
    fun tsTimestampSeek() {
        // Packets sit at offsets 0, 188, 376 and 564 with times 1 s, 1.5 s on another PID, 2 s and
        // 3 s.
        val stream = packet(0x42, 1000) + packet(0x50, 1500) + packet(0x42, 2000) + packet(0x42, 3000)
        // 2.5 s lies between the 2 s and 3 s packets, giving 0, no time, and 376, the offset of
        // the 2 s packet.
        assertEquals(listOf(0L, unset, 376L), seek(stream, 2_500_000))
        // A target before the first time gives -1 with that time, 1,000,000 µs, and offset 0.
        assertEquals(listOf(-1L, 1_000_000L, 0L), seek(stream, 500_000))
        // A target past the last time gives -2 with 3,000,000 µs and 752, the byte just past the
        // last timed packet.
        assertEquals(listOf(-2L, 3_000_000L, 752L), seek(stream, 5_000_000))
        // 2.05 s also falls between the 2 s and 3 s packets, so it matches the 2.5 s result.
        assertEquals(listOf(0L, unset, 376L), seek(stream, 2_050_000))
        val cut = packet(0x42, 1000) + ByteArray(10) + packet(0x42, 3000).copyOf(180)
        // Ten stray bytes and a truncated final packet leave only the first packet usable: -2, its
        // 1 s time, and 188, just past it.
        assertEquals(listOf(-2L, 1_000_000L, 188L), seek(cut, 5_000_000))
    }

    @Test
    fun stepLookup() {
        // valueAt returns the value under the greatest key not above the query, so 15 gives "b"
        // and 10 gives "b", and falls back to the smallest key when the query is below all of
        // them, so -5 gives "a".
        val steps = DataHolder(kd.p_2())
        (steps.primary as SparseArray<Any?>).apply { put(0, "a"); put(10, "b"); put(20, "c") }
        assertEquals("b", steps.valueAt(15))
        assertEquals("c", steps.valueAt(25))
        assertEquals("a", steps.valueAt(-5))
        assertEquals("b", steps.valueAt(10))
    }

    @Test
    fun imageAttributesAndTint() {
        val view = ImageView(RuntimeEnvironment.getApplication())
        val holder = DataHolder(view)
        // The attributes give the view a drawable with a red MULTIPLY tint; after secondary is
        // replaced and applyImageTint runs, the drawable carries a green SRC_IN color filter.
        holder.loadFromAttributes(
            Robolectric.buildAttributeSet().addAttribute(R.attr.srcCompat, "@drawable/x2x2_league_fallback_asset")
                .addAttribute(R.attr.tint, "#ff0000").addAttribute(R.attr.tintMode, "multiply").build(), 0
        )
        assertTrue(view.drawable != null)
        assertEquals(Color.RED, view.imageTintList!!.defaultColor)
        assertEquals(PorterDuff.Mode.MULTIPLY, view.imageTintMode)
        holder.secondary = od.b().apply { a = ColorStateList.valueOf(Color.GREEN) }
        holder.applyImageTint()
        assertEquals(PorterDuffColorFilter(Color.GREEN, PorterDuff.Mode.SRC_IN), view.drawable.colorFilter)
    }

    @Test
    fun lifecycleCallbacks() {
        // A callback added before onCreate2 gets the saved bundle at once, while one added
        // afterwards is delivered on the main looper with null state and shows up only after
        // idle(); reusing a key throws.
        val created = ArrayList<String?>()
        class Callback(val name: String) : l() {
            override fun onCreate(state: Bundle?) {
                created.add(name + ":" + state?.getString("v"))
            }

            override fun onSaveInstanceState(state: Bundle) {
                state.putString("v", name)
            }
        }
        val host = DataHolder()
        host.addLifecycleCallback("a", Callback("A"))
        val saved = Bundle()
        host.onSaveInstanceState2(saved)
        host.onCreate2(saved)
        host.addLifecycleCallback("b", Callback("B"))
        assertEquals(listOf("A:A"), created)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("A:A", "B:null"), created)
        assertThrows(IllegalArgumentException::class.java) { host.addLifecycleCallback("a", Callback("C")) }
    }

    @Test
    fun sqfliteThread() {
        // The task passed to c records the name of the thread it runs on; after both calls to a(),
        // that name must be Sqflite and the holder's thread must have ended within the join
        // timeout.
        val worker = DataHolder(10, 9)
        worker.start()
        val ran = CountDownLatch(1)
        var name = ""
        worker.c(qc.g_2 { name = Thread.currentThread().name; ran.countDown() })
        ran.await()
        val thread = worker.primary as Thread
        worker.a()
        thread.join(2000)
        worker.a()
        assertEquals("Sqflite", name)
        assertTrue(!thread.isAlive)
    }
}
