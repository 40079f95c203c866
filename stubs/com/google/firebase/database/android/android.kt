// Stand-in for Firebase Realtime Database's App Check and auth token providers: they hand a new token to the listener.
package com.google.firebase.database.android

import com.google.firebase.appcheck.AppCheckTokenResult
import com.google.firebase.database.core.TokenProvider
import com.google.firebase.internal.InternalTokenResult

object AndroidAppCheckTokenProvider {
    @JvmStatic
    fun f(listener: TokenProvider.TokenChangeListener, result: AppCheckTokenResult) = listener.onTokenChange(result.token)
}

object AndroidAuthTokenProvider {
    @JvmStatic
    fun c(listener: TokenProvider.TokenChangeListener, result: InternalTokenResult) = listener.onTokenChange(result.token)
}
