// The coroutine context under the merged helpers' name.
package contexts

typealias ExecutionContext = kotlin.coroutines.CoroutineContext
