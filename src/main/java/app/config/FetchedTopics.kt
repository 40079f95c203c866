package app.config

/** A fetched remote config: its topics. */
class FetchedTopics(@JvmField val topics: Map<TopicType, UiConfigMap>)
