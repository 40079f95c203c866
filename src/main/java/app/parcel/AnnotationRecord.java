/*
 * Has no fields. Its creator is a SkippingCreator built from the no-argument constructor and the
 * array constructor.
 */
package app.parcel;

import android.os.Parcelable;

public final class AnnotationRecord {
    public static final Parcelable.Creator<AnnotationRecord> CREATOR = new SkippingCreator<>(AnnotationRecord::new, AnnotationRecord[]::new);
}
