// Stand-in for Crashlytics' user metadata: keeps the rollouts state it is given.
package com.google.firebase.crashlytics.internal.metadata

class UserMetadata {
    @JvmField
    var rollouts: List<*>? = null

    companion object {
        @JvmStatic
        fun b(metadata: UserMetadata, rollouts: List<*>) {
            metadata.rollouts = rollouts
        }
    }
}
