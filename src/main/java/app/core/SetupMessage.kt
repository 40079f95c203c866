/*
 * Kind 15 gives the debug logging line, and every other kind gives the configuring line.
 */
package app.core

class SetupMessage(private val intent: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = if (kind == 15) "Debug logging enabled" else "Configuring Purchases"
}
