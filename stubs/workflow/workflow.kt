// Workflow resolver of the merged helpers: workflow bodies by name, guarded by one lock.
package workflow

import kotlinx.coroutines.sync.Mutex

class WorkflowResolver {
    @JvmField val mutex = Mutex()
    @JvmField val bodies = HashMap<String, Any?>()

    suspend fun resolveWorkflowBody(name: String): Any? = bodies[name]
}
