/*
 * Parses UUID text with UUID.fromString and turns both malformed and null input into
 * IdentifierParseFailure, so callers catch a single checked type.
 */
package app.parcel;

import java.util.UUID;

public final class ParsedIdentifier {
    public final UUID id;

    private ParsedIdentifier(UUID id) {
        this.id = id;
    }

    public static ParsedIdentifier parse(String text) throws IdentifierParseFailure {
        try {
            return new ParsedIdentifier(UUID.fromString(text));
        } catch (IllegalArgumentException | NullPointerException e) {
            throw new IdentifierParseFailure(text);
        }
    }
}
