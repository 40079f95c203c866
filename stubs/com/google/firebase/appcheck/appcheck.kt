// Stand-in for Firebase App Check's token result.
package com.google.firebase.appcheck

class AppCheckTokenResult(@JvmField val token: String)
