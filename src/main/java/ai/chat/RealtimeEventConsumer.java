/*
 * Turns realtime chat events and conversation-list results into updates of ChatRepository's
 * subjects; the handler is picked by the type given at construction. For socket events (type 0,
 * handled on the main thread), every event type except Deleted is first checked with
 * matchesActiveConversation. The message list is then copied, the affected message is copied and
 * changed, and the new list is emitted. Streamed text collects in a DeltaBuffer per request id
 * until Completed or Failed removes it along with the pending id. The other types sort and emit
 * conversation lists.
 */
package ai.chat;

import app.sleep.SortComparator;
import app.chat.support.ConversationDeleteAction;
import app.chat.support.EmptyAction;
import app.rx.ErrorConsumer;

import android.text.TextUtils;

import com.smarthome.ai.model.AiConversation;
import com.smarthome.ai.model.AiMessage;
import com.smarthome.ai.model.AiMessageRole;
import com.smarthome.ai.model.AiMessageStatus;
import com.smarthome.ai.model.AiRealtimeEnvelope;
import com.smarthome.ai.model.AiRealtimeEvent;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class RealtimeEventConsumer implements Consumer {
    /**
     * Selects the handler: 0 for socket events, 1 for cached conversation lists, and any other
     * value for lists fetched from the server.
     */
    public final int type;
    public final ChatRepository repository;

    public RealtimeEventConsumer(ChatRepository chatRepository, int type) {
        this.type = type;
        this.repository = chatRepository;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                AiRealtimeEvent aiRealtimeEvent = (AiRealtimeEvent) obj;
                ChatRepository chatRepository = this.repository;
                boolean isAck = aiRealtimeEvent instanceof AiRealtimeEvent.Ack;
                HashMap deltaBuffers = chatRepository.deltaBuffers;
                BehaviorSubject messages = chatRepository.messages;
                if (isAck) {
                    AiRealtimeEvent.Ack ack = (AiRealtimeEvent.Ack) aiRealtimeEvent;
                    String requestId = ack.correlationId;
                    // An Ack passes null as its conversation id, so it is applied only while its
                    // correlation id is still pending.
                    if (chatRepository.matchesActiveConversation(requestId, null)) {
                        AiRealtimeEnvelope.AckPayload ackPayload = ack.payload;
                        // If the payload or its message id is missing, the message keeps its local
                        // id.
                        String messageId = ackPayload != null ? ackPayload.message_id : null;
                        ArrayList messageList = new ArrayList((Collection) messages.getValue());
                        for (int index = 0; index < messageList.size(); index++) {
                            AiMessage aiMessage = (AiMessage) messageList.get(index);
                            // Only the first USER message with this request id is updated, and
                            // then the loop stops. The list is emitted even when no message
                            // matched.
                            if (aiMessage.role == AiMessageRole.USER && TextUtils.equals(aiMessage.requestId, requestId)) {
                                AiMessage updatedMessage = ChatRepository.copyMessage(aiMessage);
                                if (!TextUtils.isEmpty(messageId)) {
                                    updatedMessage.id = messageId;
                                }
                                updatedMessage.status = AiMessageStatus.SERVER_RECEIVED;
                                messageList.set(index, updatedMessage);
                                // A separate copy goes to the cache, so the write on the io thread
                                // never shares the instance held in the emitted list.
                                AiMessage storedMessage = ChatRepository.copyMessage(updatedMessage);
                                CompositeDisposable disposables = chatRepository.disposables;
                                Completable fromAction = Completable.fromAction(new UpsertMessageAction(chatRepository, storedMessage, 0));
                                Scheduler scheduler = Schedulers.io();
                                Completable subscribeOn = fromAction.subscribeOn(scheduler);
                                EmptyAction emptyAction = new EmptyAction(1);
                                // The cache write is fire-and-forget: EmptyAction takes the
                                // completion and ErrorConsumer takes any failure, and the
                                // disposable is kept in the repository's set.
                                disposables.add(subscribeOn.subscribe(emptyAction, new ErrorConsumer(10)));
                                break;
                            }
                        }
                        messages.onNext(messageList);
                    }
                } else {
                    boolean isStarted = aiRealtimeEvent instanceof AiRealtimeEvent.Started;
                    HashSet pendingRequestIds = chatRepository.pendingRequestIds;
                    BehaviorSubject activeConversationId = chatRepository.activeConversationId;
                    if (isStarted) {
                        AiRealtimeEvent.Started started = (AiRealtimeEvent.Started) aiRealtimeEvent;
                        AiRealtimeEnvelope.StartedPayload startedPayload = started.payload;
                        String conversationId = startedPayload != null ? startedPayload.conversation_id : null;
                        // A Started event without a conversation id is ignored. For a pending
                        // request any conversation id passes; otherwise the id must equal the
                        // active one.
                        if (!TextUtils.isEmpty(conversationId) && chatRepository.matchesActiveConversation(started.correlationId, conversationId)) {
                            if (!TextUtils.isEmpty(started.correlationId) && pendingRequestIds.contains(started.correlationId)) {
                                // For a pending request the active conversation switches to the id
                                // the server reports, so later events of this request compare
                                // against that id.
                                activeConversationId.onNext(conversationId);
                            }
                            long currentTimeMillis = System.currentTimeMillis();
                            ArrayList messageList = new ArrayList((Collection) messages.getValue());
                            for (int index = 0; index < messageList.size(); index++) {
                                AiMessage aiMessage = (AiMessage) messageList.get(index);
                                // Every message with this request id, of any role, takes the
                                // server's conversation id.
                                if (TextUtils.equals(aiMessage.requestId, started.correlationId)) {
                                    AiMessage updatedMessage = ChatRepository.copyMessage(aiMessage);
                                    updatedMessage.conversationId = conversationId;
                                    messageList.set(index, updatedMessage);
                                }
                            }
                            // The placeholder assistant message uses "local_assistant_" plus the
                            // request id as both its id and its local id, with empty content and
                            // PROCESSING status. For example, request "r7" gives
                            // "local_assistant_r7". Delta and Completed later find it by role and
                            // request id.
                            String localId = "local_assistant_" + started.correlationId;
                            messageList.add(new AiMessage(localId, localId, started.correlationId, conversationId, AiMessageRole.ASSISTANT, AiMessageStatus.PROCESSING, "", currentTimeMillis, null, null, null));
                            messages.onNext(messageList);
                        }
                    } else {
                        boolean isDelta = aiRealtimeEvent instanceof AiRealtimeEvent.Delta;
                        if (isDelta) {
                            AiRealtimeEvent.Delta delta = (AiRealtimeEvent.Delta) aiRealtimeEvent;
                            AiRealtimeEnvelope.DeltaPayload deltaPayload = delta.payload;
                            // A Delta without a payload is dropped. Otherwise the same
                            // pending-or-active rule applies.
                            if (deltaPayload != null && chatRepository.matchesActiveConversation(delta.correlationId, deltaPayload.conversation_id)) {
                                // The active id is switched only when the request is pending and
                                // the payload names a different, non-empty conversation.
                                if (!TextUtils.isEmpty(delta.correlationId) && pendingRequestIds.contains(delta.correlationId) && !TextUtils.isEmpty(deltaPayload.conversation_id) && !TextUtils.equals(deltaPayload.conversation_id, (CharSequence) activeConversationId.getValue())) {
                                    activeConversationId.onNext(deltaPayload.conversation_id);
                                }
                                // One buffer per request id is created on the first delta and
                                // reused for every later one.
                                DeltaBuffer deltaBuffer = (DeltaBuffer) deltaBuffers.get(delta.correlationId);
                                if (deltaBuffer == null) {
                                    deltaBuffer = new DeltaBuffer();
                                    deltaBuffers.put(delta.correlationId, deltaBuffer);
                                }
                                // Sequence numbers are only recorded here, for the gap check on
                                // Completed. The text is appended in arrival order and is not
                                // sorted by sequence.
                                deltaBuffer.deltaSequences.add(deltaPayload.sequence);
                                String deltaText = deltaPayload.delta;
                                StringBuilder sb = deltaBuffer.deltaText;
                                // A null delta still records its sequence number but adds no text.
                                if (deltaText != null) {
                                    sb.append(deltaText);
                                }
                                ArrayList messageList = new ArrayList((Collection) messages.getValue());
                                int index = 0;
                                while (true) {
                                    if (index >= messageList.size()) {
                                        break;
                                    }
                                    AiMessage aiMessage = (AiMessage) messageList.get(index);
                                    // The first ASSISTANT message with this request id receives
                                    // the whole buffered text, not just this piece, along with
                                    // STREAMING status and the payload's conversation id. Its id
                                    // is replaced only when the payload carries a message id.
                                    if (aiMessage.role == AiMessageRole.ASSISTANT && TextUtils.equals(aiMessage.requestId, delta.correlationId)) {
                                        AiMessage updatedMessage = ChatRepository.copyMessage(aiMessage);
                                        if (!TextUtils.isEmpty(deltaPayload.message_id)) {
                                            updatedMessage.id = deltaPayload.message_id;
                                        }
                                        updatedMessage.conversationId = deltaPayload.conversation_id;
                                        updatedMessage.status = AiMessageStatus.STREAMING;
                                        updatedMessage.content = sb.toString();
                                        messageList.set(index, updatedMessage);
                                        break;
                                    } else {
                                        index++;
                                    }
                                }
                                // If no placeholder exists, the unchanged copy is still emitted
                                // while the buffer keeps growing.
                                messages.onNext(messageList);
                            }
                        } else {
                            boolean isCompleted = aiRealtimeEvent instanceof AiRealtimeEvent.Completed;
                            BehaviorSubject loading = chatRepository.loading;
                            if (isCompleted) {
                                AiRealtimeEvent.Completed completed = (AiRealtimeEvent.Completed) aiRealtimeEvent;
                                AiRealtimeEnvelope.TerminalPayload terminalPayload = completed.payload;
                                String conversationId = terminalPayload == null ? null : terminalPayload.conversation_id;
                                // The conversation id comes from a payload that may be null, and a
                                // null id matches only a pending request.
                                if (chatRepository.matchesActiveConversation(completed.correlationId, conversationId)) {
                                    DeltaBuffer deltaBuffer = (DeltaBuffer) deltaBuffers.get(completed.correlationId);
                                    // Without a buffer or a payload there is nothing to check, so
                                    // control skips this block and reaches the reload path below.
                                    if (deltaBuffer != null && terminalPayload != null) {
                                        // A missing delta sequence means the streamed text is incomplete: reload from the server instead
                                        for (int sequence = 1; sequence <= terminalPayload.last_delta_sequence; sequence++) {
                                            // For example, last_delta_sequence 3 with sequences
                                            // {1, 3} received finds 2 missing and reloads. A value
                                            // of 0 or less skips the loop, and the buffered text
                                            // is taken as complete.
                                            if (!deltaBuffer.deltaSequences.contains(Integer.valueOf(sequence))) {
                                                String activeId = (String) activeConversationId.getValue();
                                                if (!TextUtils.isEmpty(activeId)) {
                                                    chatRepository.loadMessages(activeId);
                                                }
                                                // The reload path still ends the request (loading
                                                // off, buffer and pending id dropped), but no local
                                                // message is marked completed.
                                                loading.onNext(false);
                                                deltaBuffers.remove(completed.correlationId);
                                                pendingRequestIds.remove(completed.correlationId);
                                                return;
                                            }
                                        }
                                        long currentTimeMillis = System.currentTimeMillis();
                                        // The final content is the whole buffer, which replaces
                                        // whatever the STREAMING message showed.
                                        String content = deltaBuffer.deltaText.toString();
                                        ArrayList messageList = new ArrayList((Collection) messages.getValue());
                                        AiMessage completedMessage = null;
                                        int index = 0;
                                        while (true) {
                                            if (index >= messageList.size()) {
                                                break;
                                            }
                                            AiMessage aiMessage = (AiMessage) messageList.get(index);
                                            // As with deltas, only the first ASSISTANT message of
                                            // the request is completed. Its id and conversation id
                                            // stay as the deltas left them.
                                            if (aiMessage.role == AiMessageRole.ASSISTANT && TextUtils.equals(aiMessage.requestId, completed.correlationId)) {
                                                completedMessage = ChatRepository.copyMessage(aiMessage);
                                                completedMessage.status = AiMessageStatus.COMPLETED;
                                                completedMessage.content = content;
                                                completedMessage.completedAt = currentTimeMillis;
                                                messageList.set(index, completedMessage);
                                                break;
                                            }
                                            index++;
                                        }
                                        messages.onNext(messageList);
                                        loading.onNext(false);
                                        deltaBuffers.remove(completed.correlationId);
                                        pendingRequestIds.remove(completed.correlationId);
                                        // Only a message that was found is written to the cache.
                                        // The conversation list is refreshed either way.
                                        if (completedMessage != null) {
                                            AiMessage storedMessage = ChatRepository.copyMessage(completedMessage);
                                            CompositeDisposable disposables = chatRepository.disposables;
                                            Completable fromAction = Completable.fromAction(new UpsertMessageAction(chatRepository, storedMessage, 4));
                                            Scheduler scheduler = Schedulers.io();
                                            Completable subscribeOn = fromAction.subscribeOn(scheduler);
                                            EmptyAction emptyAction = new EmptyAction(1);
                                            disposables.add(subscribeOn.subscribe(emptyAction, new ErrorConsumer(10)));
                                        }
                                        chatRepository.loadConversations();
                                        return;
                                    }
                                    // Reached when no buffer or no payload exists, for example a
                                    // reply for which no delta was seen. Messages of the active
                                    // conversation are then reloaded from the server instead of
                                    // being completed locally.
                                    String activeId = (String) activeConversationId.getValue();
                                    if (!TextUtils.isEmpty(activeId)) {
                                        chatRepository.loadMessages(activeId);
                                    }
                                    loading.onNext(false);
                                    deltaBuffers.remove(completed.correlationId);
                                    pendingRequestIds.remove(completed.correlationId);
                                }
                            } else {
                                boolean isFailed = aiRealtimeEvent instanceof AiRealtimeEvent.Failed;
                                Object membershipSignal = ChatRepository.MEMBERSHIP_SIGNAL;
                                PublishSubject membershipRequired = chatRepository.membershipRequired;
                                if (isFailed) {
                                    AiRealtimeEvent.Failed failed = (AiRealtimeEvent.Failed) aiRealtimeEvent;
                                    AiRealtimeEnvelope.TerminalPayload terminalPayload = failed.payload;
                                    String conversationId = terminalPayload == null ? null : terminalPayload.conversation_id;
                                    if (chatRepository.matchesActiveConversation(failed.correlationId, conversationId)) {
                                        long currentTimeMillis = System.currentTimeMillis();
                                        // The code is null when the payload or its error is
                                        // missing, and isMembershipRequired then returns false.
                                        String errorCode = (terminalPayload == null || terminalPayload.error == null) ? null : terminalPayload.error.code;
                                        if (ChatRepository.isMembershipRequired(errorCode)) {
                                            // The membership signal is emitted before the message
                                            // list changes.
                                            membershipRequired.onNext(membershipSignal);
                                        }
                                        ArrayList messageList = new ArrayList((Collection) messages.getValue());
                                        AiMessage failedMessage = null;
                                        int index = 0;
                                        while (true) {
                                            if (index >= messageList.size()) {
                                                break;
                                            }
                                            AiMessage aiMessage = (AiMessage) messageList.get(index);
                                            // Only the ASSISTANT message is marked FAILED here and
                                            // the user message keeps its status.
                                            // markRequestFailed, by contrast, marks messages of
                                            // every role.
                                            if (aiMessage.role == AiMessageRole.ASSISTANT && TextUtils.equals(aiMessage.requestId, failed.correlationId)) {
                                                failedMessage = ChatRepository.copyMessage(aiMessage);
                                                failedMessage.status = AiMessageStatus.FAILED;
                                                failedMessage.failedAt = currentTimeMillis;
                                                failedMessage.appErrorCode = errorCode;
                                                messageList.set(index, failedMessage);
                                                break;
                                            }
                                            index++;
                                        }
                                        messages.onNext(messageList);
                                        loading.onNext(false);
                                        deltaBuffers.remove(failed.correlationId);
                                        pendingRequestIds.remove(failed.correlationId);
                                        if (failedMessage != null) {
                                            AiMessage storedMessage = ChatRepository.copyMessage(failedMessage);
                                            CompositeDisposable disposables = chatRepository.disposables;
                                            Completable fromAction = Completable.fromAction(new UpsertMessageAction(chatRepository, storedMessage, 3));
                                            Scheduler scheduler = Schedulers.io();
                                            Completable subscribeOn = fromAction.subscribeOn(scheduler);
                                            EmptyAction emptyAction = new EmptyAction(1);
                                            disposables.add(subscribeOn.subscribe(emptyAction, new ErrorConsumer(10)));
                                        }
                                    }
                                } else if (aiRealtimeEvent instanceof AiRealtimeEvent.Deleted) {
                                    // Deleted events bypass matchesActiveConversation: any
                                    // conversation id sent by the server is removed from the
                                    // cache, from the list and, if it is active, from the view.
                                    AiRealtimeEnvelope.DeletedPayload deletedPayload = ((AiRealtimeEvent.Deleted) aiRealtimeEvent).payload;
                                    if (deletedPayload != null) {
                                        String deletedId = deletedPayload.conversation_id;
                                        CompositeDisposable disposables = chatRepository.disposables;
                                        Completable fromAction = Completable.fromAction(new ConversationDeleteAction(chatRepository, deletedId, 1));
                                        Scheduler scheduler = Schedulers.io();
                                        // ConversationDeleteAction runs on the io scheduler, and
                                        // the in-memory updates below do not wait for it.
                                        disposables.add(fromAction.subscribeOn(scheduler).subscribe(new EmptyAction(1), new ErrorConsumer(10)));
                                        if (TextUtils.equals(deletedId, (CharSequence) activeConversationId.getValue())) {
                                            // When the open conversation is the deleted one, its
                                            // messages are emptied and its buffers and pending
                                            // requests are reset.
                                            chatRepository.clearActiveConversation();
                                        }
                                        List<AiConversation> list = (List<AiConversation>) chatRepository.conversations.getValue();
                                        // The list is rebuilt without every entry of that id and
                                        // then emitted.
                                        ArrayList remaining = new ArrayList();
                                        for (AiConversation aiConversation : list) {
                                            if (!TextUtils.equals(aiConversation.id, deletedId)) {
                                                remaining.add(aiConversation);
                                            }
                                        }
                                        chatRepository.conversations.onNext(remaining);
                                    }
                                } else if (aiRealtimeEvent instanceof AiRealtimeEvent.SystemError) {
                                    AiRealtimeEvent.SystemError systemError = (AiRealtimeEvent.SystemError) aiRealtimeEvent;
                                    String requestId = systemError.correlationId;
                                    // Like an Ack, a SystemError is checked with a null
                                    // conversation id, so it applies only to a pending request.
                                    if (chatRepository.matchesActiveConversation(requestId, null)) {
                                        if (ChatRepository.isMembershipRequired(systemError.error == null ? null : systemError.error.code)) {
                                            membershipRequired.onNext(membershipSignal);
                                        }
                                        // markRequestFailed marks every message of the request,
                                        // whatever its role, resets loading and drops the buffer
                                        // and pending id. Nothing is written to the cache here.
                                        chatRepository.markRequestFailed(requestId, systemError.error != null ? systemError.error.code : null);
                                    }
                                } else if (aiRealtimeEvent instanceof AiRealtimeEvent.UserMessage) {
                                    AiRealtimeEvent.UserMessage userMessage = (AiRealtimeEvent.UserMessage) aiRealtimeEvent;
                                    AiRealtimeEnvelope.UserMessagePayload userMessagePayload = userMessage.payload;
                                    // A user-message event needs a payload, a pending request or
                                    // the active conversation, and a non-empty message id.
                                    if (userMessagePayload != null && chatRepository.matchesActiveConversation(userMessage.correlationId, userMessagePayload.conversation_id) && !TextUtils.isEmpty(userMessagePayload.message_id)) {
                                        Iterator it = ((List) messages.getValue()).iterator();
                                        while (true) {
                                            if (it.hasNext()) {
                                                AiMessage aiMessage = (AiMessage) it.next();
                                                // If a USER message already has this id, for example
                                                // one whose Ack set the server id, the event is
                                                // skipped so the same message is not added twice.
                                                if (aiMessage.role == AiMessageRole.USER && TextUtils.equals(aiMessage.id, userMessagePayload.message_id)) {
                                                    break;
                                                }
                                            } else {
                                                long createdAt = userMessagePayload.created_at;
                                                // A created_at of zero or less is replaced by the
                                                // current time.
                                                if (createdAt <= 0) {
                                                    createdAt = System.currentTimeMillis();
                                                }
                                                // The server message id serves as both the id and
                                                // the local id, and the status starts at
                                                // SERVER_RECEIVED.
                                                AiMessage newMessage = new AiMessage(userMessagePayload.message_id, userMessagePayload.message_id, userMessage.correlationId, userMessagePayload.conversation_id, AiMessageRole.USER, AiMessageStatus.SERVER_RECEIVED, userMessagePayload.content, createdAt, null, null, null);
                                                ArrayList messageList = new ArrayList((Collection) messages.getValue());
                                                messageList.add(newMessage);
                                                messages.onNext(messageList);
                                                AiMessage storedMessage = ChatRepository.copyMessage(newMessage);
                                                CompositeDisposable disposables = chatRepository.disposables;
                                                Completable fromAction = Completable.fromAction(new UpsertMessageAction(chatRepository, storedMessage, 1));
                                                Scheduler scheduler = Schedulers.io();
                                                Completable subscribeOn = fromAction.subscribeOn(scheduler);
                                                EmptyAction emptyAction = new EmptyAction(1);
                                                disposables.add(subscribeOn.subscribe(emptyAction, new ErrorConsumer(10)));
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            case 1:
                // Case 1 receives the cached list loaded after a failed fetch. A null or empty
                // list becomes the shared empty list; otherwise a copy is sorted with
                // SortComparator(7), so the source list keeps its order.
                List conversationList = (List) obj;
                if (conversationList == null || conversationList.isEmpty()) {
                    conversationList = Collections.EMPTY_LIST;
                } else {
                    conversationList = new ArrayList(conversationList);
                    Collections.sort(conversationList, new SortComparator(7));
                }
                this.repository.conversations.onNext(conversationList);
                return;
            default:
                // Same steps as case 1, applied to the list fetched from the server, which
                // doOnNext has already written to the cache.
                List refreshedList = (List) obj;
                BehaviorSubject conversations = this.repository.conversations;
                if (refreshedList == null || refreshedList.isEmpty()) {
                    refreshedList = Collections.EMPTY_LIST;
                } else {
                    refreshedList = new ArrayList(refreshedList);
                    Collections.sort(refreshedList, new SortComparator(7));
                }
                conversations.onNext(refreshedList);
                return;
        }
    }
}
