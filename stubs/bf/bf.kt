// Stand-in for the purchases SDK's date provider.
package bf

class u_2(kind: Int)
