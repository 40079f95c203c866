// Stand-in for a platform view overlay: keeps the last message applied to its view.
package overlay

import android.view.View

class OverlayController(@JvmField var view: View?) {
    @JvmField
    var disposed = false

    @JvmField
    var paused = false

    @JvmField
    var applied: Map<*, *>? = null

    fun update(message: Map<*, *>) {
        applied = message
    }
}
