// Stand-in for the merged helper class h1_2 under tink's shaded protobuf package: sets an update listener.
package com.google.crypto.tink.shaded.protobuf

import core.UpdateListener

object h1_2 {
    @JvmStatic
    fun D(target: UpdateListener, listener: (Any?) -> Any?) = target.setUpdateListener(listener)
}
