// Stand-in for the purchases SDK's offerings cache and manager.
package ya

class b(vararg parts: Any?) {
    @JvmField
    var loaded = false

    fun d() {
        loaded = true
    }
}

class l(vararg parts: Any?)
