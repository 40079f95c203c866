// Stand-in for the serialization library's JSON element, as the renamed package nf.
package nf

typealias m_2 = kotlinx.serialization.json.JsonElement
