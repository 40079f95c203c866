// Stand-in for Firestore's signed-in user.
package com.google.firebase.firestore.auth

class User(@JvmField val uid: String?)
