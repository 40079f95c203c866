// Diagnostics event of the merged purchases helpers.
package events

class Event(@JvmField val name: String)
