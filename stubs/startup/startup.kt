// Stand-in for an app initializer that runs its init tasks on its executor.
package startup

import java.util.concurrent.Executor

class AppInitializer(@JvmField val executor: Executor) {
    companion object {
        @JvmStatic
        fun start(initializer: AppInitializer, task: Runnable) = initializer.executor.execute(task)
    }
}
