// Stand-in for the serialization library's JSON tree encoder, as the renamed package of.
package of

/** Encodes into a JSON object: [a] is the stack of keys, [N] puts an element under a key. */
class o_2 {
    @JvmField
    val a = ArrayList<String>()

    @JvmField
    val content = LinkedHashMap<String, nf.m_2>()

    fun N(key: String, element: nf.m_2) {
        content[key] = element
    }
}
