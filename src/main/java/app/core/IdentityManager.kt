/*
 * Holds the current app user in a volatile field, so every thread sees the latest value.
 */
package app.core

class IdentityManager(appUserId: String) {
    @Volatile
    private var user = AppUser(appUserId)

    fun current(): AppUser = user

    class AppUser(@JvmField val userId: String)
}
