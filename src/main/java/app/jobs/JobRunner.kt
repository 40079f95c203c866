/*
 * Runs the jobs in list order on the calling thread and returns their results in the same order.
 */
package app.jobs

class JobRunner(jobs: List<() -> Any?>) {
    @JvmField val executor = Executor(jobs)

    class Executor(private val jobs: List<() -> Any?>) {
        fun execute(): List<Any?> = jobs.map { it() }
    }
}
