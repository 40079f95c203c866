/*
 * Wraps a block so the static run can invoke it.
 */
package app.config

class QueuedTask(private val block: () -> Unit) {
    companion object {
        @JvmStatic
        fun run(task: QueuedTask) = task.block()
    }
}
