// Shared context of the merged helpers: the cache its tasks work on.
package shared

class ShareContext(@JvmField val cache: Any?)
