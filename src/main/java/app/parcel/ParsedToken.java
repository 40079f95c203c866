/*
 * matches must cover the whole text, so "ab c" fails on the space. A null input is rejected before
 * the match, so it throws TokenParseFailure rather than a NullPointerException.
 */
package app.parcel;

// A token as HTTP defines it: one or more tchar.
public final class ParsedToken {
    public final String token;

    private ParsedToken(String token) {
        this.token = token;
    }

    public static ParsedToken parse(String text) throws TokenParseFailure {
        if (text == null || !text.matches("[!#$%&'*+.^_`|~0-9A-Za-z-]+")) {
            throw new TokenParseFailure(text);
        }
        return new ParsedToken(text);
    }
}
