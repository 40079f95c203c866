package app.core

class c3_2(@JvmField val a: Any?, @JvmField val b: Any?)
