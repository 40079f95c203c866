// Stand-in for kotlinx.serialization's JSON path and JSON tree encoder (renamed): the removed-level marker, the object encoder.
package of

import kotlinx.serialization.json.JsonElement

object m_2 {
    @JvmField
    val a: Any = m_2
}

/** Encodes into a JSON object: [a] is the stack of keys, [N] puts an element under a key. */
class o_2 {
    @JvmField
    val a = ArrayList<String>()

    @JvmField
    val content = LinkedHashMap<String, JsonElement>()

    fun N(key: String, element: JsonElement) {
        content[key] = element
    }
}
