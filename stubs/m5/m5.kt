// Stand-in for the window library's layout-info callback, as the renamed package m5.
package m5

fun interface b {
    fun invoke(value: Any)
}
