// Stand-in for the plugin's channel ends: an event sink and a log sink taking a map.
package channels

fun interface EventSink {
    fun send(value: Any?)
}

typealias LogSink = (Map<*, *>) -> Any?
