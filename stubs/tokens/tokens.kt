// Stand-in for a token service, as the package tokens: it resolves tokens from the values it holds.
package tokens

import kotlin.coroutines.Continuation

class TokenService(@JvmField val tokens: Map<String?, Any?>) {
    companion object {
        /** The value held for [token]; it is at hand, so [continuation] is never suspended. */
        @JvmStatic
        fun resolve(service: TokenService, token: String?, continuation: Continuation<Any?>): Any? = service.tokens[token]
    }
}
