// Stand-in for the billing store's subscription replacement modes, as the package store.
package store

enum class ReplacementMode { FIRST, SECOND, THIRD, FOURTH, FIFTH }
