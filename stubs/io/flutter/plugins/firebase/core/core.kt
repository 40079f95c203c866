// Stand-in for the FlutterFire core plugin: deleting an app completes at once.
package io.flutter.plugins.firebase.core

import com.google.android.gms.tasks.TaskCompletionSource

object FlutterFirebaseCorePlugin {
    @JvmStatic
    fun k(source: TaskCompletionSource<Any?>, appName: String) = source.setResult(null)
}
