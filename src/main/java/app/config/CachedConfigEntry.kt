package app.config

/** A cached remote config entry; [f] dates it in epoch milliseconds. */
data class n_2(val a: Any?, val b_3: Any?, val c: Any?, val d: Any?, val e: Any?, val f: Long)
