// Stand-in for the serialization library's descriptors and descriptor builder, as the renamed package kf.
package kf

/** A descriptor: its serial name [a], element names [f] and element descriptors [g]. */
class e_2(private val name: String, @JvmField val f: Array<String>, @JvmField val g: Array<e_2>) {
    fun a(): String = name
}

/** Builds a class descriptor; [b_3] holds its annotations. */
class a_2 {
    @JvmField
    var b_3: List<*> = emptyList<Any>()
}
