/*
 * One immutable boolean, with ParcelCreator 1 as its creator.
 */
package app.parcel;

import android.os.Parcelable;

public final class BooleanFlag {
    public static final Parcelable.Creator<BooleanFlag> CREATOR = new ParcelCreator(1);

    public final boolean state;

    public BooleanFlag(boolean state) {
        this.state = state;
    }
}
