/*
 * Eight values for one payload: four strings counting data, plus nested records. It declares no
 * creator. Because first, second and last share a type, swapping them still compiles but fills the
 * wrong fields. The array and the nested records are kept by reference.
 */
package app.parcel;

public final class PayloadRecord {
    public final String first;
    public final String second;
    public final byte[] data;
    public final BlobListRecord blobs;
    public final FiveBlobRecord fiveBlobs;
    public final IndexedRecord indexed;
    public final CompositeRecordB composite;
    public final String last;

    public PayloadRecord(String first, String second, byte[] data, BlobListRecord blobs, FiveBlobRecord fiveBlobs, IndexedRecord indexed, CompositeRecordB composite, String last) {
        this.first = first;
        this.second = second;
        this.data = data;
        this.blobs = blobs;
        this.fiveBlobs = fiveBlobs;
        this.indexed = indexed;
        this.composite = composite;
        this.last = last;
    }
}
