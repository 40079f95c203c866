// Stand-in for kotlinx.serialization's descriptors (renamed): a descriptor's kind and element names.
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
