// Stand-in for Google Play services' advertising-id client: no service answers unless a test sets one.
package adid

import android.content.Context
import playservices.GoogleNotAvailableException

class AdIdInfo(@JvmField val id: String?, @JvmField val isLimited: Boolean)

object AdIdClient {
    @JvmStatic
    var service: (Context) -> AdIdInfo = { throw GoogleNotAvailableException() }

    @JvmStatic
    fun get(context: Context): AdIdInfo = service(context)
}
