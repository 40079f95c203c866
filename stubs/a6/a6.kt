// Stand-in for the purchases SDK's backend helper.
package a6

class c_2(vararg parts: Any?)
