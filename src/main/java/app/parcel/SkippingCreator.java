/*
 * A Parcelable.Creator that reads no fields. createFromParcel moves the parcel's data position to
 * the value b.n0 gives for that parcel, then returns a fresh record from the supplier. newArray
 * builds arrays through the given function.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.IntFunction;
import java.util.function.Supplier;

// Reads a record none of whose fields is read: the whole record is skipped.
final class SkippingCreator<T> implements Parcelable.Creator<T> {
    private final Supplier<T> record;
    private final IntFunction<T[]> array;

    SkippingCreator(Supplier<T> record, IntFunction<T[]> array) {
        this.record = record;
        this.array = array;
    }

    @Override
    public T createFromParcel(Parcel in) {
        in.setDataPosition(android.support.v4.media.session.b.n0(in));
        return record.get();
    }

    @Override
    public T[] newArray(int size) {
        return array.apply(size);
    }
}
