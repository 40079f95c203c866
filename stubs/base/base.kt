// Key and value pair of the merged helpers.
package base

typealias KeyValue<A, B> = Pair<A, B>
