/*
 * Three strings and then a byte array stored by reference, with ParcelCreator 12 as creator.
 * Callers must pass first, second and third in order, because the compiler cannot tell the strings
 * apart.
 */
package app.parcel;

import android.os.Parcelable;

public final class QuadRecord {
    public static final Parcelable.Creator<QuadRecord> CREATOR = new ParcelCreator(12);

    public final String first;
    public final String second;
    public final String third;
    public final byte[] data;

    public QuadRecord(String first, String second, String third, byte[] data) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.data = data;
    }
}
