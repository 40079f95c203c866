package app.core

class u4_2 {
    @JvmField
    var a: t4_2? = null
}
