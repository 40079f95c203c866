// Stand-in for the purchases SDK's workflow store.
package gb

class h_2(manager: Any?) {
    @JvmField
    var version = -1

    fun h(version: Int) {
        this.version = version
    }
}
