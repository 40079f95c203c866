/*
 * Wraps a list of short records by reference, so additions to that list appear here as well. Its
 * creator is ParcelCreator 18.
 */
package app.parcel;

import android.os.Parcelable;

import java.util.ArrayList;

public final class ListRecord {
    public static final Parcelable.Creator<ListRecord> CREATOR = new ParcelCreator(18);

    public final ArrayList<ShortRecord> items;

    public ListRecord(ArrayList<ShortRecord> items) {
        this.items = items;
    }
}
