/*
 * Forwards each finished edit of the chat input to the chat activity, which decides the send
 * button's state; the two earlier text callbacks do nothing.
 */
package app.chat.support;

import android.text.Editable;
import android.text.TextWatcher;

import com.smarthome.ai.ui.AiChatActivity;

/**
 * Re-checks the send button whenever the chat input changes.
 */
public final class InputTextWatcher implements TextWatcher {
    public final AiChatActivity activity;
    public final int kind;

    public InputTextWatcher(AiChatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs after the Editable already holds the new text, so the activity checks the
        // current input.
        activity.updateSendButton();
    }
}
