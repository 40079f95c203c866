// Stand-in for kotlinx.serialization's descriptors and descriptor builder (renamed): kinds, element names, annotations.
package kf

interface d_2 {
    fun e(): j_2

    fun g(index: Int): String
}

open class j_2 {
    companion object {
        /** The list kind. */
        @JvmField
        val f = j_2()
    }
}

/** A descriptor: its serial name [a], element names [f] and element descriptors [g]. */
class e_2(private val name: String, @JvmField val f: Array<String>, @JvmField val g: Array<e_2>) {
    fun a(): String = name
}

/** Builds a class descriptor; [b_3] holds its annotations. */
class a_2 {
    @JvmField
    var b_3: List<*> = emptyList<Any>()
}
