// Stand-in for the purchases SDK's event store files.
// Also the media library's state check and TS packet PCR reading.
package z7

import java.io.File

object b {
    @JvmStatic
    fun z0(holder: e2.b): File = File(holder.a.noBackupFilesDir, "paywall_events")

    @JvmStatic
    fun J(holder: e2.b): File = File(holder.a.noBackupFilesDir, "customer_center_events")

    @JvmStatic
    fun G(holder: e2.b): File = File(holder.a.noBackupFilesDir, "ad_events")

    @JvmStatic
    fun a0(expression: Boolean) {
        check(expression)
    }

    /** The 33-bit PCR base (90 kHz) of the packet at start when it has the given PID and carries one, else TIME_UNSET. */
    @JvmStatic
    fun C0(packet: s1.q_2, start: Int, pid: Int): Long {
        val data = packet.a
        fun at(i: Int) = data[start + i].toInt() and 0xFF
        // Unlike media3's TsUtil, skips the transport-error and bytes-left checks, so a short
        // buffer throws instead of giving TIME_UNSET.
        if (((at(1) and 0x1F) shl 8 or at(2)) != pid || at(3) and 0x20 == 0 || at(4) < 7 || at(5) and 0x10 == 0) {
            return -9223372036854775807L
        }
        var pcr = 0L
        for (i in 6..9) pcr = (pcr shl 8) or at(i).toLong()
        return (pcr shl 1) or (at(10).toLong() shr 7)
    }
}
