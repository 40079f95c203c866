/*
 * Returns a snapshot picked by kind. For kind 0 it is the manager's fetched flag; for the others
 * it is a new map or list, so later changes to the source don't show in the result.
 */
package app.config

import app.core.h1_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Kind 0 tells whether the remote config has been fetched; 5, 6 and 7 copy a source's map; others copy a list. */
class SnapshotTask(private val payload: Any?, completion: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        0 -> (payload as RemoteConfigManager).fetched
        5 -> LinkedHashMap((payload as fa.t_2).a)
        6 -> LinkedHashMap((payload as h1_2).a())
        7 -> LinkedHashMap((payload as fa.d1_2).a)
        else -> (payload as List<*>).toList()
    }
}
