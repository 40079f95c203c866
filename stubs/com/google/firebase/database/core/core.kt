// Stand-in for Firebase Realtime Database's token provider listener.
package com.google.firebase.database.core

interface TokenProvider {
    fun interface TokenChangeListener {
        fun onTokenChange(token: String?)
    }
}
