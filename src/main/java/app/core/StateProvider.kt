/*
 * Holds a mutable state that stays null until something assigns it.
 */
package app.core

class StateProvider {
    @JvmField
    var state: PurchasesState? = null
}
