// Stand-in for the plugin's update observer: sends each update to its event sink.
package observers

import channels.EventSink

class ObserverWrapper(@JvmField val sink: EventSink, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(update: Any?): Any? = sink.send(update)
}
