// Stand-in for the shipped libraries' error logging helpers.
package util

import android.util.Log

object ErrorLogger {
    @JvmStatic
    fun log(error: Throwable) {
        Log.e("ErrorLogger", error.message, error)
    }
}
