// Stand-in for the media library's utilities: time conversion.
package media

object ArrayUtil {
    /** Milliseconds to microseconds; the unset time stays unset. */
    @JvmStatic
    fun toMicros(ms: Long) = if (ms == -9223372036854775807L) ms else ms * 1000
}
