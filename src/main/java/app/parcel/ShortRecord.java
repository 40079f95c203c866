/*
 * Carries an int id and two short values in final fields; its Parcelable.Creator is a shared
 * ParcelCreator built with 20.
 */
package app.parcel;

import android.os.Parcelable;

public final class ShortRecord {
    public static final Parcelable.Creator<ShortRecord> CREATOR = new ParcelCreator(20);

    public final int id;
    public final short a;
    public final short b;

    public ShortRecord(int id, short a, short b) {
        this.id = id;
        this.a = a;
        this.b = b;
    }
}
