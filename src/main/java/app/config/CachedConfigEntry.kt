package app.config

/** A cached remote config entry; [dateMillis] dates it in epoch milliseconds. */
data class CachedConfigEntry(val a: Any?, val b_3: Any?, val c: Any?, val d: Any?, val e: Any?, val dateMillis: Long)
