// Stand-in for the Galaxy store's billing mode.
package nb

enum class c_2 { PRODUCTION }
