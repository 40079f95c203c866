// Stand-in for the purchases plugin's init callback and the SDK object that takes an update listener.
package core

import android.app.Application

fun interface InitCallback {
    fun onInitialized(application: Application)
}

fun interface UpdateListener {
    fun setUpdateListener(listener: (Any?) -> Any?)
}
