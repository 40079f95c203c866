/*
 * Keeps one Flutter MethodChannel.Result in a public final field for whoever replies through it.
 */
package app.storage;

import io.flutter.plugin.common.MethodChannel;

/** Hands a value computed off the main thread to a channel call's reply. */
public final class ResultRelay {
    public final MethodChannel.Result result;

    public ResultRelay(MethodChannel.Result result) {
        this.result = result;
    }
}
