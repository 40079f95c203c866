// Stand-in for the serialization library's decoder and encoder, as the package codec.
package codec

fun interface ValueDecoder {
    fun readString(): String
}

interface ValueEncoder
