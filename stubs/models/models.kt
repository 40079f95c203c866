// Schema source of the merged serialization helpers.
package models

class SchemaSource(@JvmField val elementName: String)
