// Default marker of diagnostics envelopes.
package markers

object DefaultMarker {
    @JvmField
    val instance = DefaultMarker
}
