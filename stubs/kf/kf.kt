// Stand-in for kotlinx.serialization's class descriptor (renamed): its serial name, element names and element descriptors.
package kf

/** A descriptor: its serial name [a], element names [f] and element descriptors [g]. */
class e_2(private val name: String, @JvmField val f: Array<String>, @JvmField val g: Array<e_2>) {
    fun a(): String = name
}

