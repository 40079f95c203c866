// Stand-in for the purchases SDK's locale helper and offerings parser.
package w6

class a_2(vararg parts: Any?)
