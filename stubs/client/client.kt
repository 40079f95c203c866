// Stand-in for the holder of a session's client.
package client

fun interface ClientHolder {
    fun getClient(): Any?
}
