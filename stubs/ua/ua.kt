// Stand-in for the purchases SDK's diagnostics file helper and tracker.
package ua

class c_2(files: Any?)

class g_2(vararg parts: Any?) {
    @JvmField
    var sync: Any? = null

    fun a(extra: Any?) {}

    fun b(sync: Any?) {
        this.sync = sync
    }
}
