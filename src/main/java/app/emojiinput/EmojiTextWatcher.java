/*
 * Runs emoji processing over an EditText's text as it changes. When emoji data is ready,
 * onTextChanged processes just the inserted range. While the data is still loading, it registers
 * an EditTextRefreshCallback; when loading finishes, that callback runs reprocessEditable over the
 * whole text and restores the selection. One refresh callback is created per watcher and reused
 * for later registrations.
 */
package app.emojiinput;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import emoji.EmojiCompat;

public final class EmojiTextWatcher implements TextWatcher {

    public final EditText editText;
    public boolean enabled;
    /**
     * Created lazily on first need; it holds the EditText only weakly.
     */
    public EditTextRefreshCallback refreshCallback;

    public EmojiTextWatcher(final EditText editText) {
        this.editText = editText;
        this.enabled = true;
    }

    /**
     * Only strategy 1 does anything, and null or detached views are skipped.
     */
    public static void reprocessEditable(final EditText editText, final int emojiReplaceStrategy) {
        if (emojiReplaceStrategy != 1) {
            return;
        }

        if (editText == null) {
            return;
        }

        if (!editText.isAttachedToWindow()) {
            return;
        }

        final Editable editable = editText.getEditableText();
        // Either end is -1 when the editable carries no selection, which decides the restore
        // branch below.
        final int selectionStart = Selection.getSelectionStart(editable);
        final int selectionEnd = Selection.getSelectionEnd(editable);

        final EmojiCompat emojiCompat = EmojiCompat.get();

        // A null editable is passed with the range 0 to 0.
        emojiCompat.process(
                editable,
                0,
                editable != null ? editable.length() : 0);

        // Restore the selection that processing may have moved
        if (selectionStart >= 0 && selectionEnd >= 0) {
            Selection.setSelection(editable, selectionStart, selectionEnd);
        } else if (selectionStart >= 0) {
            Selection.setSelection(editable, selectionStart);
        } else if (selectionEnd >= 0) {
            Selection.setSelection(editable, selectionEnd);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // Views rendered in a layout-editor preview are never processed.
        if (editText.isInEditMode()) {
            return;
        }

        if (!enabled) {
            return;
        }

        if (EmojiCompat.instance == null) {
            return;
        }

        // Changes that remove more characters than they insert are skipped. For example, before 3
        // and count 1 returns here, while before 1 and count 1 is still processed.
        if (before > count) {
            return;
        }

        if ((sequence instanceof Spannable)) {
            // Load states other than 0, 1 and 3 fall through the switch with no effect, as do
            // non-Spannable sequences.
            final int loadState = EmojiCompat.get().getLoadState();

            // States 0 and 3 wait for loading to finish, state 1 processes right away
            switch (loadState) {
                case 0:
                case 3: {
                    final EmojiCompat emojiCompat = EmojiCompat.get();
                    if (refreshCallback == null) {
                        refreshCallback = new EditTextRefreshCallback(editText);
                    }
                    // The same callback object is passed on every qualifying change made while
                    // loading.
                    emojiCompat.registerInitCallback(refreshCallback);
                    break;
                }
                case 1: {
                    final Spannable spannable = (Spannable) sequence;
                    // Only the inserted slice is processed; for example, typing 2 characters at
                    // index 5 processes 5 to 7.
                    EmojiCompat.get().process(
                            spannable,
                            start,
                            start + count);
                    break;
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
