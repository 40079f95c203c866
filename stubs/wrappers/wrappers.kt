// Stand-in for the crypto library's immutable byte wrapper.
package wrappers

class Wrapper private constructor(private val bytes: ByteArray) {
    fun toByteArray(): ByteArray = bytes.copyOf()

    companion object {
        @JvmStatic
        fun wrap(bytes: ByteArray) = Wrapper(bytes.copyOf())
    }
}
