/*
 * Wraps an EditText's input connection so that EmojiInputHelper gets the first chance at each
 * surrounding-text deletion, and the wrapped connection deletes only when the helper returns
 * false. At construction it also writes an emoji metadata version and a replace-all flag of false
 * into the editor's extras for the input method to read. That happens only when an EmojiCompat
 * instance exists, its load state is 1 and the EditorInfo is non-null.
 */
package app.emojiinput;

import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import androidx.core.view.j0_2;
import androidx.emoji2.text.flatbuffer.MetadataList;

import java.nio.ByteBuffer;

import emoji.EmojiCompat;
import emoji.EmojiMetadataHolder;
import widget.run.EmojiInputHelper;

public final class EmojiInputConnection extends InputConnectionWrapper {

    public final EditText editText;
    public final EmojiInputHelper emojiHelper;

    public EmojiInputConnection(EditText textView, InputConnection ic, EditorInfo info) {
        // false passes the wrapped connection in as not mutable.
        super(ic, false);

        this.editText = textView;
        this.emojiHelper = new EmojiInputHelper(2);

        // The instance is checked before get() is called; with no instance the extras are left as
        // they are.
        if (EmojiCompat.instance != null) {
            EmojiCompat emojiCompat = EmojiCompat.get();
            if (emojiCompat.getLoadState() == 1
                    && info != null) {
                // A fresh EditorInfo may have no extras, so a Bundle is created before any key is
                // written.
                if (info.extras == null) {
                    info.extras = new Bundle();
                }
                // Tell the input method which emoji metadata version is in use
                EmojiMetadataHolder metadataHolder = emojiCompat.metadataHolder;
                Bundle extras = info.extras;
                j0_2 metadataList = (MetadataList) metadataHolder.metadataRepo.metadataList;
                // When the lookup yields offset 0 the stored version is 0; otherwise the int is
                // read from the list's buffer at a position derived from that offset.
                int versionOffset = metadataList.a(4);
                extras.putInt("android.support.text.emoji.emojiCompat_metadataVersion",
                        versionOffset != 0
                                ? ((ByteBuffer) metadataList.d).getInt(versionOffset + metadataList.a)
                                : 0);
                info.extras.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", false);
            }
        }
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        final Editable content = editText.getEditableText();
        // A true result from the helper short-circuits the call, so the wrapped connection never
        // deletes. The last argument is false here and true in the code-point variant below,
        // matching the unit the lengths are counted in.
        return EmojiInputHelper.handleDeleteSurroundingText(this, content,
                beforeLength, afterLength, false)
                || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        final Editable content = editText.getEditableText();
        return EmojiInputHelper.handleDeleteSurroundingText(this, content,
                beforeLength, afterLength, true)
                || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }
}
