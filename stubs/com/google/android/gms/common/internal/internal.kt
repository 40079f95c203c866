// Stand-in for Google Play services' internal request parcel sent by a service call.
package com.google.android.gms.common.internal

import android.os.Parcel
import android.os.Parcelable

class v_2(@JvmField val code: Int) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(code)
}
