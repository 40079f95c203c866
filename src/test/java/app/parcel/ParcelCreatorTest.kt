package app.parcel

import android.os.BadParcelableException
import android.os.Parcel
import com.google.android.gms.fido.common.Transport
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class ParcelCreatorTest {
    private val p = Parcel.obtain()

    // A field with the long size form, its size patched in after the body.
    private fun field(id: Int, body: () -> Unit) {
        p.writeInt(-0x10000 or id)
        val at = p.dataPosition()
        p.writeInt(0)
        body()
        val end = p.dataPosition()
        p.setDataPosition(at)
        p.writeInt(end - at - 4)
        p.setDataPosition(end)
    }

    private fun record(body: () -> Unit) = field(0x4F45, body)
    private fun rec(id: Int, body: () -> Unit) = field(id) { record(body) }
    private fun str(id: Int, s: String) = field(id) { p.writeString(s) }
    private fun bytes(id: Int, s: String) = field(id) { p.writeByteArray(s.toByteArray()) }
    private fun int(id: Int, v: Int) = p.run { writeInt(4 shl 16 or id); writeInt(v) }
    private fun list(id: Int, vararg items: () -> Unit) = field(id) { p.writeInt(items.size); items.forEach { p.writeInt(1); it() } }
    private fun read(variant: Int): Any? = ParcelCreator(variant).createFromParcel(p.apply { setDataPosition(0) })
    private fun text(b: ByteArray?) = b?.let { String(it) }

    @Test
    fun newArrayGivesEachVariantsType() {
        listOf(LongValue::class, BooleanFlag::class, BooleanRecord::class, StringValue::class, ByteArrayList::class,
            ExtendedRecord::class, PayloadRecord::class, TransportRecord::class, TextIntRecord::class, LargeRecord::class,
            TripleStringRecord::class, ParsedKey::class, QuadRecord::class, ParsedTransport::class, ParsedUri::class,
            PairRecord::class, BooleanOption::class, ParsedIdentifier::class, ListRecord::class, ParsedToken::class,
            ShortRecord::class, CompositeRecordB::class, LargeCompositeRecord::class, BooleanSetting::class,
            BytePairRecord::class, BoolBytesRecord::class, FiveBlobRecord::class, BlobListRecord::class,
            IndexedRecord::class, OptionalRecord::class
        ).forEachIndexed { v, type ->
            val array = ParcelCreator(v).newArray(3)
            assertEquals(type.java, array.javaClass.componentType)
            assertEquals(3, array.size)
        }
    }

    @Test
    fun extendedRecordReadsNestedRecordsAndSkipsUnknownFields() {
        record {
            rec(2) { str(2, "a"); str(3, "b"); str(4, "c") }
            rec(3) { bytes(2, "q"); str(3, "x"); str(9, "unknown"); str(4, "y"); str(5, "z") }
            bytes(4, "data")
            list(5, { record { str(2, "code"); int(3, 7) } })
            field(6) { p.writeDouble(1.5) }
            list(7, { record { str(2, "id"); bytes(3, "sig"); list(4, { p.writeString("usb") }, { p.writeString("hybrid") }) } })
            rec(8) { str(2, "n"); int(3, 1); str(4, "d"); str(5, "h") }
            int(99, 5)
            int(9, 42)
            rec(10) { str(2, "k"); str(3, "v") }
            str(11, "text")
            rec(12) {
                rec(2) { int(1, 5); str(2, "skipped") }
                rec(3) {}
                rec(4) { int(1, 1) }
                rec(5) { str(1, "cfg") }
                rec(6) { field(1) { p.writeLong(9L) } }
                rec(7) { int(1, 1) }
                rec(8) {}
                rec(9) { str(1, "s") }
                rec(10) { int(1, 0) }
                rec(11) { field(1) { p.writeInt(2); p.writeByteArray(byteArrayOf(1)); p.writeByteArray(byteArrayOf(2, 3)) } }
            }
        }
        val r = read(5) as ExtendedRecord
        assertEquals(listOf("a", "b", "c", "x", "y", "z", "q", "data", "code", 7, 1.5, 42, "k", "v", "text"),
            listOf(r.names.first, r.names.second, r.names.third, r.quad.first, r.quad.second, r.quad.third, text(r.quad.data),
                text(r.data), r.codes[0].label, r.codes[0].code, r.number, r.count, r.pair.a, r.pair.b, r.text))
        val t = r.transports.single()
        assertEquals(listOf("id", "sig", listOf(Transport.USB, Transport.HYBRID)), listOf(t.id, text(t.sig), t.transports))
        assertEquals(listOf("n", true, "d", "h"), r.options.run { listOf(name, check, desc, hint) })
        val c = r.composite
        assertEquals(listOf(true, 9L, true, "s", false), listOf(c.option.value, c.longValue.value, c.flag.state, c.string.value, c.record.state))
        assertArrayEquals(arrayOf(byteArrayOf(1), byteArrayOf(2, 3)), c.byteArrays.items)
        listOf(c.extended, c.annotation, c.config, c.reference).forEach(::assertNotNull)
    }

    @Test
    fun payloadRecordReadsItsRecords() {
        record {
            str(1, "one"); str(2, "two"); bytes(3, "raw")
            rec(4) { bytes(2, "b1"); bytes(3, "b2"); bytes(4, "b3"); field(5) { p.writeStringArray(arrayOf("s", "t")) } }
            rec(5) { bytes(2, "1"); bytes(3, "2"); bytes(4, "3"); bytes(5, "4"); bytes(6, "5") }
            rec(6) { int(2, 3); str(3, "label"); int(4, 2) }
            rec(7) {
                rec(1) { list(1, { record { int(1, 8); int(2, 65537); int(3, -1) } }) }
                rec(2) { bytes(1, "pa"); bytes(2, "pb") }
                rec(3) { int(1, 1) }
                rec(4) { int(1, 1); bytes(2, "fb") }
            }
            str(8, "eight")
        }
        val r = read(6) as PayloadRecord
        val b = r.blobs
        assertEquals(listOf("one", "two", "raw", "b1", "b2", "b3", listOf("s", "t"), "eight"),
            listOf(r.first, r.second, text(r.data), text(b.b1), text(b.b2), text(b.b3), b.strings.toList(), r.last))
        assertEquals(listOf("1", "2", "3", "4", "5"), r.fiveBlobs.run { listOf(b1, b2, b3, b4, b5) }.map(::text))
        assertEquals(listOf(3, "label", 2), r.indexed.run { listOf(id, label, version) })
        val c = r.composite
        val s = c.list.items.single()
        assertEquals(listOf(8, 1, -1), listOf(s.id, s.a.toInt(), s.b.toInt()))
        assertEquals(listOf("pa", "pb", true, true, "fb"),
            listOf(text(c.bytes.a), text(c.bytes.b), c.setting.enabled, c.flagged.flag, text(c.flagged.data)))
    }

    @Test
    fun largeRecordReadsBoxedValuesAndEmptyFieldsAsNull() {
        record {
            bytes(2, "x"); p.writeInt(3); str(4, "s"); list(5); int(6, 6)
            rec(7) { str(3, "b") }
            str(8, "label"); rec(9) {}
            field(10) { p.writeLong(1L shl 40) }
        }
        val r = read(9) as LargeRecord
        assertEquals(listOf("x", null, "s", 0, 6, null, "b", "label", null, 1L shl 40),
            listOf(text(r.data), r.number, r.text, r.transports.size, r.count, r.pair.a, r.pair.b, r.label, r.composite.option, r.time))
    }

    @Test(expected = BadParcelableException::class)
    fun recordWithoutHeaderIsRejected() {
        field(0x4F46) { str(1, "s") }
        read(3)
    }

    @Test
    fun stringVariantsParseOrLogAndGiveNull() {
        fun parse(v: Int, s: String?) = ParcelCreator(v).createFromParcel(Parcel.obtain().apply { writeString(s); setDataPosition(0) })
        assertArrayEquals(byteArrayOf(1, 2, 3), (parse(11, "AQID") as ParsedKey).bytes)
        assertEquals(Transport.SMART_CARD, (parse(13, "smart-card") as ParsedTransport).transport)
        assertEquals("example.com", (parse(14, "https://example.com/a") as ParsedUri).uri.host)
        assertEquals(UUID(1, 2), (parse(17, UUID(1, 2).toString()) as ParsedIdentifier).id)
        assertEquals("a-b", (parse(19, "a-b") as ParsedToken).token)
        for ((v, bad) in listOf(11 to "a*b", 13 to null, 13 to "USB", 14 to "a b", 17 to "x", 19 to "a b", 19 to null)) {
            assertNull(parse(v, bad))
        }
        assertEquals(7, ShadowLog.getLogsForTag("ErrorLogger").size)
    }
}
