// Stand-in for a library's value type, as the renamed package p4.
package p4

class r_2
