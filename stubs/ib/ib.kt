// Stand-in for the purchases SDK's workflow loader and manager.
package ib

class f_2(vararg parts: Any?)

class j_2(vararg parts: Any?)

class r0_2(vararg parts: Any?) {
    @JvmField
    var version = -1

    fun j(version: Int) {
        this.version = version
    }
}
