// Stand-in for the purchases SDK's paywall image cache.
package cb

class i_2(manager: Any?) {
    @JvmField
    var version = -1

    fun d(version: Int) {
        this.version = version
    }
}
