/*
 * A field-less record whose creator is a SkippingCreator over its constructors.
 */
package app.parcel;

import android.os.Parcelable;

public final class ConfigRecord {
    public static final Parcelable.Creator<ConfigRecord> CREATOR = new SkippingCreator<>(ConfigRecord::new, ConfigRecord[]::new);
}
