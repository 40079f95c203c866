// Stand-in for the media library's parsed RTSP Session header.
package session

class SessionHeader(@JvmField val id: Any?, @JvmField val timeoutMs: Long)
