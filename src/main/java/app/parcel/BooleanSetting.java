/*
 * One immutable boolean setting, with ParcelCreator 23 as its creator.
 */
package app.parcel;

import android.os.Parcelable;

public final class BooleanSetting {
    public static final Parcelable.Creator<BooleanSetting> CREATOR = new ParcelCreator(23);

    public final boolean enabled;

    public BooleanSetting(boolean enabled) {
        this.enabled = enabled;
    }
}
