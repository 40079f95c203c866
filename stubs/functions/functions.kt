// Function type of the merged helpers: one argument, one result.
package functions

typealias UnaryFunction = (Any?) -> Any?
