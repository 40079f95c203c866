// Stand-in for the purchases SDK's locale provider.
package s6

class t_2(context: Any?)
