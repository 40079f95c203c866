// Stand-in for a library's cache settings, as the package cache: how long cached values stay fresh.
package cache

object CacheCheck {
    @JvmField
    val flaggedDuration = 5 * 60 * 1000L

    @JvmField
    val unflaggedDuration = 24 * 60 * 60 * 1000L
}
