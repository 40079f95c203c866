// Stand-in for the serialization library's primitive descriptor, as the package builtins.
package builtins

import descriptor.TypeDescriptor
import descriptor.ValueKind

class PrimitiveDescriptor(@JvmField val serialName: String, @JvmField val kind: ValueKind) : TypeDescriptor
