// Stand-in for a configuration library's snapshot of values.
package config

class ConfigSnapshot(@JvmField val values: Map<String, Any?>)
