/*
 * A base URL with optional fallback base URLs, none by default.
 */
package app.network

class AppConfig(@JvmField val baseUrl: String, @JvmField val fallbackBaseUrls: List<String> = emptyList())
