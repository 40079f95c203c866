/*
 * Two strings of the same type, so callers must pass a before b. Its creator is ParcelCreator 15.
 */
package app.parcel;

import android.os.Parcelable;

public final class PairRecord {
    public static final Parcelable.Creator<PairRecord> CREATOR = new ParcelCreator(15);

    public final String a;
    public final String b;

    public PairRecord(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
