/*
 * A field-less record whose creator is a SkippingCreator over its constructor and array
 * constructor.
 */
package app.parcel;

import android.os.Parcelable;

public final class ReferenceRecord {
    public static final Parcelable.Creator<ReferenceRecord> CREATOR = new SkippingCreator<>(ReferenceRecord::new, ReferenceRecord[]::new);
}
