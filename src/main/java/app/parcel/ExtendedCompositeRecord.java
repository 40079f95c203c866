/*
 * A field-less record whose creator is a SkippingCreator built from its constructors.
 */
package app.parcel;

import android.os.Parcelable;

public final class ExtendedCompositeRecord {
    public static final Parcelable.Creator<ExtendedCompositeRecord> CREATOR = new SkippingCreator<>(ExtendedCompositeRecord::new, ExtendedCompositeRecord[]::new);
}
