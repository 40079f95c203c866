// Stand-in for the purchases SDK's remote asset cache.
package ra

class f_2(manager: Any?) {
    @JvmField
    var version = -1

    fun d(version: Int) {
        this.version = version
    }
}
