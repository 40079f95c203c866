// Stand-in for the purchases SDK's purchase callbacks and the listener registry they forward to.
package vb

import app.core.h1_2
import app.core.x2

interface c_2 {
    fun a(error: x2)

    fun p(result: fa.t_2)
}

interface b {
    fun k(listener: h1_2)
}

class i_2 {
    private val listeners = ArrayList<h1_2>()

    fun j(listener: h1_2) {
        listeners.add(listener)
    }

    fun a(error: x2) {
        for (listener in listeners) listener.a(error)
    }
}
