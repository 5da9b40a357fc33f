/*
 * Init callback that, once emoji support finishes loading, reprocesses a remembered EditText; it
 * holds the view only weakly, so a pending callback does not keep the view from being collected.
 */
package app.emojiinput;

import android.widget.EditText;

import java.lang.ref.WeakReference;

import emoji.EmojiCompatInitCallback;

public final class EditTextRefreshCallback
        extends EmojiCompatInitCallback {
    public final WeakReference<EditText> editTextRef;

    public EditTextRefreshCallback(final EditText editText) {
        super();
        this.editTextRef = new WeakReference<>(editText);
    }

    @Override
    public final void onInitialized() {
        // get() returns null once the view has been collected, and reprocessEditable returns early
        // on a null view; 1 is the only strategy it acts on.
        EmojiTextWatcher.reprocessEditable(editTextRef.get(), 1);
    }
}
