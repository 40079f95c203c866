// Stand-in for the media library's media period, its callbacks and track group array.
package m2

import p1.u0_2

interface k1_2

interface j1_2 {
    fun n(k1: k1_2)

    fun o()
}

interface i1_2 : j1_2 {
    fun g(period: k1_2)
}

class t1_2(private val groups: Array<u0_2?>) {
    @JvmField
    val a = groups.size

    fun a(i: Int): u0_2 = groups[i]!!
}
