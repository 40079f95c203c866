// Stand-in for a renamed library type a list holder is built with.
package oe

class d_2
