// Text helpers of the merged helpers.
package textutil

object StringOps {
    @JvmStatic
    fun fromBytes(bytes: ByteArray): String = String(bytes, Charsets.UTF_8)
}
