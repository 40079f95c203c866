/*
 * Serializable remote settings: domain and manifest are required when decoding, while lists,
 * topics and the nullable ids fall back to empty values or null when absent.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class RemoteConfiguration(
    val domain: String,
    val subdomains: List<String> = emptyList(),
    val appUuid: String? = null,
    val manifest: String,
    val activeTopics: List<String> = emptyList(),
    val prefetchBlobs: List<String>  = emptyList(),
    val topics: Map<String, UiConfigMap> = emptyMap(),
    val stateHash: String? = null,
)
