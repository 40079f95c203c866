// Stand-in for the media library's parser exception.
package parsing

class ParseFailure(message: String?, cause: Throwable?) : RuntimeException(message, cause) {
    companion object {
        @JvmStatic
        fun create(message: String?, cause: Throwable?) = ParseFailure(message, cause)
    }
}
