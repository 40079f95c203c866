package app.core

class a3_2(@JvmField val a: Boolean, @JvmField val b: Any?)
