// Key and value pair of the merged helpers.
// Also the routine type a flow step runs.
package base

typealias KeyValue<A, B> = Pair<A, B>

/** What a merged flow step runs: a task, a predicate or a store action. */
typealias Routine = Any
