/*
 * The message quotes the input: abc gives Cannot parse "abc", and null gives Cannot parse "null".
 */
package app.parcel;

public class ParseFailure extends Exception {
    public ParseFailure(String text) {
        super("Cannot parse \"" + text + "\"");
    }
}
