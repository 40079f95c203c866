/*
 * Groups a list record, a byte pair, a boolean setting and a flagged byte record under
 * ParcelCreator 21. The parts are shared references, so their own array fields can still change
 * through this record.
 */
package app.parcel;

import android.os.Parcelable;

public final class CompositeRecordB {
    public static final Parcelable.Creator<CompositeRecordB> CREATOR = new ParcelCreator(21);

    public final ListRecord list;
    public final BytePairRecord bytes;
    public final BooleanSetting setting;
    public final BoolBytesRecord flagged;

    public CompositeRecordB(ListRecord list, BytePairRecord bytes, BooleanSetting setting, BoolBytesRecord flagged) {
        this.list = list;
        this.bytes = bytes;
        this.setting = setting;
        this.flagged = flagged;
    }
}
