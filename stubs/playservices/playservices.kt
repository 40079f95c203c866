// Stand-in for Google Play services' availability and API exceptions.
package playservices

class GoogleApiException(message: String) : Exception(message)

class GoogleNotAvailableException : Exception("Google Play services not installed")
