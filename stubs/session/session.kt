// Stand-in for a session provider: builds a session on a client.
package session

interface Session

interface SessionProvider {
    fun createSession(tag: String): Session
}
