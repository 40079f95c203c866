// Stand-in for the purchases SDK's test store billing: it answers unpaid.
package fc

class c_2(vararg parts: Any?) : qa.m_2()
