/*
 * Drives the assistant chat through its screens as a user would. The helpers click views, idle the
 * looper and poll adapter or connection state up to a fixed number of rounds instead of sleeping.
 * member signs in an account with a bound device and an active paid membership. openChat and
 * openHistory build each next screen from the intent the previous screen fired, and returnTo hands
 * a finished history screen's result back to the chat, since the test builds every activity
 * itself. Each wait ends in an assertion, so a stalled reply fails the test.
 */
package com.smarthome.ai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smarthome.R;
import com.smarthome.ai.model.AiMessage;
import com.smarthome.ai.model.AiMessageRole;
import com.smarthome.ai.model.AiMessageStatus;
import com.smarthome.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.BackendStandIn;
import standin.backend.OnBackendStandIn;

/**
 * The AI sleep assistant from the main screen's assistant bar: connecting, sending and reading the
 * streamed replies, the conversation history and deleting a conversation, against the backend
 * stand-in's chat (a member's account; membership set by the test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AiChatJobsTest extends OnBackendStandIn {
    @Test
    public void aMemberConnectsAndTodaysConversationIsThereAgainOnReopening() throws Exception {
        BackendStandIn.SignIn account = member("connect@example.org");
        // The same main screen is used again for the reopening below, so nothing but the chat's
        // own loading is repeated.
        MainActivity main = (MainActivity) openMain();
        AiChatActivity chat = openChat(main);
        send(chat, "How did I sleep?");
        chat.findViewById(R.id.btn_back).performClick();
        assertTrue(chat.isFinishing());

        // The server answers after the phone's own store, as a network does: the chat shows what
        // it stored, then the server's whole conversation.
        backend.setLatency(500);
        AiChatActivity again = openChat(main);
        // Up to 200 idle rounds until at least two messages (question and reply) are shown and the
        // first is the question again.
        for (int i = 0; i < 200 && (again.messageAdapter.getItemCount() < 2
                || !"How did I sleep?".equals(again.messageAdapter.messages.get(0).content)); i++) {
            idle();
        }
        assertEquals("How did I sleep?", again.messageAdapter.messages.get(0).content);
        // A conversation_id in the backend's record for this uid shows the conversation was also
        // saved on the server.
        assertTrue(backend.aiConversations(account.uid).contains("conversation_id"));
    }

    @Test
    public void twoMessagesGetTheirStreamedRepliesAndATableIsDrawnAsATable() throws Exception {
        member("send@example.org");
        AiChatActivity chat = openChat((MainActivity) openMain());
        ((EditText) chat.findViewById(R.id.et_input)).setText("   ");
        // Text of only spaces keeps the send button disabled, so blank input can't be sent.
        assertFalse("nothing to send", chat.sendButton.isEnabled());

        send(chat, "How did I sleep?");
        send(chat, "| night | hours |\n|---|---|\n| Mon | 7 |");
        // Two questions and their two replies make four items.
        assertEquals(4, chat.messageAdapter.getItemCount());
        // The list is laid out by hand so that its rows exist as child views whose texts can be
        // read.
        String texts = visibleTexts(layOut(chat.findViewById(R.id.rv_messages)), new StringBuilder()).toString();
        assertTrue(texts, texts.contains("You wrote:\nHow did I sleep?"));
        View table = find(chat.findViewById(R.id.rv_messages), PipeTableView.class);
        assertTrue("the reply's table is drawn as a table", table != null);
        // The table's cells read row by row, header first, each followed by a newline; the
        // separator row gives no cell.
        assertEquals("night\nhours\nMon\n7\n", visibleTexts(table, new StringBuilder()).toString());
    }

    @Test
    public void theHistoryListsTheConversationsAndOpensAnEarlierOne() throws Exception {
        member("history@example.org");
        AiChatActivity chat = openChat((MainActivity) openMain());
        send(chat, "First question");
        // One conversation is expected so far; btn_add then finishes the history screen with a
        // result that starts a fresh chat.
        Activity history = openHistory(chat, 1);
        history.findViewById(R.id.btn_add).performClick();
        returnTo(chat, history);
        // Waits until the chat has taken the result and cleared its messages.
        for (int i = 0; i < 100 && chat.messageAdapter.getItemCount() > 0; i++) {
            idle();
        }
        assertEquals("a new chat starts empty", 0, chat.messageAdapter.getItemCount());
        send(chat, "Second question");

        history = openHistory(chat, 2);
        RecyclerView rows = layOut(history.findViewById(R.id.rv_history));
        // Two rows, with the earlier conversation at position 1 below the newer one.
        assertEquals(2, rows.getChildCount());
        assertEquals("First question", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        // Tapping the whole row finishes the history screen with that conversation, which the chat
        // then loads from the server.
        rows.getChildAt(1).performClick();
        returnTo(chat, history);
        for (int i = 0; i < 200 && (chat.messageAdapter.getItemCount() == 0
                || !"First question".equals(chat.messageAdapter.messages.get(0).content)); i++) {
            idle();
        }
        assertEquals("First question", chat.messageAdapter.messages.get(0).content);
        // The earlier conversation holds only its question and its reply.
        assertEquals(2, chat.messageAdapter.getItemCount());
    }

    @Test
    public void deletingAConversationAsksFirstThenRemovesItFromTheListAndTheServer() throws Exception {
        BackendStandIn.SignIn account = member("delete@example.org");
        AiChatActivity chat = openChat((MainActivity) openMain());
        send(chat, "Forget this");
        Activity history = openHistory(chat, 1);
        // The user reads the list before deleting: the screen's stored and server lists are both in.
        seconds(1);
        RecyclerView rows = layOut(history.findViewById(R.id.rv_history));
        // This click goes to the row's ll_root view, which asks for deletion through a dialog
        // instead of opening the conversation.
        rows.getChildAt(0).findViewById(R.id.ll_root).performClick();
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(history.getString(R.string.ai_history_delete_confirm),
                ((TextView) confirm.findViewById(R.id.title)).getText().toString());
        // Confirming must both remove the conversation on the server and show the empty text; the
        // loop waits up to 200 rounds for both.
        confirm.findViewById(R.id.positive_button).performClick();
        View empty = history.findViewById(R.id.tv_empty);
        for (int i = 0; i < 200 && (backend.aiConversations(account.uid).contains("conversation_id")
                || empty.getVisibility() != View.VISIBLE); i++) {
            idle();
        }
        assertFalse(backend.aiConversations(account.uid).contains("conversation_id"));
        assertEquals(View.VISIBLE, empty.getVisibility());
        // Deleting the last conversation leaves the history screen open on its empty state.
        assertFalse(history.isFinishing());
    }

    // ---- the path ----

    private static BackendStandIn.SignIn member(String email) {
        // The device id is built from the address, so each member gets a device of its own.
        BackendStandIn.SignIn account = signIn(email, email + "-device");
        // Paid until one day (86,400,000 ms) from now, so the membership is active throughout the
        // test.
        backend.setMembershipPaid(account.uid, System.currentTimeMillis() + 86_400_000L);
        return account;
    }

    /** The assistant bar opens the chat once the membership is known, and it connects. */
    private static AiChatActivity openChat(MainActivity main) throws Exception {
        Intent next = null;
        // The bar is tapped again, up to 200 times with 5 idle rounds after each tap, because the
        // first taps may start nothing.
        for (int i = 0; i < 200 && next == null; i++) {
            main.findViewById(R.id.iv_assistant).performClick();
            next = next(main, 5);
        }
        assertEquals(AiChatActivity.class.getName(), next.getComponent().getClassName());
        // Built from the intent main fired, so the chat gets its extras; setup runs the lifecycle
        // through resume.
        AiChatActivity chat = Robolectric.buildActivity(AiChatActivity.class, next).setup().get();
        // Up to 200 idle rounds until the socket client's state reaches CONNECTED.
        for (int i = 0; i < 200 && chat.viewModel.socketClient.state().getValue()
                != com.smarthome.ai.model.AiConnectionState.CONNECTED; i++) {
            idle();
        }
        return chat;
    }

    /** Types and sends; waits until the reply to it is complete. */
    private static void send(AiChatActivity chat, String text) throws Exception {
        // The count before sending is the baseline that replied measures from.
        int before = chat.messageAdapter.getItemCount();
        ((EditText) chat.findViewById(R.id.et_input)).setText(text);
        assertTrue("the send button takes the text", chat.sendButton.isEnabled());
        chat.findViewById(R.id.btn_send).performClick();
        // Up to 400 idle rounds, since a streamed reply arrives in parts.
        for (int i = 0; i < 400 && !replied(chat, before); i++) {
            idle();
        }
        assertTrue("the reply arrives", replied(chat, before));
    }

    private static boolean replied(AiChatActivity chat, int before) {
        int count = chat.messageAdapter.getItemCount();
        // Fewer than two new items means the question or its reply isn't shown yet; for example,
        // before = 2 needs a count of at least 4.
        if (count < before + 2) {
            return false;
        }
        // Only the last item is checked: it must be an assistant message marked COMPLETED, so a
        // reply still streaming doesn't count.
        AiMessage last = chat.messageAdapter.messages.get(count - 1);
        return last.role == AiMessageRole.ASSISTANT && last.status == AiMessageStatus.COMPLETED;
    }

    /** The history button opens the list; it shows once the conversations are loaded. */
    private static Activity openHistory(AiChatActivity chat, int conversations) throws Exception {
        // The chat's btn_new_chat opens the history list, as the next started activity shows.
        chat.findViewById(R.id.btn_new_chat).performClick();
        Intent intent = next(chat);
        assertEquals(AiChatHistoryActivity.class.getName(), intent.getComponent().getClassName());
        AiChatHistoryActivity history = Robolectric.buildActivity(AiChatHistoryActivity.class, intent).setup().get();
        // Waits until the adapter holds the expected number of conversations, both stored and from
        // the server.
        for (int i = 0; i < 200 && history.adapter.getItemCount() < conversations; i++) {
            idle();
        }
        assertEquals(conversations, history.adapter.getItemCount());
        return history;
    }

    /** The history screen finished with its result, which the system hands back to the chat. */
    private static void returnTo(AiChatActivity chat, Activity history) throws Exception {
        assertTrue(history.isFinishing());
        Intent request = new Intent(chat, AiChatHistoryActivity.class);
        // receiveResult delivers the history screen's result code and data to the chat, as the
        // system would after finish.
        shadowOf(chat).receiveResult(request, shadowOf(history).getResultCode(), shadowOf(history).getResultIntent());
        idle();
    }

    /**
     * Idles up to slices rounds and returns the first activity the screen started, or null if none
     * was started in that time.
     */
    private static Intent next(Activity from, int slices) throws Exception {
        Intent next = null;
        for (int i = 0; i < slices && next == null; i++) {
            idle();
            next = shadowOf(from).getNextStartedActivity();
        }
        return next;
    }

    /**
     * A tall fixed size (1080×5000) so every row of a short list is laid out and gets a child
     * view.
     */
    private static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    /**
     * Depth-first search that returns the first view of the type, the root included, or null when
     * none is found.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
