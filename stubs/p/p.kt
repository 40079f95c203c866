// Stand-in for the purchases SDK's customer-info, identity and restore helpers.
package p

class h3_2(vararg parts: Any?)
