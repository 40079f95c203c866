/*
 * Bundles the remote config with the UI config repository and the workflow resolver that a
 * SectionUpdate changes. syncSection runs the update only when config.topics holds the given name.
 */
package app.remote

import app.config.RemoteConfig
import app.uiconfig.UiConfigRepository
import workflow.WorkflowResolver

/** Hands each synced remote config section to the part of the app that uses it. */
class ConfigSync(
    @JvmField val config: RemoteConfig,
    @JvmField val uiConfig: UiConfigRepository,
    @JvmField val workflows: WorkflowResolver,
) {
    companion object {
        @JvmStatic
        suspend fun syncSection(sync: ConfigSync, name: String, update: SectionUpdate) {
            sync.config.topics[name]?.let { update(it) }
        }
    }
}
