// Stand-in for the shortened widget session failure.
package ye

class o_2(message: String) : Exception(message)
