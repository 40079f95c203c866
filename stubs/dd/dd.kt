// Stand-in for a library's deferred action, as the renamed package dd.
package dd

fun interface c_2 {
    fun invoke(): Any?
}
