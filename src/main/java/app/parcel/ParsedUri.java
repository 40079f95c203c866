/*
 * Parses with java.net.URI, so syntax errors and null input both become UriParseFailure. Relative
 * references parse as well, since only syntax is checked.
 */
package app.parcel;

import java.net.URI;
import java.net.URISyntaxException;

public final class ParsedUri {
    public final URI uri;

    private ParsedUri(URI uri) {
        this.uri = uri;
    }

    public static ParsedUri parse(String text) throws UriParseFailure {
        try {
            return new ParsedUri(new URI(text));
        } catch (URISyntaxException | NullPointerException e) {
            throw new UriParseFailure(text);
        }
    }
}
