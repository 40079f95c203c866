// Stand-in for the AndroidX handler compat helper: an async handler on a looper.
package oscompat

import android.os.Handler
import android.os.Looper

object HandlerFactory {
    /**
     * This stub calls Handler.createAsync directly, and that method exists only from API 28;
     * HandlerCompat falls back to other Handler constructors on older versions.
     */
    @JvmStatic
    fun createAsync(looper: Looper): Handler = Handler.createAsync(looper)
}
