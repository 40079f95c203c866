/*
 * Holds a username and a password as two public final String fields.
 */
package app.purchases

class Credentials(@JvmField val username: String, @JvmField val password: String)
