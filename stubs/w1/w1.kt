// Stand-in for the purchases SDK's billing bridge.
package w1

class k0_2(vararg parts: Any?)
