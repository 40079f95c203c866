// Stand-in for the purchases SDK's application-context holder.
package e2

import android.content.Context

class b {
    lateinit var a: Context

    constructor()

    constructor(context: Context, kind: Short) {
        a = context
    }
}
