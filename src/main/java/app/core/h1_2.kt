package app.core

fun interface h1_2 {
    fun a(error: x2)
}
