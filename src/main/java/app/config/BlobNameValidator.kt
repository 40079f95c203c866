/*
 * Accepts only names made of ASCII letters, digits, underscore and hyphen. An empty name fails,
 * because the pattern needs at least one character.
 */
package app.config

/** Tells a remote config blob name that may be stored as a file name. */
class BlobNameValidator {
    fun isValid(name: String): Boolean = name.matches(Regex("[A-Za-z0-9_-]+"))

    companion object {
        @JvmField
        val INSTANCE = BlobNameValidator()
    }
}
