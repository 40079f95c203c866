// Stand-in for the crypto library's byte helpers, as the package codec: prefix check and big-endian int encoding.
package codec

object ByteUtils {
    @JvmStatic
    fun startsWith(prefix: ByteArray, bytes: ByteArray): Boolean =
        bytes.size >= prefix.size && prefix.indices.all { prefix[it] == bytes[it] }
}

object Codes {
    @JvmStatic
    fun encode(i: Int): ByteArray = java.nio.ByteBuffer.allocate(4).putInt(i).array()
}
