// Stand-in for the purchases SDK's lifecycle-bound state.
package kc

class m_2(lifecycle: Any?)
