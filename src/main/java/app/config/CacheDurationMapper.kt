package app.config

import cache.CacheCheck

class CacheDurationMapper private constructor() : (Boolean) -> ue.a_2 {
    /**
     * True selects CacheCheck's flagged duration, false its unflagged one.
     */
    override fun invoke(p1: Boolean): ue.a_2 =
        CacheCheck.let { ue.a_2(if (p1) it.flaggedDuration else it.unflaggedDuration) }

    companion object {
        @JvmField val CACHE_DURATION = CacheDurationMapper()
    }
}
