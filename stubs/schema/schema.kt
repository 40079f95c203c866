// Schema builder of the merged serialization helpers: element names with their types.
package schema

class SchemaBuilder {
    @JvmField
    val elements = LinkedHashMap<String, Any>()

    companion object {
        @JvmStatic
        fun addElement(builder: SchemaBuilder, name: String, type: Any, mask: Int) {
            builder.elements[name] = type
        }
    }
}
