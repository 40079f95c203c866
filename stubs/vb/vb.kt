// Stand-in for the purchases SDK's purchase callbacks and the listener registry they forward to.
package vb

import app.core.PurchaseError
import app.core.h1_2

interface c_2 {
    fun a(error: PurchaseError)

    fun p(result: fa.t_2)
}

interface b {
    fun k(listener: h1_2)
}

class i_2 {
    @JvmField
    val listeners = ArrayList<h1_2>()

    @JvmField
    var error: PurchaseError? = null

    fun j(listener: h1_2) {
        listeners.add(listener)
    }

    fun a(error: PurchaseError) {
        this.error = error
    }
}
