package widget.run;

import android.text.Editable;
import android.view.inputmethod.InputConnection;

import androidx.emoji2.text.EmojiCompat;

import app.callback2.ActionCallback;
import app.net.request.ApiRequest;

import com.smarthome.spec.bean.ActionResult;

/**
 * Answers that nobody waits for, chosen by kind: 1 the push endpoint binding, 5 and 6 the stop
 * action sent to the device before another sound starts or when playback ends (the caller goes on
 * whatever the outcome), 2 the delete helper of an emoji input connection.
 */
public final class EmojiInputHelper implements ApiRequest<Boolean>, ActionCallback {
    public final int kind;

    public EmojiInputHelper(int kind) {
        this.kind = kind;
    }

    /**
     * Deletes a whole emoji when the deletion would cut through one; false leaves the deletion to
     * the wrapped connection.
     */
    public static boolean handleDeleteSurroundingText(InputConnection inputConnection, Editable editable,
            int beforeLength, int afterLength, boolean inCodePoints) {
        return EmojiCompat.handleDeleteSurroundingText(inputConnection, editable, beforeLength,
                afterLength, inCodePoints);
    }

    @Override
    public void onResponse(Boolean response) {
    }

    @Override
    public void onActionResult(ActionResult actionResult) {
    }

    @Override
    public void onError(Throwable throwable) {
    }
}
