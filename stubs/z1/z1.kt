// Stand-in for the profile installer's diagnostics callback interface.
package z1

interface h_2 {
    fun l()

    fun m(i: Int, o: Any?)
}
