// Stand-in for the purchases SDK's customer-info updater and sync helpers.
package ba

class f_2(vararg parts: Any?)

class g_2(vararg parts: Any?)
