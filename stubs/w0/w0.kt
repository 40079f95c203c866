// Stand-in for DataStore's preferences, as the renamed package w0: keys, preferences and their mutable copy.
package w0

data class d_2(val name: String)

open class f_2(@JvmField val a: MutableMap<d_2, Any?>) {
    fun a(): Map<d_2, Any?> = a.toMap()

    fun b(key: d_2): Any? = a[key]
}

class a_2(map: MutableMap<d_2, Any?>, private var frozen: Boolean) : f_2(map) {
    fun d() = check(!frozen) { "Do mutate preferences once returned to DataStore." }

    /**
     * A null value stays stored; DataStore removes the key.
     */
    fun e(key: d_2, value: Any?) {
        d()
        a[key] = value
    }

    fun c(): f_2 {
        frozen = true
        return this
    }
}
