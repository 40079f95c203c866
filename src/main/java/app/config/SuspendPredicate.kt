/*
 * A suspending single-method function over any value, which a lambda can implement.
 */
package app.config

fun interface SuspendPredicate {
    suspend fun invoke(value: Any?): Any?
}
