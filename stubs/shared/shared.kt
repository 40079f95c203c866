// Shared context of the merged helpers: the cache its tasks work on and the scope they run in.
package shared

class ShareContext(@JvmField val cache: Any?, @JvmField val coroutineScope: Any? = null)
