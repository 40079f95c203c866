// Stand-in for the purchases SDK's request interceptor type.
package wa

interface a_2
