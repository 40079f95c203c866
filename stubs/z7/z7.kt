// Stand-in for the purchases SDK's event store files.
package z7

import java.io.File

object b {
    @JvmStatic
    fun z0(holder: e2.b): File = File(holder.a.noBackupFilesDir, "paywall_events")

    @JvmStatic
    fun J(holder: e2.b): File = File(holder.a.noBackupFilesDir, "customer_center_events")

    @JvmStatic
    fun G(holder: e2.b): File = File(holder.a.noBackupFilesDir, "ad_events")
}
