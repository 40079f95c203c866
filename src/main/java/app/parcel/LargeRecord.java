/*
 * Holds nine values for one record. The number, count and time are boxed, so they may be null. The
 * text and label are both strings, so callers must pass them in order. The byte array, transport
 * list and composite are shared by reference. It declares no creator.
 */
package app.parcel;

import java.util.ArrayList;

public final class LargeRecord {
    public final byte[] data;
    public final Double number;
    public final String text;
    public final ArrayList<TransportRecord> transports;
    public final Integer count;
    public final PairRecord pair;
    public final String label;
    public final LargeCompositeRecord composite;
    public final Long time;

    public LargeRecord(byte[] data, Double number, String text, ArrayList<TransportRecord> transports, Integer count, PairRecord pair, String label, LargeCompositeRecord composite, Long time) {
        this.data = data;
        this.number = number;
        this.text = text;
        this.transports = transports;
        this.count = count;
        this.pair = pair;
        this.label = label;
        this.composite = composite;
        this.time = time;
    }
}
