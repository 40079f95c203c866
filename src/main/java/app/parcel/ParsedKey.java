/*
 * Decoding uses the URL-safe alphabet, so a plus sign or slash in the text fails. Trailing padding
 * may be present or absent. Invalid or null input becomes a ParseFailure.
 */
package app.parcel;

import java.util.Base64;

// A key given as base64url text.
public final class ParsedKey {
    public final byte[] bytes;

    private ParsedKey(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ParsedKey parse(String text) throws ParseFailure {
        try {
            return new ParsedKey(Base64.getUrlDecoder().decode(text));
        } catch (IllegalArgumentException | NullPointerException e) {
            throw new ParseFailure(text);
        }
    }
}
