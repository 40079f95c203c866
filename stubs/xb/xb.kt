// Stand-in for the purchases SDK's app lifecycle tracker.
package xb

class i_2(application: Any?)
