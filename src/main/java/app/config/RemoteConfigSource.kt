package app.config

/** Where remote config is read from. */
interface RemoteConfigSource
