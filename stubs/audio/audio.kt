// Stand-in for the media player's audio renderer and its event dispatcher.
package audio

import android.os.Handler

class EventDispatcher(@JvmField val handler: Handler?, @JvmField val listener: ((Exception) -> Unit)?)

class AudioRenderer(@JvmField val eventDispatcher: EventDispatcher)

class SinkErrorTask(@JvmField val dispatcher: EventDispatcher, @JvmField val error: Exception, @JvmField val kind: Int) : Runnable {
    override fun run() {
        dispatcher.listener?.invoke(error)
    }
}
