// Stand-in for the purchases SDK's paywall font and video caches.
package fb

class f_2(manager: Any?, kind: Int) {
    @JvmField
    var version = -1

    fun f(version: Int) {
        this.version = version
    }
}
