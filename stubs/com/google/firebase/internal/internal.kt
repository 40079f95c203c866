// Stand-in for Firebase's internal auth token result.
package com.google.firebase.internal

class InternalTokenResult(@JvmField val token: String?)
