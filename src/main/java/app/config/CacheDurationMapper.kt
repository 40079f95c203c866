/*
 * Maps a boolean flag to a cache lifetime. True selects CacheCheck's flagged value and false its
 * unflagged value, read as milliseconds; one shared instance is exposed.
 */
package app.config

import cache.CacheCheck
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

class CacheDurationMapper private constructor() : (Boolean) -> Duration {
    override fun invoke(p1: Boolean): Duration =
        CacheCheck.let { (if (p1) it.flaggedDuration else it.unflaggedDuration).milliseconds }

    companion object {
        @JvmField val CACHE_DURATION = CacheDurationMapper()
    }
}
