// Stand-in for the media library's argument and state checks.
package validation

object Checks {
    @JvmStatic
    fun checkArgument(expression: Boolean) = require(expression)

    @JvmStatic
    fun checkState(expression: Boolean) = check(expression)
}
