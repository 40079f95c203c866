// Stand-in for the purchases SDK's lifecycle helper.
// Also its file hashing.
package y5

class g_2(application: Any?) {
    companion object {
        /** The SHA-1 of the file's bytes, in hex. */
        @JvmStatic
        fun i(file: java.io.File): String =
            java.security.MessageDigest.getInstance("SHA-1").digest(file.readBytes()).joinToString("") { "%02x".format(it) }
    }
}
