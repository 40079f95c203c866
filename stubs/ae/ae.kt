// Stand-in for the Kotlin runtime's coroutine context keys, as the renamed package ae.
package ae

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

object d_2 {
    @JvmField
    val a = ContinuationInterceptor.Key
}

object h_2 {
    @JvmField
    val a = EmptyCoroutineContext
}
