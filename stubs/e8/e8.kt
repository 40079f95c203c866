// Stand-in for Google Play services' FIDO client and the callback that completes a call's task.
package e8

import com.google.android.gms.tasks.TaskCompletionSource

class a_2

class b(private val source: TaskCompletionSource<*>) {
    @Suppress("UNCHECKED_CAST")
    fun a(result: Any?) {
        (source as TaskCompletionSource<Any?>).setResult(result)
    }
}
