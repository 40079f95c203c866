// Stand-in for kotlinx.coroutines' job and scope factories under their shrunk names.
// Also its blocking run: the result holder, the coroutine it starts and the blocking wait.
package we

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

typealias w1_2 = Job

typealias x = CoroutineContext

typealias b0 = CoroutineStart

class a0_2(private val context: CoroutineContext) {
    fun b(): CoroutineContext = context
}

object m0_2 {
    @JvmField
    val a: CoroutineDispatcher = Dispatchers.Default
}

/** Where a blocking run leaves its result: [C] tells whether it is there, [t] gives it. */
class EventLoop {
    @JvmField
    val a = CompletableDeferred<Any?>()

    fun C(): Boolean = a.isCompleted

    fun t(): Any? = a.getCompleted()
}

abstract class a_2(private val context: CoroutineContext) {
    fun U(start: CoroutineStart, receiver: Any?, block: suspend CoroutineScope.() -> Unit) {
        CoroutineScope(context).launch(start = start, block = block)
    }
}

class v1_2(context: CoroutineContext, active: Boolean) : a_2(context)

object c0_2 {
    @JvmStatic
    fun e(): Job = SupervisorJob()

    @JvmStatic
    fun c(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun b(): EventLoop = EventLoop()

    @JvmStatic
    fun n(context: CoroutineContext, added: CoroutineContext, flag: Boolean): CoroutineContext = context + added

    @JvmStatic
    fun B(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?): Any? = runBlocking(context, block)
}
