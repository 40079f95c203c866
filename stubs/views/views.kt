// Shared transition names of the merged view helpers.
package views

object TransitionRegistry {
    @JvmField
    val names = HashSet<String>()
}
