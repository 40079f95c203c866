/*
 * Builds a user's attributes path, URI-encoding the id so that a slash in it stays inside one path
 * segment.
 */
package app.endpoints

class UserEndpoint(val userId: String) {
    val path: String get() = "/subscribers/" + android.net.Uri.encode(userId) + "/attributes"
}
