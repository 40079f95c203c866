package app.config

class s0_2(vararg parts: Any?) {
    @JvmField
    val caches = ArrayList<Any>()

    fun l(cache: Any) {
        caches.add(cache)
    }

    fun i(): Int = 1
}
