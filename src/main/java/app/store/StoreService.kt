package app.store

/** The store's backend calls: the keyed call queue and the share sessions. */
class StoreService(val queue: CallQueue, val sharing: Sharing)
