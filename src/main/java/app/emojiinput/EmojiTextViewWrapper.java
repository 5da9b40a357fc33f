/*
 * Guards an EmojiTextViewHelper so that, while EmojiCompat.instance is null, the TextView's
 * transformation method and filters stay untouched; once an instance exists, every call goes to
 * the helper. The enabled flag is still recorded while no instance exists, so later calls that run
 * with an instance use it.
 */
package app.emojiinput;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

import org.slf4j.helpers.j_2;

import emoji.EmojiCompat;

public final class EmojiTextViewWrapper extends j_2 {

    public final EmojiTextViewHelper helper;

    public EmojiTextViewWrapper(TextView textView) {
        this.helper = new EmojiTextViewHelper(textView);
    }

    @Override
    public final boolean t() {
        return helper.enabled;
    }

    @Override
    public final void y(boolean enabled) {
        // Without an instance only the flag is stored and the view is not touched.
        if (EmojiCompat.instance == null) {
            helper.enabled = enabled;
        } else {
            helper.y(enabled);
        }
    }

    @Override
    public final void x(boolean processTextViewInitialization) {
        if (EmojiCompat.instance == null) {
            return;
        }
        helper.x(processTextViewInitialization);
    }

    @Override
    public final TransformationMethod z(TransformationMethod transformationMethod) {
        // z and l return their input unchanged until an instance exists.
        return EmojiCompat.instance == null ? transformationMethod
                : helper.z(transformationMethod);
    }

    @Override
    public final InputFilter[] l(InputFilter[] filters) {
        return EmojiCompat.instance == null ? filters
                : helper.l(filters);
    }
}
