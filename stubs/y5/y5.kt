// Stand-in for the purchases SDK's lifecycle helper.
package y5

class g_2(application: Any?)
