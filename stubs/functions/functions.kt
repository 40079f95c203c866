// Stand-in for the Kotlin runtime's function interfaces, as the package functions.
package functions

fun interface KeyFunction {
    fun invoke(value: Any?): Any?
}
