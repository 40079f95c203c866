// Stand-in for the purchases SDK's store helper.
package eb

class a_2(vararg parts: Any?)
