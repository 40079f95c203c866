// Stand-in for the plugin's converter of a purchase error to the map sent to Dart.
package convert

import app.core.PurchaseError

object Converters {
    @JvmStatic
    fun convert(error: PurchaseError, extra: Map<*, *>): Map<*, *> = LinkedHashMap<Any?, Any?>(extra).apply {
        put("code", error.code.ordinal)
        put("message", error.code.name)
        put("underlyingErrorMessage", error.underlyingErrorMessage)
    }
}
