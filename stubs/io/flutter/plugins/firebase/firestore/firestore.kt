// Stand-in for the FlutterFire Firestore plugin: termination completes at once; a result gets the given flag.
package io.flutter.plugins.firebase.firestore

import com.google.android.gms.tasks.TaskCompletionSource

class FlutterFirebaseFirestorePlugin {
    companion object {
        @JvmStatic
        fun L(plugin: FlutterFirebaseFirestorePlugin, source: TaskCompletionSource<Any?>) = source.setResult(null)

        @JvmStatic
        fun K(value: Boolean, result: GeneratedAndroidFirebaseFirestore.Result<Boolean>) = result.success(value)
    }
}

class GeneratedAndroidFirebaseFirestore {
    fun interface Result<T> {
        fun success(result: T)
    }
}
