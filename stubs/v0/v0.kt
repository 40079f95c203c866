// Stand-in for the Kotlin collection helper that lists an array.
package v0

object a_2 {
    @JvmStatic
    fun <T> x(array: Array<T>): List<T> = array.asList()
}
