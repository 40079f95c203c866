/*
 * A ParseFailure subtype that passes its text straight to ParseFailure and adds nothing.
 */
package app.parcel;

public final class TransportParseFailure extends ParseFailure {
    public TransportParseFailure(String text) {
        super(text);
    }
}
