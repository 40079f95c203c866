// Storage failure of the merged data store helpers.
// Also a file with its hash, and the database a flow queries.
package db

class StorageException(message: String, cause: Throwable? = null) : Exception(message, cause)

/** A file with its hash. */
data class b(val a: java.io.File, val b: String)

/** A database whose queries may run in one transaction at a time. */
class Store {
    fun <T> runInTransaction(body: () -> T): T = synchronized(this) { body() }
}
