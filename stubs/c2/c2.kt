// Stand-in for the media library's merging media period and its executor-backed dispatcher.
package c2

import m2.i1_2
import m2.k1_2
import m2.t1_2
import java.util.concurrent.Executor

class d_2(capacity: Int, loadFactor: Float, accessOrder: Boolean) :
    LinkedHashMap<Any?, Any?>(capacity, loadFactor, accessOrder)

class r_2(@JvmField val I: t1_2) : k1_2 {
    fun k() {}
}

class l(@JvmField val q: i1_2, @JvmField val t: Array<r_2>) : k1_2 {
    @JvmField
    var r = t.size

    @JvmField
    var s: t1_2? = null
}

class f_2(@JvmField val a: Executor, kind: Int)
