// Stand-in for the purchases SDK's paywall font and video caches.
// Also its subscriber dimensions read from remote config.
package fb

class f_2(manager: Any?, kind: Int) {
    /** The remote config the subscriber dimensions are read from. */
    lateinit var b_3: app.config.RemoteConfigManager

    @JvmField
    var version = -1

    fun f(version: Int) {
        this.version = version
    }

    companion object {
        @JvmStatic
        fun d(topic: Any?): h_2 = h_2(topic)
    }
}

/** Subscriber dimensions as read from their topic; [b] when they can't be had. */
class h_2(@JvmField val a: Any?) {
    companion object {
        @JvmField
        val b = h_2(null)
    }
}
