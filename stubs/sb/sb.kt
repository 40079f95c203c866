// Stand-in for the Kotlin runtime's one-argument function type under its shrunk name.
package sb

typealias c_2 = (Any?) -> Any?
