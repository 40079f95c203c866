// Stand-in for the serialization library's errors, as the package errors.
package errors

class NotSupportedError(message: String) : RuntimeException(message)
