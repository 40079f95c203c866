// Stand-in for the serialization library's decoder and encoder, as the package codec.
// Also the crypto library's byte helpers: prefix check and big-endian int encoding.
package codec

fun interface ValueDecoder {
    fun readString(): String
}

interface ValueEncoder

object ByteUtils {
    @JvmStatic
    fun startsWith(prefix: ByteArray, bytes: ByteArray): Boolean =
        bytes.size >= prefix.size && prefix.indices.all { prefix[it] == bytes[it] }
}

object Codes {
    @JvmStatic
    fun encode(i: Int): ByteArray = java.nio.ByteBuffer.allocate(4).putInt(i).array()
}
