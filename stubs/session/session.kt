// Stand-in for the media library's parsed RTSP Session header.
// Also a session provider: builds a session on a client.
package session

class SessionHeader(@JvmField val id: Any?, @JvmField val timeoutMs: Long)

interface Session

interface SessionProvider {
    fun createSession(tag: String): Session
}
