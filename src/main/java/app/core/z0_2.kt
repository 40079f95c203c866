package app.core

interface z0_2 {
    fun b(tag: String, message: String?)

    fun c(message: String?, throwable: Throwable?)

    fun d(tag: String, message: String?)

    fun e(tag: String, message: String?)

    fun f(tag: String, message: String?)
}
