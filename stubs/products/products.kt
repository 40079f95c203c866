// Product types of the merged purchases helpers.
package products

import playclient.QueryParams

object ProductTypes {
    @JvmStatic
    fun queryParamsFor(productType: String): QueryParams? =
        if (productType == "inapp" || productType == "subs") QueryParams(productType) else null
}
