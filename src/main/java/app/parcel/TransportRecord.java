/*
 * Holds a String id, a byte array and a list of FIDO Transport values. The constructor stores the
 * array and the list as given, without copying them. Its creator is a ParcelCreator built with 7.
 */
package app.parcel;

import android.os.Parcelable;

import com.google.android.gms.fido.common.Transport;

import java.util.ArrayList;

public final class TransportRecord {
    public static final Parcelable.Creator<TransportRecord> CREATOR = new ParcelCreator(7);

    public final String id;
    public final byte[] sig;
    public final ArrayList<Transport> transports;

    public TransportRecord(String id, byte[] sig, ArrayList<Transport> transports) {
        this.id = id;
        this.sig = sig;
        this.transports = transports;
    }
}
