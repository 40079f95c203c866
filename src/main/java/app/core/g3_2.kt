package app.core

class g3_2(@JvmField val a: Any?, kind: Int)
