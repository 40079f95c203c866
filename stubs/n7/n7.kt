// Stand-in for the purchases SDK's file repository.
package n7

class k_2(vararg parts: Any?)
