// Stand-in for the support library's merged SafeParcel reader: object header, field headers, typed reads and skips.
// Also Glance's parameters factory and DataStore's migration run.
package android.support.v4.media.session

import android.os.BadParcelableException
import android.os.Parcel
import android.os.Parcelable

object b {
    /** Glance's empty mutable action parameters. */
    @JvmStatic
    fun T(): d1.MutableParameters = d1.MutableParameters()

    /** Runs DataStore migrations through the initializer. */
    @JvmStatic
    suspend fun b(migrations: List<*>, api: t0.k_2) {
        @Suppress("UNCHECKED_CAST")
        for (migration in migrations) api.a(migration as suspend (Any?) -> Any?)
    }

    /**
     * Unlike `SafeParcelReader`, the nullable int, long and double reads built on this never check
     * the field size against 4 or 8. A mis-sized field is read anyway, and then skipped past using
     * its stated size.
     */
    private fun <T> field(field: Int, p: Parcel, read: () -> T): T? {
        val size = c0(field, p)
        if (size == 0) return null
        val start = p.dataPosition()
        return read().also { p.setDataPosition(start + size) }
    }

    @JvmStatic
    fun c0(field: Int, p: Parcel): Int = if (field ushr 16 == 0xFFFF) p.readInt() else field ushr 16

    @JvmStatic
    fun p0(p: Parcel, field: Int, expected: Int) {
        val size = c0(field, p)
        // Throws `BadParcelableException`, where `SafeParcelReader` throws its own
        // `ParseException`.
        if (size != expected) throw BadParcelableException("Field ${field and 0xFFFF} has size $size, expected $expected")
    }

    @JvmStatic
    fun n0(p: Parcel): Int {
        val header = p.readInt()
        if (header and 0xFFFF != 0x4F45) throw BadParcelableException("Expected object header, got 0x${Integer.toHexString(header)}")
        val size = c0(header, p)
        val start = p.dataPosition()
        val end = start + size
        if (end < start || end > p.dataSize()) throw BadParcelableException("Size read is invalid start=$start end=$end")
        return end
    }

    @JvmStatic
    fun B(end: Int, p: Parcel) {
        if (p.dataPosition() != end) throw BadParcelableException("Overread allowed size end=$end")
    }

    @JvmStatic
    fun h0(field: Int, p: Parcel) = p.setDataPosition(c0(field, p) + p.dataPosition())

    @JvmStatic
    fun Y(field: Int, p: Parcel): Int {
        p0(p, field, 4)
        return p.readInt()
    }

    @JvmStatic
    fun U(field: Int, p: Parcel) = Y(field, p) != 0

    @JvmStatic
    fun a0(field: Int, p: Parcel): Long {
        p0(p, field, 8)
        return p.readLong()
    }

    @JvmStatic
    fun Z(field: Int, p: Parcel): Int? = field(field, p) { p.readInt() }

    @JvmStatic
    fun V(field: Int, p: Parcel): Boolean? = Z(field, p)?.let { it != 0 }

    @JvmStatic
    fun b0(field: Int, p: Parcel): Long? = field(field, p) { p.readLong() }

    @JvmStatic
    fun W(field: Int, p: Parcel): Double? = field(field, p) { p.readDouble() }

    @JvmStatic
    fun r(field: Int, p: Parcel): String? = field(field, p) { p.readString() }

    @JvmStatic
    fun o(field: Int, p: Parcel): ByteArray? = field(field, p) { p.createByteArray() }

    @JvmStatic
    fun q(p: Parcel, field: Int, creator: Parcelable.Creator<*>): Any? = field(field, p) { creator.createFromParcel(p) }

    @JvmStatic
    fun <T> u(p: Parcel, field: Int, creator: Parcelable.Creator<T>): ArrayList<T>? = field(field, p) { p.createTypedArrayList(creator) }
}
