// The routine type a flow step of the merged helpers runs.
package base

/** What a merged flow step runs: a task, a predicate or a store action. */
typealias Routine = Any
