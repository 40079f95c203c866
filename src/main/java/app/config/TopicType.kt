/*
 * The remote config topics, each paired with the snake_case name that topicName returns.
 */
package app.config

enum class TopicType(private val topic: String) {
    UiConfig("ui_config"),
    SubscriberDimensions("subscriber_dimensions");

    fun topicName(): String = topic
}
