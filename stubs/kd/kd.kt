// Stand-in for a renamed library type a step table is built with.
package kd

class p_2
