// Stand-in for the FlutterFire database plugin: its cleanup completes at once; a transaction hands its result on.
package io.flutter.plugins.firebase.database

import com.google.android.gms.tasks.TaskCompletionSource

class FirebaseDatabasePlugin {
    companion object {
        @JvmStatic
        fun j(plugin: FirebaseDatabasePlugin, source: TaskCompletionSource<Any?>) = source.setResult(null)
    }
}

class TransactionExecutor {
    @JvmField
    val completion = TaskCompletionSource<Map<*, *>>()

    companion object {
        @JvmStatic
        fun a(executor: TransactionExecutor, result: Map<*, *>) = executor.completion.setResult(result)
    }
}
