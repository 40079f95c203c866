// Stand-in for the purchases SDK's storage, billing, request and config helpers.
package k9

class f_2(vararg parts: Any?)
