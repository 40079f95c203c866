// Stand-in for the serialization library's serializer, as the package serializer.
package serializer

import codec.ValueDecoder
import codec.ValueEncoder
import descriptor.TypeDescriptor

interface Serializer {
    fun read(decoder: ValueDecoder): Any?
    fun write(encoder: ValueEncoder, value: Any?)
    fun getDescriptor(): TypeDescriptor
}
