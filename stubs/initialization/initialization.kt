// Stand-in for the init task that tells its callback the application is initialized.
package initialization

import android.app.Application
import core.InitCallback

class InitTask(@JvmField val owner: Any?, @JvmField val application: Application, @JvmField val callback: InitCallback) : Runnable {
    override fun run() = callback.onInitialized(application)
}
