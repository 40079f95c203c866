// Stand-in for the purchases SDK's date provider.
// Also a file logger's options.
package bf

class u_2(kind: Int) {
    @JvmField
    var a: Any? = null

    constructor(value: Any?, kind: Int, flag: Boolean) : this(kind) {
        a = value
    }
}
