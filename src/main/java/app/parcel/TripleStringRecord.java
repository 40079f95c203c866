/*
 * Holds three Strings in final fields, in constructor order first, second, third; its
 * Parcelable.Creator is a ParcelCreator built with 10.
 */
package app.parcel;

import android.os.Parcelable;

public final class TripleStringRecord {
    public static final Parcelable.Creator<TripleStringRecord> CREATOR = new ParcelCreator(10);

    public final String first;
    public final String second;
    public final String third;

    public TripleStringRecord(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
