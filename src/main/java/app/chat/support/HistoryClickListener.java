package app.chat.support;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.smarthome.ai.ui.AiChatHistoryActivity;

/**
 * Buttons of the chat history screen: kind 0 goes back, kind 1 asks the chat screen for a new
 * conversation (extra_new_chat) and closes the history.
 */
public final class HistoryClickListener implements View.OnClickListener {
    public final AiChatHistoryActivity activity;
    public final int kind;

    public HistoryClickListener(AiChatHistoryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.onBackPressed();
                return;
            default: {
                Intent intent = new Intent();
                intent.putExtra("extra_new_chat", true);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                return;
            }
        }
    }
}
