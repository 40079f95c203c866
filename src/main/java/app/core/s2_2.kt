package app.core

class s2_2(@JvmField val a: fa.r4_2)
