// Stand-in for the purchases SDK's device cache.
package sa

class f_2(vararg parts: Any?)
