/*
 * Five byte arrays stored by reference in constructor order, with ParcelCreator 26 as creator. A
 * caller who edits one of the arrays afterwards changes what this record holds.
 */
package app.parcel;

import android.os.Parcelable;

public final class FiveBlobRecord {
    public static final Parcelable.Creator<FiveBlobRecord> CREATOR = new ParcelCreator(26);

    public final byte[] b1;
    public final byte[] b2;
    public final byte[] b3;
    public final byte[] b4;
    public final byte[] b5;

    public FiveBlobRecord(byte[] b1, byte[] b2, byte[] b3, byte[] b4, byte[] b5) {
        this.b1 = b1;
        this.b2 = b2;
        this.b3 = b3;
        this.b4 = b4;
        this.b5 = b5;
    }
}
