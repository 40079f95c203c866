// Stand-in for the purchases SDK's request interceptors.
package p9

class i_2(vararg parts: Any?) : wa.a_2

class j_2(vararg parts: Any?) : wa.a_2
