// Stand-in for the purchases SDK's Amazon billing, which answers unpaid, and its cache updater.
package ja

class h_2(vararg parts: Any?) : qa.m_2()

class j_2(vararg parts: Any?)
