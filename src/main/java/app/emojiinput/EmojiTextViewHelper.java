/*
 * Switches a TextView between emoji and plain behavior by rewriting two of its settings. The
 * transformation method is wrapped in or unwrapped from EmojiTransformationMethod, and the filter
 * array gains or loses EmojiInputFilter. The enabled flag picks the direction. y stores the flag
 * and reapplies both settings, while x rewraps only the transformation method. z and l just
 * compute the new values, and the callers apply them to the view.
 */
package app.emojiinput;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import org.slf4j.helpers.j_2;

public final class EmojiTextViewHelper extends j_2 {
    public final TextView textView;
    public final EmojiInputFilter emojiFilter;
    /**
     * Starts true, so a new helper adds emoji wrapping until y(false) is called.
     */
    public boolean enabled;

    public EmojiTextViewHelper(TextView textView) {
        this.textView = textView;
        this.enabled = true;
        this.emojiFilter = new EmojiInputFilter(textView);
    }

    @Override
    public final void x(boolean b) {
        // With false the view is left unchanged.
        if (b) {
            textView.setTransformationMethod(
                    z(textView.getTransformationMethod()));
        }
    }

    @Override
    public final void y(boolean b) {
        this.enabled = b;
        // Both settings are recomputed with the new flag, so turning it off strips the wrapper and
        // every EmojiInputFilter in one call.
        textView.setTransformationMethod(z(textView.getTransformationMethod()));
        textView.setFilters(l(textView.getFilters()));

    }

    @Override
    public final boolean t() {
        return this.enabled;
    }

    @Override
    public final TransformationMethod z(TransformationMethod transformationMethod) {
        return enabled ? update(transformationMethod) : revert(transformationMethod);
    }

    @Override
    public final InputFilter[] l(InputFilter[] filters) {
        return enabled ? addEmojiInputFilterIfRequired(filters) : revertEmojiInputFilters(filters);
    }

    /**
     * Looks for this helper's own filter by identity. If it is absent, a copy one element longer
     * is returned with the filter appended; for example [A, B] becomes [A, B, emojiFilter]. If it
     * is present, the same array comes back, so repeated calls add nothing.
     */
    private InputFilter[] addEmojiInputFilterIfRequired(InputFilter[] filters) {
        int index = -1;
        for (int i = 0, length = filters.length; i < length; i++) {
            if (filters[i] == this.emojiFilter) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            final InputFilter[] newArray = new InputFilter[filters.length + 1];
            System.arraycopy(filters, 0, newArray, 0, filters.length);
            newArray[filters.length] = this.emojiFilter;
            return newArray;
        } else {
            return filters;
        }
    }

    /**
     * Removes every EmojiInputFilter, not only this helper's, by recording their indices and then
     * copying the remaining filters in order; for example [A, E1, B, E2] gives [A, B]. When none
     * is found, the input array itself is returned.
     */
    private InputFilter[] revertEmojiInputFilters(final InputFilter[] filters) {
        final SparseArray<EmojiInputFilter> emojiInputFilterIndices = new SparseArray(1);
        for (int i = 0, length = filters.length; i < length; i++) {
            if (filters[i] instanceof EmojiInputFilter) {
                emojiInputFilterIndices.put(i, (EmojiInputFilter) filters[i]);
            }
        }
        if (emojiInputFilterIndices.size() == 0) {
            return filters;
        }

        int originalIdx = 0;
        final InputFilter[] newArray = new InputFilter[filters.length
                - emojiInputFilterIndices.size()];
        for (int i = 0, length = filters.length; i < length; i++) {
            if (emojiInputFilterIndices.indexOfKey(i) < 0) {
                newArray[originalIdx] = filters[i];
                originalIdx++;
            }
        }

        return newArray;
    }

    /**
     * Already-wrapped methods are kept as they are to avoid double wrapping, and password
     * transformations are never given emoji wrapping.
     */
    private TransformationMethod update(final TransformationMethod original) {
        if (original instanceof EmojiTransformationMethod) {
            return original;
        } else if (original instanceof PasswordTransformationMethod) {
            return original;
        } else {
            return new EmojiTransformationMethod(original);
        }
    }

    /**
     * Unwraps one level, returning the method stored when the wrapper was made.
     */
    private TransformationMethod revert(final TransformationMethod original) {
        return original instanceof EmojiTransformationMethod
                ? ((EmojiTransformationMethod) original).originalTransformationMethod
                : original;
    }
}
