/*
 * One immutable boolean value, with ParcelCreator 16 as its creator.
 */
package app.parcel;

import android.os.Parcelable;

public final class BooleanOption {
    public static final Parcelable.Creator<BooleanOption> CREATOR = new ParcelCreator(16);

    public final boolean value;

    public BooleanOption(boolean value) {
        this.value = value;
    }
}
