// Stand-in for Google Play services' measurement log callback.
package com.google.android.gms.internal.measurement

interface zzr {
    fun zza(i: Int, s: String?, list: List<Any?>, z: Boolean, z2: Boolean)
}
