// Stand-in for the serialization library's descriptors, as the package descriptor.
package descriptor

interface TypeDescriptor

enum class ValueKind { STRING }
