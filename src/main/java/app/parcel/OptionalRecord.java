/*
 * Four values, any of which may be null, including the boxed check. Its creator is ParcelCreator
 * -1. Because desc and hint are both strings, callers must pass them in the declared order.
 */
package app.parcel;

import android.os.Parcelable;

public final class OptionalRecord {
    public static final Parcelable.Creator<OptionalRecord> CREATOR = new ParcelCreator(-1);

    public final String name;
    public final Boolean check;
    public final String desc;
    public final String hint;

    public OptionalRecord(String name, Boolean check, String desc, String hint) {
        this.name = name;
        this.check = check;
        this.desc = desc;
        this.hint = hint;
    }
}
