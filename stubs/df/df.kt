// Stand-in for kotlinx.coroutines' IO dispatcher under its shrunk name.
package df

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object d_2 {
    @JvmField
    val c: CoroutineDispatcher = Dispatchers.IO
}
