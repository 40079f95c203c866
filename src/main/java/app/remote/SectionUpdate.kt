/*
 * Any kind other than 0 takes the replace branch. Kind 0 ignores the section and refreshes with
 * the config's generation as read at call time.
 */
package app.remote

import app.config.UiConfigMap
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.Continuation

/** Kind 0 refreshes the UI config, kind 1 replaces the workflow bodies. */
class SectionUpdate(val sync: ConfigSync, val completion: Continuation<*>?, val kind: Int) : suspend (UiConfigMap) -> Unit {
    override suspend fun invoke(section: UiConfigMap) {
        if (kind == 0) {
            sync.uiConfig.refreshPart(sync.config.generation.get())
        } else {
            // Code that reads bodies under the same mutex never sees the map half replaced.
            sync.workflows.mutex.withLock {
                sync.workflows.bodies.clear()
                sync.workflows.bodies.putAll(section.items)
            }
        }
    }
}
