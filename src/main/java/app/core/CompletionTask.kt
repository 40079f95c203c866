/*
 * Each call stores the result and then forwards it to the inner task, so every link in a chain
 * records the same value.
 */
package app.core

import app.store.StoreService

/** Completion of a queued call keyed by [first] and [second]: keeps the result and hands it to [inner]. */
class CompletionTask(val service: StoreService, val inner: CompletionTask?, val first: String?, val second: String) : (Any?) -> Unit {
    var result: Any? = null

    override fun invoke(result: Any?) {
        this.result = result
        inner?.invoke(result)
    }
}
