package app.core

class f2_2(vararg parts: Any?)
