/*
 * Editable factory that builds an EmojiEditable around the class held in sSpannableClass when one
 * is set, and a plain framework Editable otherwise.
 */
package app.emojiinput;

import android.text.Editable;

import emoji.EmojiEditable;

public final class SpannableEditableFactory extends Editable.Factory {

    public static volatile SpannableEditableFactory sInstance;
    public static final Object INSTANCE_LOCK = new Object();
    public static Class sSpannableClass;

    @Override
    public Editable newEditable(CharSequence source) {
        // The static field is read once into a local, so the null check and the use see the same
        // value.
        Class spannableClass = sSpannableClass;
        return spannableClass != null ? new EmojiEditable(source, spannableClass)
                : super.newEditable(source);
    }

}
