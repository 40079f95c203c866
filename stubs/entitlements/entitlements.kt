// Product to entitlement mappings of the merged purchases helpers, written as JSON.
package entitlements

import org.json.JSONArray
import org.json.JSONObject

class EntitlementMappings(@JvmField val mappings: Map<String, List<String>>) {
    fun toJson(): JSONObject = JSONObject(mappings.mapValues { JSONArray(it.value) })
}
