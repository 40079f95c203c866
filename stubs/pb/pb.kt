// Stand-in for the purchases SDK's Play Store billing: it answers unpaid.
package pb

class m_2(vararg parts: Any?) : qa.m_2()
