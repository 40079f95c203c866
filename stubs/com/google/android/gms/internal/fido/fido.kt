// Stand-in for Google Play services' FIDO client and its remote service.
package com.google.android.gms.internal.fido

fun interface zzs {
    fun zzc(callback: e8.b, request: Any?)
}

class zzp(private val service: zzs) {
    fun getService(): Any = service
}
