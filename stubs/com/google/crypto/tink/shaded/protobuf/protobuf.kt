// Stand-in for Room's query helper under its shrunk name: runs a query on the database, in a transaction when asked.
package com.google.crypto.tink.shaded.protobuf

import db.Store
import work.StoreAction

object h1_2 {
    @JvmStatic
    fun H(store: Store, inTransaction: Boolean, action: StoreAction): Any? =
        if (inTransaction) store.runInTransaction { action.call() } else action.call()
}
