// Stand-in for the Kotlin runtime's function interfaces, as the package functions.
package functions

interface TriFunction {
    fun invoke(p1: Any?, p2: Any?, p3: Any?): Any?
}
