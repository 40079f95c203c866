package app.core

interface h1_2 {
    fun a(): Map<String, Any?> = emptyMap()
}
