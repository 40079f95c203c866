// Stand-in for the Kotlin runtime's array helpers, as the package arrays.
package arrays

object ArrayLists {
    @JvmStatic
    fun asList(array: Array<out Any?>): List<Any?> = array.asList()
}
