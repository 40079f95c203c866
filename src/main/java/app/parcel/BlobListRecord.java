/*
 * Holds three byte arrays and a string array with ParcelCreator 27 as creator. The arrays are
 * stored by reference, so a caller's later changes to them show through the fields.
 */
package app.parcel;

import android.os.Parcelable;

public final class BlobListRecord {
    public static final Parcelable.Creator<BlobListRecord> CREATOR = new ParcelCreator(27);

    public final byte[] b1;
    public final byte[] b2;
    public final byte[] b3;
    public final String[] strings;

    public BlobListRecord(byte[] b1, byte[] b2, byte[] b3, String[] strings) {
        this.b1 = b1;
        this.b2 = b2;
        this.b3 = b3;
        this.strings = strings;
    }
}
