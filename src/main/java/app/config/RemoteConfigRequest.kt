/*
 * Carries the base URL that RemoteConfigFetcher passes to the server with each blob name.
 */
package app.config

class RemoteConfigRequest(@JvmField val baseUrl: String)
