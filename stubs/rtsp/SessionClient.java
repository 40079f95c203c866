// Stand-in for the media library's RTSP client state; Java so that the getters under the shortened names keep platform types.
package rtsp;

import android.net.Uri;
import android.util.SparseArray;

import app.config.DataHolder;
import app.purchases.Credentials;

import java.util.ArrayDeque;
import java.util.Collections;

public final class SessionClient {
    public final String userAgent;
    public final i2.f0 transport;
    public final SparseArray<PendingRequest> pendingRequests = new SparseArray<>();
    public final DataHolder sender;
    public final SyncScheduler listener = new SyncScheduler();
    public final SyncScheduler playbackListener = listener;
    /** Track uris still to be set up, one SETUP each. */
    public final ArrayDeque<Uri> pendingSetups = new ArrayDeque<>();
    public Credentials credentials;
    public i2.a_2 authInfo;
    public boolean authRetried;
    public Uri uri = Uri.EMPTY;
    public String sessionId;
    public int state = -1;
    public long timeoutMs = 60000;
    public long pendingSeekPositionUs = -9223372036854775807L;
    public KeepAliveTask keepAlive;
    public Throwable error;

    public SessionClient(String userAgent, Credentials credentials, i2.a_2 authInfo, i2.f0 transport) {
        this.userAgent = userAgent;
        this.credentials = credentials;
        this.authInfo = authInfo;
        this.transport = transport;
        this.sender = new DataHolder(this);
    }

    public static void fail(SessionClient client, Throwable error) {
        client.error = error;
    }

    public static void g(SessionClient client, Throwable error) {
        fail(client, error);
    }

    /** Sends SETUP for the next track, interleaved over TCP. */
    public void continueSetup() {
        Uri track = pendingSetups.poll();
        if (track != null) {
            // In this stub every track is set up with the same fixed TCP transport on channels
            // 0-1, whereas the media library sends each track's own transport, so tracks get
            // distinct interleaved channels.
            sender.dispatch(sender.buildRequest(10, sessionId, Collections.singletonMap("Transport", "RTP/AVP/TCP;unicast;interleaved=0-1"), track));
        }
    }

    public String getC() {
        return userAgent;
    }

    public Credentials getJ() {
        return credentials;
    }

    public i2.a_2 getN() {
        return authInfo;
    }

    public i2.f0 getI() {
        return transport;
    }

    public String getK() {
        return sessionId;
    }

    public void setK(String sessionId) {
        this.sessionId = sessionId;
    }

    public SparseArray<PendingRequest> getF() {
        return pendingRequests;
    }
}
