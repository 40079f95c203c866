// Stand-in for the FlutterFire auth plugin: its reinitialization completes at once.
package io.flutter.plugins.firebase.auth

import com.google.android.gms.tasks.TaskCompletionSource

class FlutterFirebaseAuthPlugin {
    companion object {
        @JvmStatic
        fun I(plugin: FlutterFirebaseAuthPlugin, source: TaskCompletionSource<Any?>) = source.setResult(null)
    }
}
