/*
 * A ParseFailure subtype that forwards its text unchanged to ParseFailure and adds nothing.
 */
package app.parcel;

public final class UriParseFailure extends ParseFailure {
    public UriParseFailure(String text) {
        super(text);
    }
}
