/*
 * Reads the current state once, transforms its data in the given context, and returns the
 * transformed data whether or not it was stored.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/** Writes the data [transform] makes of the store's current data, in [context], and moves the state one version on. */
class DataStoreWrite(
    private val store: t0.z_2,
    private val transform: suspend (Any?) -> Any?,
    private val context: CoroutineContext,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val current = store.h.b() as t0.d_2
        val data = withContext(context) { transform(current.b) }
        // Data equal to the old data is not written, so the version grows only on a real change:
        // version 3 becomes 4 after a change and stays 3 otherwise.
        if (data != current.b) {
            store.k = data
            store.h.c(t0.d_2(data, current.a + 1))
        }
        return data
    }
}
