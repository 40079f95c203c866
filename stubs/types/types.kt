// Element types of the merged serialization helpers.
package types

object ElementTypes {
    @JvmField
    val standard = "standard"
}
