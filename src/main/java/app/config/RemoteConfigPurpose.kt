package app.config

/** What a remote config source is read for. */
interface RemoteConfigPurpose
