/*
 * Runs a task at once on the executor when its delay is zero. Otherwise it schedules the task
 * after that many milliseconds.
 */
package app.concurrent

import app.sdk.Delay
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/** Runs the backend tasks on its own executor, after their delay. */
class WorkQueue(val executor: ScheduledExecutorService) {
    fun post(task: Runnable, delay: Delay) {
        if (delay.millis == 0L) executor.execute(task) else executor.schedule(task, delay.millis, TimeUnit.MILLISECONDS)
    }
}
