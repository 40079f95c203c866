// Stand-in for kotlinx.coroutines' context join and the purchases SDK's store logger lookup.
package w9

import kotlin.coroutines.CoroutineContext

object c0_2 {
    @JvmStatic
    fun K(a: CoroutineContext, b: CoroutineContext): CoroutineContext = a + b

    @JvmStatic
    fun o(store: Any?): qa.i0_2 = qa.i0_2()
}
