// Stand-in for kotlinx.coroutines' job and scope factories under their shrunk names.
package we

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

typealias w1_2 = Job

object c0_2 {
    @JvmStatic
    fun e(): Job = SupervisorJob()

    @JvmStatic
    fun c(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
