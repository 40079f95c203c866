// Stand-in for Glance's action parameters, as the renamed package d1.
package d1

data class b(val a: String)

class MutableParameters {
    @JvmField
    val a = LinkedHashMap<Any?, Any?>()
}
