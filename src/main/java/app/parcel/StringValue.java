/*
 * Wraps one String in a final field; its creator is a ParcelCreator built with 3.
 */
package app.parcel;

import android.os.Parcelable;

public final class StringValue {
    public static final Parcelable.Creator<StringValue> CREATOR = new ParcelCreator(3);

    public final String value;

    public StringValue(String value) {
        this.value = value;
    }
}
