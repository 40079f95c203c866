// Stand-in for AndroidX's component activity, its lifecycle and the back-event dispatcher observer it registers.
package components

import android.app.Activity

class EventDispatcher

class DispatcherObserver(@JvmField val kind: Int, @JvmField val dispatcher: EventDispatcher, @JvmField val activity: HostActivity)

class ObserverRegistry {
    @JvmField
    val observers = ArrayList<DispatcherObserver>()

    fun a(observer: DispatcherObserver) {
        observers.add(observer)
    }
}

open class HostActivity : Activity() {
    private val registry = ObserverRegistry()

    fun getLifecycle() = registry
}
