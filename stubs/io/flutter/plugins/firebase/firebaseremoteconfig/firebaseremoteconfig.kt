// Stand-in for the FlutterFire remote config plugin: its reinitialization completes at once.
package io.flutter.plugins.firebase.firebaseremoteconfig

import com.google.android.gms.tasks.TaskCompletionSource

class FirebaseRemoteConfigPlugin {
    companion object {
        @JvmStatic
        fun g(plugin: FirebaseRemoteConfigPlugin, source: TaskCompletionSource<Any?>) = source.setResult(null)
    }
}
