/*
 * Pairs a String label with a nullable Integer code; its creator is a ParcelCreator built with 8.
 */
package app.parcel;

import android.os.Parcelable;

public final class TextIntRecord {
    public static final Parcelable.Creator<TextIntRecord> CREATOR = new ParcelCreator(8);

    public final String label;
    public final Integer code;

    public TextIntRecord(String label, Integer code) {
        this.label = label;
        this.code = code;
    }
}
