// Stand-in for Room's query callable, as the package work.
package work

fun interface StoreAction {
    fun call(): Any?
}
