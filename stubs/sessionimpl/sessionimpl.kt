// Stand-in for a session bound to one client.
package sessionimpl

import session.Session

class SessionImpl(@JvmField val client: Any?) : Session
