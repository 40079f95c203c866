// Stand-in for a network client's request handler, as the renamed package ke.
// Also the purchases SDK's configure extras.
package ke

interface l

class a_2

typealias p_2 = Function2<Any?, Any?, Any?>
