package app.chat.support;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import ai.chat.ChatRepository;
import ai.chat.UpsertMessageAction;

import app.rx.ErrorConsumer;

import com.smarthome.ai.model.AiChatError;
import com.smarthome.ai.model.AiMessage;
import com.smarthome.ai.model.AiMessageRole;
import com.smarthome.ai.model.AiMessageStatus;
import com.smarthome.ai.ui.AiChatActivity;
import com.smarthome.ai.ui.AiChatHistoryActivity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.UUID;

/**
 * Buttons of the chat screen: kind 0 sends the typed text, kind 1 opens the conversation history
 * (its result is read in AiChatActivity.onActivityResult), kind 2 is the back button.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final AiChatActivity activity;
    public final int kind;

    public ActionClickListener(AiChatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        AiChatActivity activity = this.activity;
        switch (kind) {
            case 0:
                send(activity);
                return;
            case 1:
                activity.startActivityForResult(new Intent(activity, AiChatHistoryActivity.class), 1001);
                return;
            default:
                activity.onBackPressed();
                return;
        }
    }

    /**
     * Shows the user message at once as LOCAL_SENDING, marks its request id pending and sends it
     * on the socket with the request id as correlation id. The assistant placeholder is added when
     * the server reports Started. A closed socket fails the request at once.
     */
    private static void send(AiChatActivity activity) {
        String text = activity.inputField.getText() == null ? "" : activity.inputField.getText().toString().trim();
        if (TextUtils.isEmpty(text) || !AiChatActivity.isLoggedIn()) {
            return;
        }
        ChatRepository repository = activity.viewModel;
        String requestId = UUID.randomUUID().toString();
        String conversationId = (String) repository.activeConversationId.getValue();
        String localId = "local_user_" + requestId;
        AiMessage userMessage = new AiMessage(localId, localId, requestId,
                TextUtils.isEmpty(conversationId) ? null : conversationId, AiMessageRole.USER,
                AiMessageStatus.LOCAL_SENDING, text, System.currentTimeMillis(), null, null, null);
        repository.pendingRequestIds.add(requestId);
        ArrayList messageList = new ArrayList((Collection) repository.messages.getValue());
        messageList.add(userMessage);
        repository.messages.onNext(messageList);
        repository.loading.onNext(Boolean.TRUE);
        repository.disposables.add(Completable.fromAction(
                        new UpsertMessageAction(repository, ChatRepository.copyMessage(userMessage), 2))
                .subscribeOn(Schedulers.io())
                .subscribe(new EmptyAction(2), new ErrorConsumer(10)));
        activity.inputField.setText("");
        try {
            repository.socketClient.send(text, conversationId, requestId);
        } catch (AiChatError e) {
            repository.markRequestFailed(requestId, null);
        }
        activity.updateSendButton();
    }
}
