// Stand-in for a renamed library type a holder is built with.
package u1

class g_2
