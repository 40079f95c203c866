// Stand-in for the media player's log helper, writing to android.util.Log.
package mediautil

import android.util.Log

object AudioLog {
    @JvmStatic
    fun error(tag: String, message: String, error: Throwable?) {
        Log.e(tag, message, error)
    }
}
