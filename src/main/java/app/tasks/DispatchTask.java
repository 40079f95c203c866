/*
 * Runs one deferred action chosen by an int kind, using a target and a payload whose types depend
 * on that kind. run() casts both and then either calls a callback directly or forwards them to a
 * static helper of the class involved. The fields are final, so each instance repeats the same
 * action every time it runs, and a target or payload of the wrong type fails with
 * ClassCastException. Kind 15 runs another DispatchTask under a lock, and kind 28 lets a queued
 * executor move on after its task. The largest branch, kind 18, takes the lines of one RTSP
 * message: a response is matched to its pending request by CSeq and updates the session client,
 * while a request from the server is answered with a 405 reply. Every kind without its own case
 * reports a timeout for a product-data request that is still pending.
 */
package app.tasks;

import amazon.ProductRequest;
import amazon.ProductRequests;

import android.app.Activity;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.p0_2;

import app.config.DataHolder;
import app.core.ErrorDetail;
import app.core.PurchaseError;
import app.purchases.Credentials;
import app.purchases.PurchasesHost;
import app.storage.ResultRelay;

import com.amazon.device.iap.model.RequestId;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.google.firebase.database.android.AndroidAppCheckTokenProvider;
import com.google.firebase.database.android.AndroidAuthTokenProvider;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.firestore.auth.User;
import com.google.firebase.firestore.core.ActivityScope;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.internal.InternalTokenResult;

import components.DispatcherObserver;
import components.EventDispatcher;
import components.HostActivity;

import config.ConfigSnapshot;

import es.antonborri.home_widget.HomeWidgetBackgroundService;

import fonts.FontCallback;

import handlers.ResponseHandler;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin;
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin;
import io.flutter.plugins.firebase.database.FirebaseDatabasePlugin;
import io.flutter.plugins.firebase.database.TransactionExecutor;
import io.flutter.plugins.firebase.firebaseremoteconfig.FirebaseRemoteConfigPlugin;
import io.flutter.plugins.firebase.firebaseremoteconfig.FirebaseRemoteConfigPlugin$onListen$1;
import io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin;
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore;
import io.flutter.plugins.webviewflutter.JavaScriptChannel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;

import loading.PlaylistLoader;

import logging.Logger;

import media.ArrayUtil;


import overlay.OverlayController;

import parsing.ParseFailure;

import playlist.PlaylistEvent;
import playlist.PlaylistHolder;
import playlist.PlaylistSource;

import rtsp.DescriptionParser;
import rtsp.HeaderMap;
import rtsp.KeepAliveTask;
import rtsp.MessageParser;
import rtsp.PendingRequest;
import rtsp.RangeHeader;
import rtsp.SessionClient;
import rtsp.SyncScheduler;
import rtsp.TimingParser;
import rtsp.TransportException;

import session.SessionHeader;

import sync.SyncSession;
import sync.SyncState;
import sync.SyncTask;

import validation.Checks;

import work.QueuedExecutor;

public final class DispatchTask implements Runnable {

    /**
     * Selects the branch in run(); 0 through 28 have their own cases and every other value falls
     * to the product-data timeout branch.
     */
    public final int kind;

    public DispatchTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Object the action is applied to; its required type is fixed by kind, e.g. a ResponseHandler
     * for kind 18.
     */
    public final Object target;
    /**
     * Argument passed to the action; for kind 18 it is the list of message lines, for kind 15
     * another DispatchTask.
     */
    public final Object payload;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Kind 0 hands the whole ArrayList to the reply's result as one success value.
                ChannelReply reply = (ChannelReply) this.target;
                ArrayList args = (ArrayList) this.payload;
                reply.result.success(args);
                return;
            case 1:
                // Kind 1 completes the relay's result with the payload unchanged, whatever its
                // type.
                ResultRelay relay = (ResultRelay) this.target;
                relay.result.success(this.payload);
                return;
            case 2:
                // Kind 2 delivers the loaded Typeface to the font callback.
                FontCallback fontCallback = (FontCallback) this.target;
                Typeface typeface = (Typeface) this.payload;
                fontCallback.deliver(typeface);
                return;
            case 3:
                PlaylistHolder holder = (PlaylistHolder) this.target;
                PlaylistEvent event = (PlaylistEvent) this.payload;
                // Kind 3 finds the tracker entry for the event's URI through the holder's host
                // target, which must be a PlaylistSource, and refreshes that entry with true.
                Uri uri = event.uri;
                ((PlaylistSource) holder.host.target).tracker.entries.get(uri).refresh(true);
                return;
            case 4:
                // Kinds 4 through 11 only cast and forward to static helpers of the Firebase and
                // activity-scope classes named; they add no logic of their own.
                UserMetadata.b((UserMetadata) this.target, (List) this.payload);
                return;
            case 5:
                AndroidAppCheckTokenProvider.f((TokenProvider.TokenChangeListener) this.target, (AppCheckTokenResult) this.payload);
                return;
            case 6:
                AndroidAuthTokenProvider.c((TokenProvider.TokenChangeListener) this.target, (InternalTokenResult) this.payload);
                return;
            case 7:
                ActivityScope.a((p0_2) this.target, (Runnable) this.payload);
                return;
            case 8:
                ActivityScope.b((Activity) this.target, (Runnable) this.payload);
                return;
            case 9:
                FirestoreClient.s((FirestoreClient) this.target, (TaskCompletionSource) this.payload);
                return;
            case 10:
                FirestoreClient.u((FirestoreClient) this.target, (User) this.payload);
                return;
            case 11:
                FirestoreClient firestoreClient = (FirestoreClient) this.target;
                FirestoreClient.q((List) this.payload, firestoreClient);
                return;
            case 12:
                PlaylistLoader loader = (PlaylistLoader) this.target;
                Uri request = (Uri) this.payload;
                // Kind 12 clears loadPending before calling load(), so the flag already reads
                // false while the request is being loaded.
                loader.loadPending = false;
                loader.load(request);
                return;
            case 13:
                HomeWidgetBackgroundService.a((HomeWidgetBackgroundService) this.target, (List) this.payload);
                return;
            case 14:
                HostActivity activity = (HostActivity) this.target;
                EventDispatcher observer = (EventDispatcher) this.payload;
                // Kind 14 adds a new DispatcherObserver of kind 0, built from the dispatcher and
                // the activity, to the activity's lifecycle.
                activity.getLifecycle().a(new DispatcherObserver(0, observer, activity));
                return;
            case 15:
                SyncTask syncTask = (SyncTask) this.target;
                DispatchTask action = (DispatchTask) this.payload;
                // Kind 15 first runs the guard's check, then calls prepare() and the nested task
                // inside one synchronized block, so other code locking the same object cannot run
                // between those two steps.
                syncTask.guard.verify();
                SyncState syncState = syncTask.state;
                synchronized (syncState.lock) {
                    syncState.prepare();
                    action.run();
                }
                return;
            case 16:
                SyncSession syncSession = (SyncSession) this.target;
                ConfigSnapshot configuration = (ConfigSnapshot) this.payload;
                // Kind 16 resolves the new configuration against the session's current value, with
                // a third argument of 0, and stores the result in pending.
                syncSession.pending.set(syncSession.resolve(configuration, syncSession.current, 0));
                return;
            case 17:
                OverlayController overlayController = (OverlayController) this.target;
                Map message = (Map) this.payload;
                // Kind 17 applies the message only when the controller is not disposed, has a
                // view, is not paused and the view has a positive width and height; otherwise the
                // message is dropped and visibility is left alone.
                if (!overlayController.disposed && overlayController.view != null && !overlayController.paused
                        && (overlayController.view.getWidth() > 0 && overlayController.view.getHeight() > 0)) {
                    overlayController.update(message);
                    // The view is made visible only after update() has applied the message.
                    overlayController.view.setVisibility(View.VISIBLE);
                }
                return;
            case 18:
                ResponseHandler handler = (ResponseHandler) this.target;
                ImmutableList body = (ImmutableList) this.payload;
                SessionClient client = (SessionClient) handler.client;
                // The getClass() calls in this branch serve only to throw NullPointerException on
                // a null value.
                client.getClass();
                DataHolder sender = client.sender;
                SparseArray requestInfos = client.pendingRequests;
                // A status line means this is a response to one of our requests
                if (MessageParser.STATUS_LINE_PATTERN.matcher((CharSequence) body.get(0)).matches()) {
                    // The first matcher was not kept, so a fresh one is matched in order to read
                    // group 1 as the status code.
                    Matcher statusLineMatcher = MessageParser.STATUS_LINE_PATTERN.matcher((CharSequence) body.get(0));
                    Checks.checkArgument(statusLineMatcher.matches());
                    String statusText = statusLineMatcher.group(1);
                    statusText.getClass();
                    int status = Integer.parseInt(statusText);
                    // The header block ends at the first empty line, which must come after the
                    // start line. E.g. ["RTSP/1.0 200 OK", "CSeq: 3", "", "v=0"] gives endIndex 2,
                    // header lines ["CSeq: 3"] and body text "v=0".
                    int endIndex = body.indexOf("");
                    Checks.checkArgument(endIndex > 0);
                    List headerLines = body.subList(1, endIndex);
                    PurchasesHost hostHeaders = new PurchasesHost(16);
                    hostHeaders.parseHeaders(headerLines);
                    HeaderMap headers = new HeaderMap(hostHeaders);
                    List messageBody = body.subList(endIndex + 1, body.size());
                    // The body lines are joined back together with the parser's line break before
                    // any parser sees them.
                    String bodyText = Joiner.on(MessageParser.LINE_BREAK).join(messageBody);
                    String cseqHeader = headers.get("CSeq");
                    cseqHeader.getClass();
                    // The CSeq header is required: a missing one throws NullPointerException and a
                    // non-number throws NumberFormatException, both before the try block below.
                    int cseq = Integer.parseInt(cseqHeader);
                    SyncScheduler syncScheduler = client.listener;
                    // The pending request is removed before it is handled, so a second reply with
                    // the same CSeq finds nothing and is ignored.
                    PendingRequest requestInfo = (PendingRequest) requestInfos.get(cseq);
                    if (requestInfo != null) {
                        requestInfos.remove(cseq);
                        int method = requestInfo.method;
                        // Only failures raised from here on are caught below and turned into a
                        // session failure.
                        try {
                            switch (status) {
                                case 200:
                                    switch (method) {
                                        // A 200 reply to these methods needs no further action.
                                        case 1:
                                        case 3:
                                        case 7:
                                        case 8:
                                        case 9:
                                        case 11:
                                        case 12:
                                            return;
                                        case 2:
                                            // A successful reply to method 2 carries a session
                                            // description, which is parsed and passed on to the
                                            // handler.
                                            handler.onDescribeResponse(new ResponseHandler(headers, DescriptionParser.parse(bodyText)));
                                            return;
                                        case 4:
                                            // The Public header lists the methods the server
                                            // accepts.
                                            ImmutableList supportedMethods = ImmutableList.copyOf(MessageParser.parsePublicHeader(headers.get("Public")));
                                            // When a keep-alive task already exists, this reply is
                                            // consumed without sending anything.
                                            if (client.keepAlive != null) {
                                                return;
                                            }
                                            // An empty list is taken as allowing every method, so
                                            // only a non-empty list that lacks method 2 reports
                                            // the error.
                                            if (!supportedMethods.isEmpty() && !supportedMethods.contains(2)) {
                                                syncScheduler.onError("DESCRIBE not supported.", null);
                                                return;
                                            }
                                            sender.getClass();
                                            // Sends method 2 for the current URI and session id,
                                            // asking for an application/sdp description.
                                            sender.dispatch(sender.buildRequest(2, client.sessionId,
                                                    ImmutableMap.of("Accept", "application/sdp"), client.uri));
                                            return;
                                        case 5:
                                            handler.onPauseResponse();
                                            return;
                                        case 6:
                                            String rangeText = headers.get("Range");
                                            // A missing Range header falls back to
                                            // RangeHeader.DEFAULT, and a missing or unparsable
                                            // RTP-Info header yields an empty list instead of
                                            // failing the session.
                                            RangeHeader rangeHeader = rangeText == null ? RangeHeader.DEFAULT : RangeHeader.parse(rangeText);
                                            ImmutableList rtpInfo;
                                            try {
                                                String rtpInfoText = headers.get("RTP-Info");
                                                if (rtpInfoText == null) {
                                                    rtpInfo = ImmutableList.of();
                                                } else {
                                                    rtpInfo = TimingParser.parse(client.uri, rtpInfoText);
                                                }
                                            } catch (ParseFailure parseFailure) {
                                                rtpInfo = ImmutableList.of();
                                            }
                                            ImmutableList rtpInfo2 = ImmutableList.copyOf(rtpInfo);
                                            int previousState = client.state;
                                            // This reply is accepted only in state 1 or 2, and it
                                            // moves the client to state 2.
                                            Checks.checkState(previousState == 1 || previousState == 2);
                                            client.state = 2;
                                            if (client.keepAlive == null) {
                                                // The keep-alive runs at half the session timeout,
                                                // e.g. a timeout of 60000 ms gives a delay of 30000
                                                // ms; it is created only once per client.
                                                long delayMs = client.timeoutMs / 2L;
                                                KeepAliveTask keepAliveTask = new KeepAliveTask(client, delayMs);
                                                client.keepAlive = keepAliveTask;
                                                // The started flag stops the same task from being
                                                // posted twice.
                                                if (!keepAliveTask.started) {
                                                    keepAliveTask.started = true;
                                                    keepAliveTask.handler.postDelayed(keepAliveTask, delayMs);
                                                }
                                            }
                                            client.pendingSeekPositionUs = -9223372036854775807L;
                                            // The start of the returned range is converted from
                                            // milliseconds with toMicros and reported together
                                            // with the RTP-Info entries.
                                            client.playbackListener.onPlaybackStarted(ArrayUtil.toMicros(rangeHeader.startMs), rtpInfo2);
                                            return;
                                        case 10:
                                            String sessionText = headers.get("Session");
                                            String transportText = headers.get("Transport");
                                            // Both headers are mandatory; a missing one raises
                                            // ParseFailure, which the catch below turns into a
                                            // session failure.
                                            if (sessionText == null || transportText == null) {
                                                throw ParseFailure.create("Missing mandatory session or transport header", null);
                                            }
                                            SessionHeader sessionHeader = MessageParser.parseSessionHeader(sessionText);
                                            // State -1 is refused here; otherwise the client moves
                                            // to state 1 and takes the session id and timeout
                                            // before it continues the setup.
                                            Checks.checkState(client.state != -1);
                                            client.state = 1;
                                            client.sessionId = (String) sessionHeader.id;
                                            client.timeoutMs = sessionHeader.timeoutMs;
                                            client.continueSetup();
                                            return;
                                    }
                                    // A 200 reply to any method not listed throws
                                    // IllegalStateException, which the catch below does not cover,
                                    // so it leaves run().
                                    throw new IllegalStateException();
                                case 301:
                                case 302:
                                    // A redirect resets the state to 0 unless it is -1, which is
                                    // kept.
                                    if (client.state != -1) {
                                        client.state = 0;
                                    }
                                    String location = headers.get("Location");
                                    if (location == null) {
                                        syncScheduler.onError("Redirection without new location.", null);
                                        return;
                                    }
                                    Uri locationUri = Uri.parse(location);
                                    client.uri = locationUri;
                                    // Credentials are replaced only when the new location carries
                                    // them; otherwise the earlier ones stay.
                                    Credentials credentials = MessageParser.parseCredentials(locationUri);
                                    if (credentials != null) {
                                        client.credentials = credentials;
                                    }
                                    // The method 2 request is then sent again, this time to the
                                    // new URI.
                                    sender.getClass();
                                    sender.dispatch(sender.buildRequest(2, client.sessionId,
                                            ImmutableMap.of("Accept", "application/sdp"), client.uri));
                                    return;
                                case 401:
                                    // Without credentials, or once a retry has been made, a 401
                                    // fails the session with a message made of the method name, a
                                    // space and the status.
                                    if (client.credentials == null || client.authRetried) {
                                        SessionClient.fail(client, new androidx.datastore.preferences.protobuf.k_2(MessageParser.methodName(method) + " " + status));
                                        return;
                                    }
                                    // Header names are looked up in their normalized form.
                                    ImmutableList values = headers.values.get(HeaderMap.normalize("WWW-Authenticate"));
                                    if (values.isEmpty()) {
                                        throw ParseFailure.create("Missing WWW-Authenticate header in a 401 response.", null);
                                    }
                                    // Each challenge is parsed into authInfo in turn; the loop
                                    // stops at the first one with scheme 2, and if none has that
                                    // scheme the last one parsed stays.
                                    for (int i = 0; i < values.size(); i++) {
                                        client.authInfo = MessageParser.parseAuthHeader((String) values.get(i));
                                        if (client.authInfo.scheme == 2) {
                                            break;
                                        }
                                    }
                                    // authRetried is set after sendRequestHeaders(), so a second
                                    // 401 for this client fails at the check above.
                                    sender.sendRequestHeaders();
                                    client.authRetried = true;
                                    return;
                                case 461:
                                    String messageName = MessageParser.methodName(method) + " " + status;
                                    String transportHeader = requestInfo.headers.get("Transport");
                                    transportHeader.getClass();
                                    // For method 10, a 461 whose request Transport header lacks
                                    // "TCP" fails with TransportException; every other 461 fails
                                    // with the generic exception.
                                    if (method == 10 && !transportHeader.contains("TCP")) {
                                        SessionClient.fail(client, new TransportException(messageName));
                                        return;
                                    } else {
                                        SessionClient.fail(client, new androidx.datastore.preferences.protobuf.k_2(messageName));
                                        return;
                                    }
                                default:
                                    // Any other status fails the session with the method name and
                                    // status.
                                    SessionClient.fail(client, new androidx.datastore.preferences.protobuf.k_2(MessageParser.methodName(method) + " " + status));
                                    return;
                            }
                        } catch (ParseFailure | IllegalArgumentException e) {
                            // NumberFormatException is an IllegalArgumentException, so bad numbers
                            // parsed inside the try are caught here as well.
                            SessionClient.fail(client, new androidx.datastore.preferences.protobuf.k_2(e));
                            return;
                        }
                    }
                    // A reply whose CSeq matches no pending request is ignored.
                    return;
                }
                // Otherwise the server sent a request; it is answered with 405
                Matcher requestLineMatcher = MessageParser.REQUEST_LINE_PATTERN.matcher((CharSequence) body.get(0));
                // A start line that is neither a status line nor a request line fails
                // checkArgument.
                Checks.checkArgument(requestLineMatcher.matches());
                String methodName = requestLineMatcher.group(1);
                methodName.getClass();
                // The method and URI are parsed only to validate them; the results are not kept,
                // and neither is the joined body below.
                MessageParser.parseMethod(methodName);
                String uriText = requestLineMatcher.group(2);
                uriText.getClass();
                Uri.parse(uriText);
                int endIndex2 = body.indexOf("");
                Checks.checkArgument(endIndex2 > 0);
                List headerLines2 = body.subList(1, endIndex2);
                PurchasesHost hostHeaders2 = new PurchasesHost(16);
                hostHeaders2.parseHeaders(headerLines2);
                HeaderMap headers2 = new HeaderMap(hostHeaders2);
                List messageBody2 = body.subList(endIndex2 + 1, body.size());
                Joiner.on(MessageParser.LINE_BREAK).join(messageBody2);
                String cseqHeader = headers2.get("CSeq");
                cseqHeader.getClass();
                int cseq2 = Integer.parseInt(cseqHeader);
                SessionClient owner = (SessionClient) sender.getSecondary();
                // The reply echoes the incoming CSeq and carries the owner's user agent and
                // session id.
                PurchasesHost responseHeaders = new PurchasesHost(owner.userAgent, owner.sessionId, cseq2);
                // The reply has status 405 and an empty body.
                DataHolder response = new DataHolder(405, new HeaderMap(responseHeaders), "");
                HeaderMap responseHeaderMap = (HeaderMap) response.getPrimary();
                int statusCode = response.getCount();
                // A reply without a CSeq header is rejected.
                Checks.checkArgument(responseHeaderMap.get("CSeq") != null);
                ImmutableList.Builder lines = ImmutableList.builder();
                ImmutableList responseLines;
                buildResponse: {
                    String reasonPhrase;
                    // The status code picks the reason phrase for the status line; a code without
                    // a case skips building the lines.
                    switch (statusCode) {
                        case 200:
                            reasonPhrase = "OK";
                            break;
                        case 301:
                            reasonPhrase = "Move Permanently";
                            break;
                        case 302:
                            reasonPhrase = "Move Temporarily";
                            break;
                        case 400:
                            reasonPhrase = "Bad Request";
                            break;
                        case 401:
                            reasonPhrase = "Unauthorized";
                            break;
                        case 404:
                            reasonPhrase = "Not Found";
                            break;
                        case 405:
                            reasonPhrase = "Method Not Allowed";
                            break;
                        case 454:
                            reasonPhrase = "Session Not Found";
                            break;
                        case 455:
                            reasonPhrase = "Method Not Valid In This State";
                            break;
                        case 456:
                            reasonPhrase = "Header Field Not Valid";
                            break;
                        case 457:
                            reasonPhrase = "Invalid Range";
                            break;
                        case 461:
                            reasonPhrase = "Unsupported Transport";
                            break;
                        case 500:
                            reasonPhrase = "Internal Server Error";
                            break;
                        case 505:
                            reasonPhrase = "RTSP Version Not Supported";
                            break;
                        default:
                            Logger.fail();
                            responseLines = null;
                            break buildResponse;
                    }
                    // E.g. status 405 yields "RTSP/1.0 405 Method Not Allowed".
                    lines.add("RTSP/1.0 " + statusCode + " " + reasonPhrase);
                    ImmutableListMultimap headerValues = responseHeaderMap.values;
                    // Every value of each header becomes its own "key: value" line, in the
                    // multimap's key order.
                    Iterator it = headerValues.keySet().iterator();
                    while (it.hasNext()) {
                        String key = (String) it.next();
                        ImmutableList keyValues = headerValues.get(key);
                        for (int i = 0; i < keyValues.size(); i++) {
                            lines.add(String.format(Locale.US, "%s: %s", key, keyValues.get(i)));
                        }
                    }
                    // An empty line separates the headers from the body, which follows as the last
                    // line.
                    lines.add("");
                    lines.add((String) response.getSecondary());
                    responseLines = lines.build();
                }
                owner.transport.send(responseLines);
                // The sender's count is raised to at least the incoming CSeq plus one and is never
                // lowered: count 5 with CSeq 7 gives 8, and count 9 with CSeq 7 keeps 9.
                int lastSequence = sender.getCount();
                cseq2++;
                sender.setCount(Math.max(lastSequence, cseq2));
                return;
            case 19:
                // Kinds 19 through 27 only cast and forward to static helpers of the Flutter
                // plugin classes named, with no logic of their own.
                FlutterFirebaseAuthPlugin authPlugin = (FlutterFirebaseAuthPlugin) this.target;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.payload;
                FlutterFirebaseAuthPlugin.I(authPlugin, taskCompletionSource);
                return;
            case 20:
                String appName = (String) this.target;
                TaskCompletionSource taskCompletionSource2 = (TaskCompletionSource) this.payload;
                FlutterFirebaseCorePlugin.k(taskCompletionSource2, appName);
                return;
            case 21:
                FirebaseDatabasePlugin databasePlugin = (FirebaseDatabasePlugin) this.target;
                TaskCompletionSource task = (TaskCompletionSource) this.payload;
                FirebaseDatabasePlugin.j(databasePlugin, task);
                return;
            case 22:
                TransactionExecutor transactionExecutor = (TransactionExecutor) this.target;
                Map result2 = (Map) this.payload;
                TransactionExecutor.a(transactionExecutor, result2);
                return;
            case 23:
                FirebaseRemoteConfigPlugin remoteConfigPlugin = (FirebaseRemoteConfigPlugin) this.target;
                TaskCompletionSource task2 = (TaskCompletionSource) this.payload;
                FirebaseRemoteConfigPlugin.g(remoteConfigPlugin, task2);
                return;
            case 24:
                EventChannel.EventSink eventSink = (EventChannel.EventSink) this.target;
                ArrayList values2 = (ArrayList) this.payload;
                FirebaseRemoteConfigPlugin$onListen$1.a(eventSink, values2);
                return;
            case 25:
                FlutterFirebaseFirestorePlugin firestorePlugin = (FlutterFirebaseFirestorePlugin) this.target;
                TaskCompletionSource task3 = (TaskCompletionSource) this.payload;
                FlutterFirebaseFirestorePlugin.L(firestorePlugin, task3);
                return;
            case 26:
                Boolean lazy = (Boolean) this.target;
                GeneratedAndroidFirebaseFirestore.Result value = (GeneratedAndroidFirebaseFirestore.Result) this.payload;
                FlutterFirebaseFirestorePlugin.K(lazy, value);
                return;
            case 27:
                JavaScriptChannel channel = (JavaScriptChannel) this.target;
                String messageText = (String) this.payload;
                JavaScriptChannel.b(channel, messageText);
                return;
            case 28:
                QueuedExecutor executor = (QueuedExecutor) this.target;
                Runnable task4 = (Runnable) this.payload;
                // Kind 28 runs the task and then calls runNext() even if the task throws, so the
                // queue keeps moving; the exception still propagates afterwards.
                try {
                    task4.run();
                } finally {
                    executor.runNext();
                }
                return;
            default:
                // Any kind without its own case handles a product-data request timeout.
                ProductRequests requests = (ProductRequests) this.target;
                RequestId requestId = (RequestId) this.payload;
                ProductRequest timeoutHandler;
                // The pending entry is removed while holding the lock on the requests object, so
                // two calls that remove it this way cannot both get the handler.
                synchronized (requests) {
                    timeoutHandler = requests.pending.remove(requestId);
                }
                // A null handler means the request was no longer pending, so nothing is reported.
                if (timeoutHandler != null) {
                    // The error message lists the requested SKUs using the collection's
                    // toString().
                    PurchaseError error = new PurchaseError(ErrorDetail.UnknownError, String.format("Timeout error trying to get Amazon product data for SKUs: %s. Please check that the SKUs are correct.", timeoutHandler.skus.toString()));
                    timeoutHandler.callback.invoke(error);
                    return;
                }
                return;

        }
    }
}
