/*
 * Holds the AI chat state as Rx subjects (messages, conversations, a loading flag, the active
 * conversation id and membership prompts) and keeps that state in step with the local cache, the
 * chat REST API and the shared realtime socket. The methods here start loads and resets. Socket
 * events arrive through RealtimeEventConsumer on the main thread and change the same subjects,
 * using deltaBuffers and pendingRequestIds keyed by request id. Each change to the message list
 * copies the list and the changed messages and emits the copy, so a list already handed to
 * subscribers is never altered.
 */
package ai.chat;

import android.text.TextUtils;

import app.callback3.RegionHelper;
import app.callback3.ServerRegion;
import app.handler.ResultConsumer;
import app.compat.AmbientPrefsHolder;
import app.compat.PrefsStore;
import app.rx.ErrorConsumer;

import com.smarthome.ai.model.AiConversation;
import com.smarthome.ai.model.AiMessage;
import com.smarthome.ai.model.AiMessageStatus;
import com.smarthome.ai.net.AiChatApi;
import com.smarthome.ai.net.AiChatWebSocketClient;
import com.smarthome.ai.net.AiMessagesSaveFunction;
import com.smarthome.ai.storage.AiChatLocalCache;
import com.smarthome.ai.ui.AiChatActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

public final class ChatRepository {
    /**
     * A shared marker object emitted on membershipRequired. It carries no data, so subscribers can
     * only react to its arrival.
     */
    public static final Object MEMBERSHIP_SIGNAL = new Object();
    public final AiChatLocalCache cache;
    public final CompositeDisposable disposables;
    /**
     * Maps a request id to the DeltaBuffer that collects its streamed text. An entry is removed
     * when its request completes or fails, and the whole map is cleared when the conversation
     * changes.
     */
    public final HashMap deltaBuffers = new HashMap();
    public final BehaviorSubject messages = BehaviorSubject.createDefault(Collections.EMPTY_LIST);
    public final BehaviorSubject conversations = BehaviorSubject.createDefault(Collections.EMPTY_LIST);
    public final BehaviorSubject loading = BehaviorSubject.createDefault(Boolean.FALSE);
    /**
     * An empty string means no conversation is active, and matchesActiveConversation then matches
     * no conversation id.
     */
    public final BehaviorSubject activeConversationId = BehaviorSubject.createDefault("");
    public final PublishSubject membershipRequired = PublishSubject.create();
    /**
     * Request ids that are still in flight. A pending id lets its events through
     * matchesActiveConversation even when their conversation id differs from the active one.
     */
    public final HashSet pendingRequestIds = new HashSet();
    public final AiChatWebSocketClient socketClient = AiChatWebSocketClient.getInstance();

    public ChatRepository(AiChatActivity aiChatActivity) {
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        this.disposables = compositeDisposable;
        this.cache = AiChatLocalCache.getInstance(aiChatActivity.getApplicationContext());
        // Because the subscription is made in the constructor, socket events flow into this
        // repository as soon as it exists. Type 0 of RealtimeEventConsumer handles them on the
        // main thread.
        compositeDisposable.add(this.socketClient.events().observeOn(AndroidSchedulers.mainThread()).subscribe(new RealtimeEventConsumer(this, 0), new ErrorConsumer(10)));
    }

    /**
     * Copies the message field by field. The copy is made before each change, so the instance
     * inside the previously emitted list stays as it was.
     */
    public static AiMessage copyMessage(AiMessage aiMessage) {
        return new AiMessage(aiMessage.id, aiMessage.localId, aiMessage.requestId, aiMessage.conversationId, aiMessage.role, aiMessage.status, aiMessage.content, aiMessage.createdAt, aiMessage.completedAt, aiMessage.failedAt, aiMessage.appErrorCode);
    }

    /**
     * Normalizes the code before matching: it trims the code, turns hyphens and dots into
     * underscores and upper-cases it with Locale.US. For example, "membership-required" becomes
     * "MEMBERSHIP_REQUIRED" and "member.required" becomes "MEMBER_REQUIRED", so both return true.
     * A null or empty code returns false.
     */
    public static boolean isMembershipRequired(String errorCode) {
        if (TextUtils.isEmpty(errorCode)) {
            return false;
        }
        String upperCase = errorCode.trim().replace("-", "_").replace(".", "_").toUpperCase(Locale.US);
        return upperCase.contains("MEMBERSHIP_REQUIRED") || upperCase.contains("MEMBER_REQUIRED");
    }

    /**
     * An event matches if its request id is non-empty and pending, whatever its conversation id.
     * Otherwise the event's conversation id and the active id must both be non-empty and equal.
     * For example, pending "r1" passes even with a null conversation id, while an unknown request
     * with "c1" passes only while "c1" is active.
     */
    public final boolean matchesActiveConversation(String requestId, String conversationId) {
        if (TextUtils.isEmpty(requestId) || !this.pendingRequestIds.contains(requestId)) {
            String activeId = (String) this.activeConversationId.getValue();
            if (TextUtils.isEmpty(conversationId) || TextUtils.isEmpty(activeId) || !TextUtils.equals(conversationId, activeId)) {
                return false;
            }
        }
        return true;
    }

    public final void loadMessages(String conversationId) {
        // For an empty id no request is made and no state changes.
        if (TextUtils.isEmpty(conversationId)) {
            return;
        }
        // The fetch runs on the io scheduler, and the AiMessagesSaveFunction map step runs there
        // too. The result is then handed to ResultConsumer on the main thread together with the
        // requested conversation id.
        this.disposables.add(AiChatApi.listMessages(AmbientPrefsHolder.ambientPrefs.getUid(), conversationId, 30, null, null).subscribeOn(Schedulers.io()).map(new AiMessagesSaveFunction(this, 1)).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultConsumer(5, this, conversationId), new ErrorConsumer(10)));
    }

    /**
     * Marks every message carrying the request id as FAILED, whatever its role, using one
     * timestamp and the given code. The list is emitted only if something changed, but loading is
     * always reset and the request's buffer and pending entry are dropped. An empty id returns
     * before any of this happens.
     */
    public final void markRequestFailed(String requestId, String appErrorCode) {
        if (TextUtils.isEmpty(requestId)) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        ArrayList arrayList = new ArrayList((Collection) this.messages.getValue());
        boolean changed = false;
        for (int index = 0; index < arrayList.size(); index++) {
            AiMessage aiMessage = (AiMessage) arrayList.get(index);
            if (TextUtils.equals(aiMessage.requestId, requestId)) {
                AiMessage copyMessage = copyMessage(aiMessage);
                copyMessage.status = AiMessageStatus.FAILED;
                copyMessage.failedAt = currentTimeMillis;
                copyMessage.appErrorCode = appErrorCode;
                arrayList.set(index, copyMessage);
                changed = true;
            }
        }
        if (changed) {
            this.messages.onNext(arrayList);
        }
        this.loading.onNext(Boolean.FALSE);
        this.deltaBuffers.remove(requestId);
        this.pendingRequestIds.remove(requestId);
    }

    public final void selectConversation(AiConversation aiConversation) {
        this.activeConversationId.onNext(aiConversation.id);
        this.deltaBuffers.clear();
        // Clearing buffers and pending ids means that streamed events of earlier requests stop
        // matching, unless their conversation id equals the newly active one.
        this.pendingRequestIds.clear();
        this.loading.onNext(Boolean.FALSE);
        // The cached messages and the network load from loadMessages are both asynchronous, so
        // their results can reach ResultConsumer in either order.
        this.disposables.add(Single.fromCallable(new CachedMessagesCallable(this, aiConversation)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultConsumer(4, this, aiConversation), new ErrorConsumer(10)));
        loadMessages(aiConversation.id);
    }

    public final void loadConversations() {
        PrefsStore prefs = AmbientPrefsHolder.ambientPrefs;
        // Without a login token the conversation list is emptied and no request is made.
        if (TextUtils.isEmpty(prefs.getLoginToken())) {
            this.conversations.onNext(Collections.EMPTY_LIST);
            return;
        }
        // The uid and region are captured once, so that the cache write on success and the cache
        // read on failure use the same account and region as the request.
        long uid = prefs.getUid();
        ServerRegion region = RegionHelper.getCurrentRegion();
        // doOnNext stores the fetched list in the cache on the io thread before
        // RealtimeEventConsumer type 2 sorts it and emits it on the main thread. Errors go to
        // ConversationListConsumer type 1, which falls back to the cache.
        this.disposables.add(AiChatApi.listConversations(uid).subscribeOn(Schedulers.io()).doOnNext(new ConversationListConsumer(this, uid, region, 0)).observeOn(AndroidSchedulers.mainThread()).subscribe(new RealtimeEventConsumer(this, 2), new ConversationListConsumer(this, uid, region, 1)));
    }

    /**
     * Returns to the state with no conversation open: an empty active id, no messages, no buffers
     * or pending requests, and loading off.
     */
    public final void clearActiveConversation() {
        this.activeConversationId.onNext("");
        this.messages.onNext(Collections.EMPTY_LIST);
        this.deltaBuffers.clear();
        this.pendingRequestIds.clear();
        this.loading.onNext(Boolean.FALSE);
    }
}
