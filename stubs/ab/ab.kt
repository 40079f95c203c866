// Stand-in for the purchases SDK's paywall asset storage and loaders.
package ab

class j_2(vararg parts: Any?)

class y(vararg parts: Any?)

class o_2
