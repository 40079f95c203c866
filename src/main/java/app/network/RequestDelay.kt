/*
 * forState picks the 2000 ms wait when delayed is true, and no wait otherwise.
 */
package app.network

enum class RequestDelay(@JvmField val millis: Long) {
    NONE(0),
    DEFAULT(2000);

    companion object {
        @JvmStatic
        fun forState(delayed: Boolean): RequestDelay = if (delayed) DEFAULT else NONE
    }
}
