// Stand-in for the merged helper class h1_2 under tink's shaded protobuf package: sets an update listener.
// Also Room's query helper: runs a query on the database, in a transaction when asked.
package com.google.crypto.tink.shaded.protobuf

import core.UpdateListener
import db.Store
import work.StoreAction

object h1_2 {
    @JvmStatic
    fun D(target: UpdateListener, listener: (Any?) -> Any?) = target.setUpdateListener(listener)

    @JvmStatic
    fun H(store: Store, inTransaction: Boolean, action: StoreAction): Any? =
        if (inTransaction) store.runInTransaction { action.call() } else action.call()
}
