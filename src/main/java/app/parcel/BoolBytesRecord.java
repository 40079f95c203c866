/*
 * A flag and a byte array stored by reference, so changes a caller makes to the array show here.
 * Its creator is ParcelCreator 25.
 */
package app.parcel;

import android.os.Parcelable;

public final class BoolBytesRecord {
    public static final Parcelable.Creator<BoolBytesRecord> CREATOR = new ParcelCreator(25);

    public final boolean flag;
    public final byte[] data;

    public BoolBytesRecord(boolean flag, byte[] data) {
        this.flag = flag;
        this.data = data;
    }
}
