// Stand-in for the purchases SDK's configure extras.
package ke

class a_2
