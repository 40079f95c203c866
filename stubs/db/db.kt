// Storage failure of the merged data store helpers.
package db

class StorageException(message: String, cause: Throwable? = null) : Exception(message, cause)
