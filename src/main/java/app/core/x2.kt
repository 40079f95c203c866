package app.core

class x2(@JvmField val a: y2, @JvmField val b: String?)
