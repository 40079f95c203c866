// Stand-in for the purchases SDK's diagnostics synchronizer.
package b9

class i_2(vararg parts: Any?)
