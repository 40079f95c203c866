// Stand-in for the work library's serial executor: runs queued tasks one at a time on the given executor.
// Also Room's query callable.
package work

import app.tasks.DispatchTask
import java.util.ArrayDeque
import java.util.concurrent.Executor

class QueuedExecutor(private val executor: Executor) : Executor {
    private val tasks = ArrayDeque<Runnable>()
    private var active: Runnable? = null

    @Synchronized
    override fun execute(command: Runnable) {
        tasks.add(DispatchTask(28, this, command))
        if (active == null) runNext()
    }

    @Synchronized
    fun runNext() {
        active = tasks.poll()
        active?.let(executor::execute)
    }
}

fun interface StoreAction {
    fun call(): Any?
}
