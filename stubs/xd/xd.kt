// Stand-in for the Kotlin runtime's collection helpers and the purchases SDK's empty state, as the renamed package xd.
package xd

/** A list printing its elements through ff.UnaryCallbacks, so that it shows itself as "(this Collection)". */
class d_2 : ArrayList<Any?>() {
    override fun toString(): String = joinToString(", ", "[", "]") { ff.UnaryCallbacks(this, 11).invoke(it).toString() }
}

object r_2 {
    @JvmField
    val a = Any()
}
