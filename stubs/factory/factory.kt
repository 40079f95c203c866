// Stand-in for the serialization library's descriptor factory, as the package factory.
package factory

import builtins.PrimitiveDescriptor
import descriptor.ValueKind

object DescriptorFactory {
    @JvmStatic
    fun create(serialName: String, kind: ValueKind): PrimitiveDescriptor = PrimitiveDescriptor(serialName, kind)
}
