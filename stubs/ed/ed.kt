// Stand-in for the purchases SDK's billing client factory and cache file.
package ed

import java.io.File

class c_2 {
    @JvmField
    var a: Any? = null

    @JvmField
    var b_3: Any? = null

    constructor(kind: Int)

    constructor(dir: File, name: String, create: Boolean) {
        a = File(dir, name)
    }
}
