// Stand-in for a library value type, as the renamed package x4.
package x4

class b
