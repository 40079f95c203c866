// Stand-in for a network client's request handler, as the renamed package ke.
// Also the purchases SDK's configure extras.
package ke

interface l

class a_2
