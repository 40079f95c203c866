// Stand-in for the purchases SDK's lazily made IO dispatcher, as the renamed package tb.
package tb

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object d_2 {
    @JvmField
    val a: Lazy<CoroutineDispatcher> = lazy { Dispatchers.IO }
}
