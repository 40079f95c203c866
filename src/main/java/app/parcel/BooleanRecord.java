/*
 * One immutable boolean, with ParcelCreator 2 as its creator.
 */
package app.parcel;

import android.os.Parcelable;

public final class BooleanRecord {
    public static final Parcelable.Creator<BooleanRecord> CREATOR = new ParcelCreator(2);

    public final boolean state;

    public BooleanRecord(boolean state) {
        this.state = state;
    }
}
