/*
 * Packs several unrelated roles into one class: the constructor picks the role and records it in
 * kind, and each role reuses the same three untyped slots primary, count and secondary. The roles
 * include a background Handler worker (start, c, a), an array-backed key/value builder (put,
 * putAll, build) and a tagged lifecycle-callback registry that forwards onCreate and save-state
 * bundles. Others are a SparseArray step lookup, a request builder that numbers requests with a
 * CSeq counter and can resend the last one, a transport stream timestamp search (y, B), and string
 * forms for status lines, serial paths and URLs. Methods cast the slots to what their own role's
 * constructor stored, so a method called on an instance built for another role can fail with a
 * cast exception.
 */
package app.config

import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.AttributeSet
import android.util.SparseArray
import android.widget.ImageView
import com.google.android.gms.common.api.internal.h1_2
import com.google.android.gms.internal.common.zzg
import com.google.common.collect.Iterables
import java.io.IOException
import java.net.ProtocolException
import java.util.Collections
import kotlin.math.min
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import p.l1_2

@Suppress("UNCHECKED_CAST")
class DataHolder : u2.i_2, qc.i_2 {
    // Selects which of the merged roles this instance plays.
    val kind: Int
    /**
     * Main payload of the current role, for example a HandlerThread, the pair array, the callback
     * map, a SparseArray, the last sent request, an ImageView, a status line version or a URL
     * scheme.
     */
    var primary: Any? = null
    /**
     * Role-specific number: the thread priority, the stored pair count, the next CSeq, the cursor
     * of valueAt (-1 means unset), the deepest path level, a status code, a port (-1 means
     * default), or 1 once onCreate2 has run.
     */
    var count: Int = 0
    /**
     * Second payload: the Handler, a recorded duplicate-key error, the read buffer, the request
     * client, path indices, a status message or host, a tint, or the last onCreate bundle.
     */
    var secondary: Any? = null

    /**
     * Runs task.b on the thread started by start(). Before start or after a(), secondary is not a
     * Handler and the cast fails.
     */
    override fun c(task: qc.g_2) {
        (secondary as Handler).post(task.b)
    }

    /**
     * count is passed as the HandlerThread priority. The Handler is bound to that thread's looper,
     * so tasks posted through c run one after another on it; start must come before any call to c.
     */
    override fun start() {
        primary = HandlerThread("Sqflite", count)
        (primary as HandlerThread).start()
        secondary = Handler((primary as HandlerThread).looper)
    }

    /**
     * Works only for the kind 1 role, because it hands the same buffer that y reads into the empty
     * array s1.e0.b_3 and its length.
     */
    override fun B() {
        val buffer = secondary as s1.q_2
        val empty = s1.e0.b_3
        buffer.K(empty.size, empty)
    }

    /**
     * Does nothing if start never ran. Clearing both slots lets start create a new thread later,
     * and makes c fail until it does.
     */
    override fun a() {
        if (primary != null) {
            (primary as HandlerThread).quit()
            primary = null
            secondary = null
        }
    }

    /**
     * For kind 11, count is a capacity: count 4 gives an 8-slot array, and count then restarts at
     * 0 to track stored pairs. Other kinds keep count as given, for example as the start priority.
     */
    constructor(count: Int, kind: Int) {
        this.kind = kind
        when (kind) {
            11 -> {
                primary = arrayOfNulls<Any>(count * 2)
                this.count = 0
            }
            else -> this.count = count
        }
    }

    /**
     * The map is wrapped with Collections.synchronizedMap. count 0 marks that onCreate2 has not
     * run yet, which addLifecycleCallback checks.
     */
    constructor() {
        kind = 2
        primary = Collections.synchronizedMap(
            v.e_2<String, com.google.android.gms.common.api.internal.l>(0)
        )
        count = 0
    }

    /**
     * Appends a pair without checking for an existing key. The key goes at slot 2*count and the
     * value at 2*count+1.
     */
    fun put(paramK: Any?, paramV: Any?) {
        // Slots needed once this pair is added: with 3 pairs stored, (3+1)*2 = 8, so a 6-slot
        // array is grown to the size v8.d0_2.f derives from 6 and 8.
        val totalCapacity = (count + 1) * 2
        val current = primary as Array<Any?>
        if (totalCapacity > current.size) {
            primary = current.copyOf(v8.d0_2.f(current.size, totalCapacity))
        }
        v8.s_2.c(
            paramK,
            paramV
        )
        // Re-read primary, since the growth step above may have replaced the array.
        val target = primary as Array<Any?>
        val index = count * 2
        target[index] = paramK
        target[index + 1] = paramV
        count++
    }

    /**
     * Collections are pre-sized once for all their entries, so the puts below do not grow the
     * array; other iterables grow inside put as needed.
     */
    fun putAll(iterable: Iterable<Map.Entry<Any?, Any?>>) {
        if (iterable is Collection<*>) {
            val totalCapacity = (iterable.size + count) * 2
            val current = primary as Array<Any?>
            if (totalCapacity > current.size) {
                primary = current.copyOf(v8.d0_2.f(current.size, totalCapacity))
            }
        }

        for (entry in iterable) {
            put(entry.key, entry.value)
        }
    }

    /**
     * With failOnDuplicateKeys false, a duplicate recorded in secondary is ignored. secondary is
     * checked again after v8.e1_2.c, which is given this holder, so a duplicate recorded during
     * that call is thrown as well.
     */
    fun build(failOnDuplicateKeys: Boolean): v8.e1_2 {
        if (failOnDuplicateKeys) {
            val duplicate = secondary as v8.l0_2?
            if (duplicate != null) {
                throw duplicate.a()
            }
        }
        val result = v8.e1_2.c(count, primary as Array<Any?>, this)
        if (failOnDuplicateKeys) {
            val duplicate = secondary as v8.l0_2?
            if (duplicate != null) {
                throw duplicate.a()
            }
        }
        return result
    }

    constructor(c: u1.g_2) {
        kind = 13

        secondary = ed.c_2(0).apply {
            b_3 = p9.j_2(5)
        }
        primary = c
        count = 1
    }

    /**
     * count -1 marks the cursor as unplaced; the first valueAt call moves it to 0.
     */
    constructor(d: kd.p_2) {
        kind = 5
        primary = SparseArray<Any>()
        secondary = d
        count = -1
    }

    /**
     * Used by parseStatusLine for kind 6 (version, status code, message). toString also reads kind
     * 10 in this shape, with scheme, port and host.
     */
    constructor(value: Any?, depth: Int, executorService: String, kind: Int) {
        this.kind = kind
        primary = value
        count = depth
        secondary = executorService
    }

    constructor(count: Int, headers: i2.o_2, body: String) {
        kind = 4
        this.count = count
        this.primary = headers
        this.secondary = body
    }

    /**
     * secondary stays null here, so applyImageTint changes no tint until a value is stored in it.
     */
    constructor(image: ImageView) {
        kind = 8
        count = 0
        primary = image
    }

    constructor(source: ItemSource, list: List<*>, d: oe.d_2, count: Int) {
        kind = 0
        primary = source
        secondary = n7.k_2(list, d)
        this.count = count
    }

    /**
     * For y, primary converts each found timestamp, count is passed to z7.b.C0, and secondary is
     * the buffer that y fills.
     */
    constructor(count: Int, timeConverter: s1.b0) {
        this.kind = 1
        this.count = count
        primary = timeConverter
        secondary = s1.q_2()
    }

    /**
     * The Byte only separates this overload from the (Int, Int) one. primary and secondary stay
     * null and count stays 0.
     */
    constructor(kind: Int, @Suppress("UNUSED_PARAMETER") marker: Byte) {
        this.kind = kind
    }

    /**
     * count starts at 0, so the first request built here gets CSeq 0 and each later one the next
     * number.
     */
    constructor(client: i2.n_2) {
        this.kind = 3
        secondary = client
    }

    /**
     * Builds a path from the root "$", one level per entry of primary up to index count, using
     * secondary for each level's index. A list level adds "[i]" unless its index is -1. Another
     * descriptor adds ".name" when its index is 0 or more. A non-descriptor entry adds "['entry']"
     * unless it is of.m_2.a. For example, a class level at element "items" followed by a list
     * level at index 2 gives "$.items[2]".
     */
    fun toPathString(): String {
        val builder = StringBuilder("$")
        // count is the index of the deepest level, so count + 1 levels are read; with count -1 the
        // result is just "$".
        val size = count + 1
        for (i in 0 until size) {
            val p = (primary as Array<Any?>)[i]
            if (p is SerialDescriptor) {
                val indices = secondary as IntArray
                if (p.kind == StructureKind.LIST) {
                    if (indices[i] != -1) {
                        builder.append("[")
                        builder.append(indices[i])
                        builder.append("]")
                    }
                } else {
                    val index = indices[i]
                    if (index >= 0) {
                        builder.append(".")
                        builder.append(p.getElementName(index))
                    }
                }
            } else if (p !== of.m_2.a) {
                builder.append("['").append(p).append("']")
            }
        }
        return builder.toString()
    }

    /**
     * Creates a request, using the next CSeq.
     *
     * @param method Method of the request
     * @param uriString Value passed to the header builder together with the CSeq
     * @param headers Additional header fields to add
     * @param uri The uri for this request
     * @return the request created
     */
    fun buildRequest(
        method: Int,
        uriString: String?,
        headers: Map<String, String>,
        uri: Uri,
    ): i2.c0_2 {
        val context = secondary as i2.n_2
        // count++ hands out the current CSeq, then advances it for the next request.
        val request = app.purchases.PurchasesHost(context.c, uriString, count++)

        // Authenticate the request if necessary
        if (context.n != null) {
            // If context.n is set but context.j is null, this throws before any header is added.
            context.j!!
            // When n.b fails, the error is wrapped and reported through i2.n_2.g, and the request
            // is still returned, just without an Authorization header.
            try {
                request.addHeader(
                    "Authorization", context.n.b(context.j, uri, method)
                )
            } catch (error: p1.g0_2) {
                i2.n_2.g(context, androidx.datastore.preferences.protobuf.k_2(error))
            }
        }

        // Add optional headers
        for ((key, value) in headers.entries) {
            request.addHeader(key, value)
        }

        // The request is built with an empty body.
        return i2.c0_2(uri, method, i2.o_2(request), "")
    }

    /**
     * Returns the value of the greatest key not above paramInt, moving a cursor from where the
     * last call left it. With keys 0, 10 and 20, a query of 15 moves the cursor to index 1 and
     * returns the value at key 10; a later query of 5 steps it back to index 0. A query below the
     * first key returns the first value.
     */
    fun valueAt(paramInt: Int): Any? {
        val steps = primary as SparseArray<Any?>
        if (count == -1) {
            count = 0
        }

        while (count > 0 && paramInt < steps.keyAt(count)) {
            count--
        }

        while (count < steps.size() - 1 && paramInt >= steps.keyAt(count + 1)) {
            count++
        }

        return steps.valueAt(count)
    }

    /**
     * Resends the current request with a new CSeq, keeping its other headers.
     */
    fun sendRequestHeaders() {
        // primary must hold the request last passed to dispatch.
        val command = primary as i2.c0_2
        val header1 = command.c.a
        val header2 = HashMap<String, String>()
        val headerNames = header1.keySet().iterator()
        while (headerNames.hasNext()) {
            val headerName = headerNames.next()
            // These four headers are not copied. CSeq comes from the counter and Authorization is
            // recomputed in buildRequest; for a header with several values, only the last one is
            // kept.
            if (headerName != "CSeq" && headerName != "User-Agent" && headerName != "Session" && headerName != "Authorization") {
                header2[headerName] = Iterables.getLast(
                    header1.get(headerName)
                )
            }
        }

        val current = primary as i2.c0_2
        val context = secondary as i2.n_2
        // Reuses the old request's method (b) and uri (a), with context.k as the uriString
        // argument.
        val request = buildRequest(
            current.b,
            context.k,
            header2,
            current.a
        )

        // dispatch records and sends the new request, and replaces primary with it.
        dispatch(request)
    }

    fun dispatch(command: i2.c0_2) {
        // The CSeq header must be present and numeric, otherwise !! or toInt throws.
        val header = command.c.b("CSeq")!!.toInt()
        val context = secondary as i2.n_2

        // z7.b.a0 receives whether this CSeq has no request stored in context.f yet. The request
        // is stored there before it is sent.
        z7.b.a0(context.f.get(header) == null)
        context.f.append(header, command)
        val main = i2.b0.f(command)
        context.i.i(main)
        // Remembered so that sendRequestHeaders can resend it.
        this.primary = command
    }


    @Throws(IOException::class)
    override fun y(
        extractorInput: u2.p_2,
        targetPts: Long,
    ): u2.h_2 {
        // Reads a window starting at the current position and scans it packet by packet for
        // timestamps. It returns -1 with the first time if that is already past targetPts. It
        // returns 0 with a position once a packet is close enough or the target is passed. It
        // returns -2 with the last time if every time is at or below targetPts, and u2.h_2.d if no
        // timestamp is found.
        val startPosition = extractorInput.position
        // At most 600 packets (600 * 188 = 112,800 bytes), fewer when the input ends sooner.
        val bytesLeft = min(TS_PACKET_SIZE * 600L, extractorInput.length - startPosition).toInt()
        val buffer = secondary as s1.q_2
        buffer.J(bytesLeft)
        extractorInput.F(buffer.a, 0, bytesLeft)
        val searchEndPosition = buffer.c

        var lastPacketEnd = -1L
        var lastFoundPosition = -1L
        var lastFoundPts = TIME_UNSET

        // Scans while buffer.a() reports at least one packet's worth of bytes.
        while (buffer.a() >= TS_PACKET_SIZE) {
            val data = buffer.a
            var start = buffer.b_3
            // Skip to the next sync byte.
            while (start < searchEndPosition && data[start].toInt() != 0x47) {
                start++
            }

            val endOfPacketPosition = start + TS_PACKET_SIZE
            // A packet that would run past the data read in ends the scan.
            if (endOfPacketPosition > searchEndPosition) {
                break
            }
            val positionHoldingPts: Long = z7.b.C0(buffer, start, count)

            if (positionHoldingPts != TIME_UNSET) {
                val timeUs = (primary as s1.b0).b(positionHoldingPts)
                if (timeUs > targetPts) {
                    if (lastFoundPts == TIME_UNSET) {
                        // The first sampled PTS is already later than the one we are seeking.
                        return u2.h_2(-1, timeUs, startPosition)
                    }
                    // Returns the start of the latest packet whose time was at or below targetPts
                    // - 100,000.
                    return u2.h_2(0, TIME_UNSET, startPosition + lastFoundPosition)
                }
                // Accepts a time within 100,000 of the target. With target 5,000,000, a time of
                // 4,950,000 returns this packet; 4,800,000 is only remembered, and a later time of
                // 5,200,000 returns the remembered packet.
                if (100000L + timeUs > targetPts) {
                    return u2.h_2(0, TIME_UNSET, startPosition + start)
                }
                lastFoundPts = timeUs
                lastFoundPosition = start.toLong()
            }
            // Moves past every complete packet, whether it had a timestamp or not.
            buffer.M(endOfPacketPosition)
            lastPacketEnd = endOfPacketPosition.toLong()
        }

        if (lastFoundPts != TIME_UNSET) {
            // The position is just past the last complete packet, where a further search can
            // resume.
            return u2.h_2(-2, lastFoundPts, startPosition + lastPacketEnd)
        } else {
            return u2.h_2.d
        }
    }


    override fun toString(): String {
        when (kind) {
            6 -> {
                // kind 6: any version other than HTTP_1_0 prints as HTTP/1.1, and ICY lines were
                // parsed as HTTP_1_0, so "ICY 200 OK" prints as "HTTP/1.0 200 OK".
                val (version, message) = primary as od.m_2 to (secondary as String)
                val sb = StringBuilder()
                sb.append(if (version === od.m_2.HTTP_1_0) "HTTP/1.0" else "HTTP/1.1")
                sb.append(' ').append(count).append(' ').append(message)
                return sb.toString()
            }

            7 -> {
                return toPathString()
            }
            10 -> {
                val sb = StringBuilder()
                sb.append(primary as String).append("://")
                // A host containing ':' is wrapped in brackets.
                if ((secondary as String).indexOf(':') != -1) {
                    sb.append('[').append(secondary as String).append(']')
                } else {
                    sb.append(secondary as String)
                }
                var actualPort: Int = count
                // Port -1 falls back to the scheme default: 80 for http, 443 for https, and -1 for
                // any other scheme.
                if (actualPort == -1) actualPort = (
                        when (primary as String) {
                            "http" -> 80
                            "https" -> 443
                            else -> -1
                        }
                        )
                if (actualPort != when (primary as String) {
                        "http" -> 80
                        "https" -> 443
                        else -> -1
                    }
                    ) {
                    sb.append(':').append(actualPort)
                }
                return sb.toString()
            }

            else -> {
                return super.toString()
            }
        }
    }

    fun loadFromAttributes(set: AttributeSet?, defStyleAttr: Int) {
        val imageView = primary as ImageView
        val context = imageView.getContext()
        val attrs = j.c_2.f
        val tintArray = k9.f_2.G(
            context,
            set,
            attrs,
            defStyleAttr
        )
        val typedArray: TypedArray = tintArray.c as TypedArray

        // l0.u0_2.h is called with the same attribute set and values before any are applied.
        l0.u0_2.h(
            imageView,
            imageView.getContext(),
            attrs,
            set,
            typedArray,
            defStyleAttr
        )
        try {
            var drawable: Drawable? = imageView.getDrawable()
            if (drawable == null) {
                // Index 1 is read as a fallback drawable resource, used only when the view has no
                // drawable yet.
                val resourceId: Int = typedArray.getResourceId(1, -1)
                if (resourceId != -1) {
                    drawable = a.a_2.W(imageView.getContext(), resourceId)
                    if (drawable != null) {
                        imageView.setImageDrawable(drawable)
                    }
                }
            }
            if (drawable != null) {
                l1_2.a(drawable)
            }

            // Index 2 sets the tint list and index 3 the tint mode, each only when present.
            if (typedArray.hasValue(2)) {
                imageView.setImageTintList(tintArray.q(2))
            }
            if (typedArray.hasValue(3)) {
                imageView.setImageTintMode(
                    l1_2.c(
                        typedArray.getInt(3, -1),
                        null
                    )
                )
            }
        } finally {
            // K runs in finally, so it runs even when a step above throws.
            tintArray.K()
        }
    }

    fun addLifecycleCallback(tag: String, callback: com.google.android.gms.common.api.internal.l) {
        val callbacks = primary as MutableMap<String, com.google.android.gms.common.api.internal.l>
        // A second callback with the same tag throws instead of replacing the first.
        if (!callbacks.containsKey(tag)) {
            callbacks[tag] = callback

            // Once onCreate2 has run (count 1), the new callback missed that loop. It is handed to
            // h1_2 and posted to the main looper instead.
            if (count > 0) {
                zzg(Looper.getMainLooper())
                    .post(
                        h1_2(
                            this,
                            callback, tag, 0
                        )
                    )
            }
            return
        }
        throw IllegalArgumentException("LifecycleCallback with tag $tag already added to this fragment.")
    }

    fun applyImageTint() {
        val image = primary as ImageView
        val drawable = image.getDrawable()
        if (drawable != null) {
            l1_2.a(drawable)
        }
        if (drawable != null) {
            // The tint is applied with the view's current drawable state; without a drawable or a
            // tint, nothing is applied.
            val tint = secondary as od.b?
            if (tint != null) {
                p.s_2.d(drawable, tint, image.getDrawableState())
            }
        }
    }

    fun onCreate2(bundle: Bundle?) {
        // count is set before the loop, so callbacks added from now on take the posted path in
        // addLifecycleCallback.
        count = 1
        secondary = bundle
        val map = primary as Map<String, com.google.android.gms.common.api.internal.l>
        val it = map.entries.iterator()
        while (it.hasNext()) {
            val entry = it.next()
            // Each callback gets the nested bundle stored under its tag, the one written by
            // onSaveInstanceState2, or null when there is no outer bundle.
            entry.value.onCreate(if (bundle != null) bundle.getBundle(entry.key) else null)
        }
    }

    fun onSaveInstanceState2(bundle: Bundle?) {
        if (bundle != null) {
            val map = primary as Map<String, com.google.android.gms.common.api.internal.l>
            val it = map.entries.iterator()
            while (it.hasNext()) {
                val entry = it.next()
                val bundle2 = Bundle()
                // Each callback writes into a fresh Bundle, saved under its tag so that onCreate2
                // can hand it back.
                entry.value.onSaveInstanceState(bundle2)
                bundle.putBundle(entry.key, bundle2)
            }
        }
    }

    companion object {
        /**
         * Size of one transport stream packet; y steps through data in units of this size.
         */
        private const val TS_PACKET_SIZE = 188
        /**
         * Long.MIN_VALUE + 1, marking that no timestamp has been found.
         */
        private const val TIME_UNSET = -9223372036854775807L

        @JvmStatic
        @Throws(ProtocolException::class)
        fun parseStatusLine(firstResponseLine: String): DataHolder {
            // H T T P / 1 . 1   2 0 0   T e m p o r a r y   R e d i r e c t
            // 0 1 2 3 4 5 6 7 8 9 10 11 12
            // Parse version.
            val version: od.m_2
            val statusLineOffset: Int
            if (firstResponseLine.startsWith("HTTP/1.")) {
                // After "HTTP/1." come one digit and a space, so the shortest accepted prefix is 9
                // characters.
                if (firstResponseLine.length < 9 || firstResponseLine[8] != ' ') {
                    throw ProtocolException("Unexpected status line: $firstResponseLine")
                }
                // The minor version digit: only 0 and 1 are accepted, any other character throws.
                val httpMinorVersion: Int = firstResponseLine[7] - '0'
                statusLineOffset = 9
                version = when (httpMinorVersion) {
                    0 -> od.m_2.HTTP_1_0

                    1 -> od.m_2.HTTP_1_1

                    else -> throw ProtocolException("Unexpected status line: $firstResponseLine")
                }
            } else if (firstResponseLine.startsWith("ICY ")) {
                // An "ICY " line is treated as HTTP/1.0, with the code starting right after the
                // prefix.
                version = od.m_2.HTTP_1_0
                statusLineOffset = 4
            } else {
                throw ProtocolException("Unexpected status line: $firstResponseLine")
            }

            // Parse status code.
            if (firstResponseLine.length < statusLineOffset + 3) {
                throw ProtocolException("Unexpected status line: $firstResponseLine")
            }
            // "HTTP/1.1 200 OK" gives code 200 from the characters at 9 to 11.
            val code: Int = try {
                firstResponseLine.substring(
                    statusLineOffset, statusLineOffset + 3
                ).toInt()
            } catch (ex: NumberFormatException) {
                throw ProtocolException("Unexpected status line: $firstResponseLine")
            }

            // Parse optional status message.
            val message: String
            if (firstResponseLine.length > statusLineOffset + 3) {
                // Text after the code must be separated by one space, so "HTTP/1.1 2000" throws. A
                // line ending right after the code gets an empty message.
                if (firstResponseLine[statusLineOffset + 3] != ' ') {
                    throw ProtocolException("Unexpected status line: $firstResponseLine")
                }
                message = firstResponseLine.substring(statusLineOffset + 4)
            } else {
                message = ""
            }
            return DataHolder(
                version,
                code,
                message,
                6
            )
        }
    }
}
