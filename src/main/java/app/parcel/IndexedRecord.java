/*
 * An id, a label and a version, fixed at construction, with ParcelCreator 28 as its creator.
 */
package app.parcel;

import android.os.Parcelable;

public final class IndexedRecord {
    public static final Parcelable.Creator<IndexedRecord> CREATOR = new ParcelCreator(28);

    public final int id;
    public final String label;
    public final int version;

    public IndexedRecord(int id, String label, int version) {
        this.id = id;
        this.label = label;
        this.version = version;
    }
}
