// Stand-in for kotlinx.serialization's descriptor and descriptor builder (renamed): element names, annotations.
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
