// Stand-in for the purchases SDK's identity manager.
package ub

class i_2(vararg parts: Any?)
