// Stand-in for the purchases SDK's signature verifiers.
package hb

object i_2 {
    @JvmField
    val a = Any()
}

object j_2 {
    @JvmField
    val e: a.a_2 = object : a.a_2 {}
}

class k_2(source: Any?) : a.a_2
