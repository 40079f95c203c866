// Stand-in for the serialization library's generated descriptors, as the renamed package mf.
package mf

/** A generated descriptor: element names [e], element descriptors by [i]. */
class q0_2(@JvmField val e: Array<String>, private val elements: Array<kf.e_2>) {
    fun i(index: Int): kf.e_2 = elements[index]
}

/** Holds the class annotations [c] a descriptor builder takes. */
class v_2(@JvmField val c: Any?)
