/*
 * The ParseFailure that ParsedIdentifier throws for text that is not a UUID.
 */
package app.parcel;

public final class IdentifierParseFailure extends ParseFailure {
    public IdentifierParseFailure(String text) {
        super(text);
    }
}
