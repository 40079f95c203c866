package wrapper

/**
 * Wraps a string; equality, hash code and string form all come from the wrapped value.
 */
class StringHolder(@JvmField val value: String) {
    /**
     * Only another StringHolder can be equal; a bare String never is.
     */
    override fun equals(other: Any?): Boolean = (other is StringHolder && value == other.value)
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = value
}
