// Stand-in for a network client's request handler, as the renamed package ke.
package ke

interface l
