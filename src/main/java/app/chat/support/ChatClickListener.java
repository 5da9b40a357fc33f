/*
 * Click handler with two roles chosen by kind: kind 0 confirms deleting a chat conversation, and
 * any other kind handles a choice in the sleep option popup. A deletion first drops the
 * conversation from the history activity's list. It then clears the stored daily session entry if
 * that entry named the conversation, deletes from the local cache on the io scheduler and, when a
 * login token exists, also deletes on the server. Both subscriptions go into the activity's
 * CompositeDisposable. A sleep choice sends a property request only when the clicked option
 * differs from the current one, then dismisses the popup.
 */
package app.chat.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import com.smarthome.ai.model.AiConversation;
import com.smarthome.ai.net.AiChatApi;
import com.smarthome.ai.ui.AiChatHistoryActivity;
import com.smarthome.base.BaseActivity;
import com.smarthome.sleep.SleepSettingsActivity;
import com.smarthome.spec.bean.SetPropertiesRequest;

import app.callbacks.ActionSender;
import app.callbacks.ResultConsumer;
import app.compat.AmbientPrefsHolder;
import app.compat.PrefsStore;
import app.sleep.callbacks.ActivityResponseHandler;
import app.ui.ConfirmDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

/** Handles the conversation delete confirmation and the sleep option popup clicks. */
public final class ChatClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 for conversation deletion, any other value for the sleep
     * option popup.
     */
    public final int kind;

    /**
     * Cast to AiChatHistoryActivity for kind 0 and to SleepSettingsActivity otherwise, so a kind
     * paired with the wrong activity throws ClassCastException on click.
     */
    public final BaseActivity activity;

    /**
     * For kind 0 the ConfirmDialog to dismiss; otherwise an int array of the four option view ids,
     * indexed like timerMinutes.
     */
    public final Object payload;

    /**
     * For kind 0 the AiConversation to delete; otherwise the PopupWindow that every click
     * dismisses.
     */
    public final Object extra;

    public ChatClickListener(final BaseActivity activity, final Object payload, final Object extra, final int kind) {
        this.kind = kind;
        this.activity = activity;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    @SuppressWarnings("CheckResult")
    public final void onClick(final View view) {
        final Object extra = this.extra;
        final Object payload = this.payload;
        final BaseActivity base = this.activity;

        switch (kind) {
            case 0:
                final AiChatHistoryActivity historyActivity = (AiChatHistoryActivity) base;
                ((ConfirmDialog) payload).dismiss();

                // Closes any open row menu before the list is replaced.
                historyActivity.historyList.closeMenu();

                final String id = ((AiConversation) extra).id;
                // This uid is the one sent to the server; the same value is read again below to
                // build the session key.
                final long userId = AmbientPrefsHolder.ambientPrefs.getUid();
                // The new list skips every conversation whose id equals the deleted one, so
                // duplicates with that id all go; TextUtils.equals treats two nulls as equal.
                final ArrayList<AiConversation> remaining = new ArrayList();

                for (final AiConversation conv : (ArrayList<AiConversation>) historyActivity.conversations) {
                    if (TextUtils.equals(conv.id, id)) {
                        continue;
                    }

                    remaining.add(conv);
                }

                // The shown list changes before either delete runs, so the row disappears even if
                // a later delete fails.
                historyActivity.updateConversations(remaining);

                final PrefsStore prefs = AmbientPrefsHolder.ambientPrefs;
                final long currentUid = prefs.getUid();
                final SharedPreferences sessionPrefs = historyActivity.getSharedPreferences("ai_chat_daily_session", Context.MODE_PRIVATE);

                // Forget today's session if it pointed at the deleted conversation.
                if (TextUtils.equals(sessionPrefs.getString("conv_" + currentUid, ""), id)) {
                    // With uid 42 the key is "conv_42"; it is overwritten with an empty string
                    // rather than removed.
                    sessionPrefs.edit().putString("conv_" + currentUid, "").apply();
                }

                // The local cache delete runs off the main thread; its completion callback does
                // nothing and errors go to ResultConsumer 7.
                final Disposable localDelete = Completable.fromAction(new ConversationDeleteAction(historyActivity, id, 0))
                        .subscribeOn(Schedulers.io())
                        .subscribe(new EmptyAction(0), new ResultConsumer(7));

                final CompositeDisposable disposables = historyActivity.disposables;
                // Adding to the activity's container means disposing that container cancels the
                // pending work.
                disposables.add(localDelete);

                // The server delete is attempted only with a non-empty login token; without one
                // the conversation is removed locally only.
                if (!TextUtils.isEmpty(prefs.getLoginToken())) {
                    // Results return on the main thread, with success going to ResultConsumer 6
                    // and errors to ResultConsumer 7.
                    disposables.add(AiChatApi.deleteConversation(userId, id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResultConsumer(6), new ResultConsumer(7))
                    );
                }

                break;
            default:
                final SleepSettingsActivity sleepActivity = (SleepSettingsActivity) base;
                int i;

                // Find which of the four option views was clicked, -1 if none.
                for (i = 0; i < 4; i++) {
                    // The clicked view's id is compared with each id in payload; when nothing
                    // matches the loop leaves i at 4.
                    if (view.getId() == ((int[]) payload)[i]) {
                        break;
                    }
                }

                // Example: an unmatched view leaves i at 4, which becomes -1, so no request is
                // sent.
                if (i >= 4) {
                    i = -1;
                }

                // Picking the option that is already current sends nothing, but the popup is still
                // dismissed below.
                if (i != -1 && i != sleepActivity.timerIndex) {
                    // The minutes for index i are stored as a byte and widened to short for the
                    // Uint8Param.
                    final byte minutes = sleepActivity.timerMinutes[i];
                    final androidx.camera.video.internal.audio.f_2 onResult =
                            new androidx.camera.video.internal.audio.f_2(i, 11, sleepActivity);
                    final ArrayList params = new ArrayList();
                    params.add(new SetPropertiesRequest.Uint8Param(com.bumptech.glide.e.d, 10, 13, (short) minutes));

                    // The one-element parameter list is sent with a handler built from the
                    // activity and onResult, which was given the chosen index i.
                    ActionSender.send(params, new ActivityResponseHandler(sleepActivity, onResult));
                }

                ((PopupWindow) extra).dismiss();
                break;
        }
    }
}
