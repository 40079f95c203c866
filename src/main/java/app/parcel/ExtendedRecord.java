/*
 * Bundles eleven values for one record: names, a quad, raw bytes, code and transport lists,
 * options, a count, a number, a pair, text and a large composite. Unlike most records here, it
 * declares no creator. The boxed Double and Integer and every object field may be null. The lists
 * and the array are stored by reference, so callers who want a stable record must not change them
 * after construction.
 */
package app.parcel;

import java.util.ArrayList;

public final class ExtendedRecord {
    public final TripleStringRecord names;
    public final QuadRecord quad;
    public final byte[] data;
    public final ArrayList<TextIntRecord> codes;
    public final Double number;
    public final ArrayList<TransportRecord> transports;
    public final OptionalRecord options;
    public final Integer count;
    public final PairRecord pair;
    public final String text;
    public final LargeCompositeRecord composite;

    public ExtendedRecord(TripleStringRecord names, QuadRecord quad, byte[] data, ArrayList<TextIntRecord> codes, Double number, ArrayList<TransportRecord> transports, OptionalRecord options, Integer count, PairRecord pair, String text, LargeCompositeRecord composite) {
        this.names = names;
        this.quad = quad;
        this.data = data;
        this.codes = codes;
        this.number = number;
        this.transports = transports;
        this.options = options;
        this.count = count;
        this.pair = pair;
        this.text = text;
        this.composite = composite;
    }
}
