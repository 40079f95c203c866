package app.config

/** Sends the pending subscriber attributes of [store] through the backend dispatcher that [host] holds. */
class AttributesSyncer(val store: Any, val host: Any)
