/*
 * Wraps another KeyListener. Delete and Forward Delete key-downs are first offered to
 * KeyEventHelper.handleKey. Key-downs the helper does not handle, and all key-up, other-key and
 * meta-clearing calls plus getInputType, go to the wrapped listener unchanged.
 */
package app.emojiinput;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

import app.callback.KeyEventHelper;
import emoji.EmojiKeyHelper;

public final class EmojiKeyListener implements KeyListener {
    public final KeyListener delegate;
    public final EmojiKeyHelper keyHelper;

    public EmojiKeyListener(final KeyListener keyListener) {
        this.keyHelper = new EmojiKeyHelper(3);
        this.delegate = keyListener;
    }

    @Override
    public int getInputType() {
        return this.delegate.getInputType();
    }

    @Override
    public boolean onKeyDown(View view, Editable content, int keyCode, KeyEvent event) {
        boolean handled = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DEL:
                // false selects backward deletion here; the forward-delete case below passes true.
                handled = KeyEventHelper.handleKey(content, event, false);
                break;
            case KeyEvent.KEYCODE_FORWARD_DEL:
                handled = KeyEventHelper.handleKey(content, event, true);
                break;
        }

        if (handled) {
            // A consumed key never reaches the delegate, so one-shot meta states are advanced here
            // through MetaKeyKeyListener.adjustMetaAfterKeypress.
            MetaKeyKeyListener.adjustMetaAfterKeypress(content);
        }
        // Unhandled keys, including Delete when the helper returns false, fall through to the
        // delegate.
        return handled || this.delegate.onKeyDown(view, content, keyCode, event);
    }

    @Override
    public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
        return this.delegate.onKeyUp(view, text, keyCode, event);
    }

    @Override
    public boolean onKeyOther(View view, Editable text, KeyEvent event) {
        return this.delegate.onKeyOther(view, text, event);
    }

    @Override
    public void clearMetaKeyState(final View view, final Editable content, final int states) {
        this.delegate.clearMetaKeyState(view, content, states);
    }
}
