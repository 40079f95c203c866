package app.core

class f3_2(@JvmField val a: Any?, @JvmField val b: Any?, kind: Int)
