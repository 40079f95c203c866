// Stand-in for the purchases SDK's events manager.
package va

class f1_2(vararg parts: Any?)
