/*
 * startSession checks and sets started in one synchronized step: the first call for each host
 * succeeds, and every later one throws o_2.
 */
package app.widget

import ye.o_2

/** The session that serves a list widget's items; it starts once. */
class ListSessionHost {
    @Volatile
    var started = false
        private set

    companion object {
        @JvmStatic
        @Synchronized
        fun startSession(host: ListSessionHost) {
            if (host.started) throw o_2("Session already started")
            host.started = true
        }
    }
}
