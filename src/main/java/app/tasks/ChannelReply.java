/*
 * Wraps a Flutter MethodChannel.Result in a public final field that the constructor sets once.
 */
package app.tasks;

import io.flutter.plugin.common.MethodChannel;

/** A channel call's reply, answered later with the collected values. */
public final class ChannelReply {
    public final MethodChannel.Result result;

    public ChannelReply(MethodChannel.Result result) {
        this.result = result;
    }
}
