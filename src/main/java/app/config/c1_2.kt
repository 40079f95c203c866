package app.config

/** A fetched remote config: its topics. */
class c1_2(@JvmField val a: Map<TopicType, UiConfigMap>)
