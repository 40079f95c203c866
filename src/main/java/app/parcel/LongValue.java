/*
 * One immutable long, with ParcelCreator 0 as its creator.
 */
package app.parcel;

import android.os.Parcelable;

public final class LongValue {
    public static final Parcelable.Creator<LongValue> CREATOR = new ParcelCreator(0);

    public final long value;

    public LongValue(long value) {
        this.value = value;
    }
}
