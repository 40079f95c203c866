/*
 * Scans every Transport value for one whose toString equals the text exactly, case included. When
 * nothing matches, null included, it throws TransportParseFailure.
 */
package app.parcel;

import com.google.android.gms.fido.common.Transport;

public final class ParsedTransport {
    public final Transport transport;

    private ParsedTransport(Transport transport) {
        this.transport = transport;
    }

    public static ParsedTransport parse(String text) throws TransportParseFailure {
        for (Transport transport : Transport.values()) {
            if (transport.toString().equals(text)) {
                return new ParsedTransport(transport);
            }
        }
        throw new TransportParseFailure(text);
    }
}
