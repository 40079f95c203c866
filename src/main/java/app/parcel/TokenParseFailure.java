/*
 * A ParseFailure subtype that hands its text unchanged to ParseFailure and adds nothing.
 */
package app.parcel;

public final class TokenParseFailure extends ParseFailure {
    public TokenParseFailure(String text) {
        super(text);
    }
}
