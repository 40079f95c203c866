// Stand-in for the Kotlin runtime's duration, as the renamed package ue: milliseconds.
package ue

data class a_2(@JvmField val a: Long)
