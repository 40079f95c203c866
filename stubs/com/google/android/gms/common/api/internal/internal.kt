// Stand-in for Google Play services' API internals: the remote call of a client.
package com.google.android.gms.common.api.internal

interface u_2 {
    fun accept(o: Any?, o2: Any?)
}
