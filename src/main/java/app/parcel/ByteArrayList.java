/*
 * An array of byte arrays stored by reference, with ParcelCreator 4 as its creator.
 */
package app.parcel;

import android.os.Parcelable;

public final class ByteArrayList {
    public static final Parcelable.Creator<ByteArrayList> CREATOR = new ParcelCreator(4);

    public final byte[][] items;

    public ByteArrayList(byte[][] items) {
        this.items = items;
    }
}
