// Stand-in for the purchases SDK's key platforms, validation results, options, orchestrators and message builders.
package fa

enum class a_2 { GOOGLE, AMAZON, GALAXY, TEST, LEGACY, OTHER_PLATFORM }

enum class b {
    VALID, SIMULATED_STORE, GOOGLE_KEY_AMAZON_STORE, AMAZON_KEY_GOOGLE_STORE, GOOGLE_KEY_GALAXY_STORE,
    GALAXY_KEY_GOOGLE_STORE, GALAXY_KEY_AMAZON_STORE, AMAZON_KEY_GALAXY_STORE, LEGACY, OTHER_PLATFORM
}

enum class t2_2 { REVENUECAT, MY_APP }

class m0_2(@JvmField val c: Boolean = false, @JvmField val e: Boolean = false)

class t_2(@JvmField val a: Map<String, Any?> = emptyMap())

class d1_2(@JvmField val a: Map<String, Any?> = emptyMap())

typealias b1_2 = app.core.LogLevel

class h3_2(cache: Any?, kind: Int)

class i0_2(vararg parts: Any?)

class r4_2(vararg parts: Any?) {
    @JvmField
    val parts: Array<out Any?> = parts
}

class y(private val kind: Int, private val a: Any?, private val b: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        5 -> "Purchases configured for store " + (b as qa.a_2).f + " with debug logs " + (if ((b as qa.a_2).g) "on" else "off")
        else -> a
    }
}
