/*
 * Two byte arrays stored by reference, not copied. Its creator is ParcelCreator 24.
 */
package app.parcel;

import android.os.Parcelable;

public final class BytePairRecord {
    public static final Parcelable.Creator<BytePairRecord> CREATOR = new ParcelCreator(24);

    public final byte[] a;
    public final byte[] b;

    public BytePairRecord(byte[] a, byte[] b) {
        this.a = a;
        this.b = b;
    }
}
