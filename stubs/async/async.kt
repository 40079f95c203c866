// Future type of the merged concurrency helpers.
package async

typealias PendingFuture = java.util.concurrent.Future<*>
