/*
 * Gathers ten nested records under ParcelCreator 22, ranging from field-less records to holders of
 * booleans, a long, a string and byte arrays. The fields are final, but the nested objects are
 * shared rather than copied, so two records built from the same parts see the same ByteArrayList
 * contents. Every constructor parameter has a distinct type, so the compiler rejects swapped
 * arguments.
 */
package app.parcel;

import android.os.Parcelable;

import java.util.ArrayList;

public final class LargeCompositeRecord {
    public static final Parcelable.Creator<LargeCompositeRecord> CREATOR = new ParcelCreator(22);

    public final ExtendedCompositeRecord extended;
    public final AnnotationRecord annotation;
    public final BooleanOption option;
    public final ConfigRecord config;
    public final LongValue longValue;
    public final BooleanFlag flag;
    public final ReferenceRecord reference;
    public final StringValue string;
    public final BooleanRecord record;
    public final ByteArrayList byteArrays;

    public LargeCompositeRecord(ExtendedCompositeRecord extended, AnnotationRecord annotation, BooleanOption option, ConfigRecord config, LongValue longValue, BooleanFlag flag, ReferenceRecord reference, StringValue string, BooleanRecord record, ByteArrayList byteArrays) {
        this.extended = extended;
        this.annotation = annotation;
        this.option = option;
        this.config = config;
        this.longValue = longValue;
        this.flag = flag;
        this.reference = reference;
        this.string = string;
        this.record = record;
        this.byteArrays = byteArrays;
    }
}
