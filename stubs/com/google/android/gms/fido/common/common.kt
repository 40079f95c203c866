// Stand-in for Google Play services' FIDO common types: the authenticator transports, read from parcels by name.
package com.google.android.gms.fido.common

import android.os.BadParcelableException
import android.os.Parcel
import android.os.Parcelable

enum class Transport(private val text: String) {
    USB("usb"), NFC("nfc"), BLE("ble"), SMART_CARD("smart-card"), HYBRID("hybrid"), INTERNAL("internal");

    override fun toString() = text

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Transport> {
            override fun createFromParcel(p: Parcel): Transport {
                val text = p.readString()
                return entries.firstOrNull { it.text == text } ?: throw BadParcelableException("Unknown transport $text")
            }

            override fun newArray(size: Int) = arrayOfNulls<Transport>(size)
        }
    }
}
