package app.core

class j3_2(private val intent: Any?, private val configuration: w2_2, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> "Purchases configured with app user id " + (configuration.a() ?: "(anonymous)")
        else -> "Purchases configured for store " + configuration.g
    }
}
