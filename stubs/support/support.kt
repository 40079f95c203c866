// Stand-in for kotlinx.coroutines' thread context count, as the package support.
package support

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

object ContextElements {
    @JvmStatic
    fun countOf(context: CoroutineContext): Any = context.fold(0) { count, element -> if (element is ThreadContextElement<*>) count + 1 else count }
}
