// Stand-in for the purchases SDK's local store and cache helper.
package xa

class j1_2(vararg parts: Any?)

class u0_2(vararg parts: Any?)
