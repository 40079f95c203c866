package app.core

class i3_2(arity: Int, @JvmField val receiver: Any?, owner: Class<*>, @JvmField val name: String, signature: String, flags: Int)
