/*
 * Keeps one process-wide realtime chat socket, reporting its life cycle through a state subject
 * and its decoded messages through an event subject. connect sets CONNECTING, gets an app instance
 * id from the per-region store or by registering, and trades it for a ticket on an IO thread. It
 * then opens the socket on the main thread with the ticket in the URL. Listener callbacks move the
 * state and ignore sockets that are no longer current, and send works only while CONNECTED.
 */
package com.smarthome.ai.net;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.smarthome.ai.model.AiChatError;
import com.smarthome.ai.model.AiConnectionState;
import com.smarthome.ai.model.AiRealtimeEnvelope;
import com.smarthome.ai.model.AiRealtimeEvent;
import com.smarthome.ai.model.AiTicketDto;
import com.smarthome.ai.model.AiAppInstanceDto;
import com.smarthome.ai.storage.AiAppInstanceStore;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import app.callback3.ServerRegion;
import app.callback3.RegionHelper;

public class AiChatWebSocketClient {
    private static final String TAG = "AiChatWebSocketClient";
    private static volatile AiChatWebSocketClient sInstance;

    private final Gson mGson = new Gson();
    /**
     * A read timeout of 0 means no timeout, so an idle socket is not dropped while it waits for
     * replies. The 30-second pings keep the link alive and let OkHttp notice a dead peer.
     */
    private final OkHttpClient mHttpClient = new OkHttpClient.Builder()
            .readTimeout(0, TimeUnit.MILLISECONDS)
            .pingInterval(30, TimeUnit.SECONDS)
            .build();

    /**
     * PublishSubject gives events only to current subscribers, with no replay. The state subject
     * instead hands each new subscriber the latest state, starting at DISCONNECTED.
     */
    private final PublishSubject<AiRealtimeEvent> mEvents = PublishSubject.create();
    private final BehaviorSubject<AiConnectionState> mState = BehaviorSubject.createDefault(AiConnectionState.DISCONNECTED);
    private final CompositeDisposable mConnectDisposable = new CompositeDisposable();

    /**
     * The socket this client currently owns. It is written under the instance lock, and the close
     * and failure callbacks compare against it to tell the current socket from a replaced or
     * closed one.
     */
    private WebSocket mWebSocket;

    private final WebSocketListener mListener = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            mState.onNext(AiConnectionState.CONNECTED);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            // Frames that the decoder returns null for are dropped without an event.
            AiRealtimeEvent event = AiEnvelopeDecoder.decode(text);
            if (event != null) {
                mEvents.onNext(event);
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            bytes.size();
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            // Answers the server's close with the normal close code to finish the handshake, after
            // which onClosed runs. Errors from this close are ignored.
            try {
                webSocket.close(1000, null);
            } catch (Throwable ignore) {
            }
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            synchronized (AiChatWebSocketClient.this) {
                // A socket that disconnect already cleared, or that a newer connect replaced, must
                // not change the state of the current connection.
                if (webSocket != mWebSocket) {
                    return;
                }
                mWebSocket = null;
                mState.onNext(AiConnectionState.DISCONNECTED);
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            synchronized (AiChatWebSocketClient.this) {
                if (webSocket != mWebSocket) {
                    return;
                }
                mWebSocket = null;
                mState.onNext(AiConnectionState.FAILED);
            }
        }
    };

    private AiChatWebSocketClient() {
    }

    public static AiChatWebSocketClient getInstance() {
        if (sInstance == null) {
            synchronized (AiChatWebSocketClient.class) {
                if (sInstance == null) {
                    sInstance = new AiChatWebSocketClient();
                }
            }
        }
        return sInstance;
    }

    public synchronized void connect(long userUuid) {
        AiConnectionState state = currentState();
        // Repeated calls while a connection is pending or open do nothing. DISCONNECTED and FAILED
        // both allow a new attempt.
        if (state == AiConnectionState.CONNECTED || state == AiConnectionState.CONNECTING) {
            return;
        }
        ServerRegion region = RegionHelper.getCurrentRegion();
        String aiBaseUrl = region == null ? null : region.getAiWebSocketUrl();
        if (TextUtils.isEmpty(aiBaseUrl)) {
            Objects.toString(region);
            mState.onNext(AiConnectionState.FAILED);
            return;
        }
        mState.onNext(AiConnectionState.CONNECTING);
        Disposable disposable = acquireTicketWithRebindFallback(userUuid, region)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        ticketDto -> {
                            openSocketWithTicket(aiBaseUrl, ticketDto);
                        },
                        throwable -> {
                            handleConnectError(throwable);
                        }
                );
        mConnectDisposable.add(disposable);
    }

    public void handleConnectError(Throwable throwable) throws Throwable {
        mState.onNext(AiConnectionState.FAILED);
    }

    public void openSocketWithTicket(String aiBaseUrl, AiTicketDto ticketDto) throws Throwable {
        openSocket(aiBaseUrl, ticketDto.ticket);
    }

    /**
     * Retries at most once. If the first ticket request reports that the stored id belongs to
     * another user, it clears this region's id, registers a new instance and asks again. Any error
     * from that retry, including the same conflict, is passed on and ends in FAILED.
     */
    private Observable<AiTicketDto> acquireTicketWithRebindFallback(long userUuid, ServerRegion region) {
        return ensureAppInstanceId(userUuid, region)
                .flatMap(appInstanceId -> acquireTicketForAppInstance(userUuid, appInstanceId))
                .onErrorResumeNext(throwable -> {
                    // The stored instance id belongs to another user: register a new one and retry.
                    if (throwable instanceof AiChatError.AppInstanceBoundToOtherUser) {
                        AiAppInstanceStore.getInstance().clear(region);
                        return ensureAppInstanceId(userUuid, region)
                                .flatMap(appInstanceId -> acquireTicketForUser(userUuid, appInstanceId));
                    }
                    return Observable.error(throwable);
                });
    }

    /**
     * Reuses the id stored for this region when there is one. Otherwise it registers a new
     * instance and saves the id, so later connects skip registration.
     */
    private Observable<String> ensureAppInstanceId(long userUuid, ServerRegion region) {
        String appInstanceId = AiAppInstanceStore.getInstance().get(region);
        if (!TextUtils.isEmpty(appInstanceId)) {
            return Observable.just(appInstanceId);
        }
        return AiChatApi.registerAppInstance(userUuid)
                .map(data -> saveAppInstanceId(region, data));
    }

    static String saveAppInstanceId(ServerRegion region, AiAppInstanceDto data) {
        // Thrown inside map, so RxJava delivers it as an error and the connect attempt ends in
        // FAILED.
        if (data == null || TextUtils.isEmpty(data.app_instance_id)) {
            throw new AiChatError.MissingAppInstanceId();
        }
        AiAppInstanceStore.getInstance().save(region, data.app_instance_id);
        return data.app_instance_id;
    }

    static Observable<AiTicketDto> acquireTicketForAppInstance(long userUuid, String appInstanceId) throws Throwable {
        return AiChatApi.acquireTicket(userUuid, appInstanceId);
    }

    static Observable<AiTicketDto> acquireTicketForUser(long userUuid, String appInstanceId) throws Throwable {
        return AiChatApi.acquireTicket(userUuid, appInstanceId);
    }

    private void openSocket(String aiBaseUrl, String ticket) {
        String separator = aiBaseUrl.contains("?") ? "&" : "?";
        String url = aiBaseUrl + separator + "ticket=" + ticket;
        Request request = new Request.Builder()
                .url(url)
                .build();
        // Creating and assigning under the same lock that guards the close and failure callbacks
        // makes an early failure wait until mWebSocket holds this socket, so it is not taken for a
        // stale one.
        synchronized (this) {
            mWebSocket = mHttpClient.newWebSocket(request, mListener);
        }
        maskTicket(url);
    }

    private static String maskTicket(String url) {
        return url.replaceAll("(ticket=)[^&]+", "$1***");
    }

    /**
     * Pending ticket work is cancelled first, so a ticket arriving late cannot open a socket after
     * disconnect. Later callbacks from the closed socket are ignored.
     */
    public synchronized void disconnect() {
        mConnectDisposable.clear();
        if (mWebSocket != null) {
            try {
                // 1000 is the WebSocket normal-closure status.
                mWebSocket.close(1000, "client_disconnect");
            } catch (Throwable ignore) {
            }
            mWebSocket = null;
        }
        mState.onNext(AiConnectionState.DISCONNECTED);
    }

    public boolean isConnected() {
        // True only when a socket exists and its open callback has reported CONNECTED, so a socket
        // still opening gives false.
        return mWebSocket != null && currentState() == AiConnectionState.CONNECTED;
    }

    public void send(String text, String conversationId, String messageId) {
        // Read once into a local so the null check and the send use the same socket, even if
        // disconnect clears the field in between.
        WebSocket webSocket = mWebSocket;
        if (webSocket == null || currentState() != AiConnectionState.CONNECTED) {
            throw new AiChatError.WebSocketDisconnected();
        }
        AiRealtimeEnvelope.SendEnvelope envelope = new AiRealtimeEnvelope.SendEnvelope(
                messageId,
                new AiRealtimeEnvelope.SendPayload(TextUtils.isEmpty(conversationId) ? null : conversationId, text)
        );
        webSocket.send(mGson.toJson(envelope));
    }

    public BehaviorSubject<AiConnectionState> state() {
        return mState;
    }

    public PublishSubject<AiRealtimeEvent> events() {
        return mEvents;
    }

    public AiConnectionState currentState() {
        return mState.getValue();
    }
}
