package app.config

enum class TopicType(private val topic: String) {
    UiConfig("ui_config");

    fun topicName(): String = topic
}
