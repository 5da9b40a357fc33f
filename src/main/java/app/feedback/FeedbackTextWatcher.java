/*
 * Copies edited text into the form's holder and re-checks whether submitting is allowed. Index 0
 * stores the text in holder field c, cut to 1024 characters, and any other index stores it in d,
 * cut to 128; the before and on-change callbacks do nothing.
 */
package app.feedback;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.viewpager2.widget.l_2;

import com.smarthome.feedback.FeedbackFormActivity;

public final class FeedbackTextWatcher implements TextWatcher {
    public final int index;
    public final FeedbackFormActivity activity;

    public FeedbackTextWatcher(FeedbackFormActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int lengthBefore,
                              int lengthAfter) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch(index) {
            case 0: {
                FeedbackFormActivity activity = this.activity;
                l_2 holder = activity.imageHolder;
                String input = editable.toString();
                if (input == null) {
                    holder.c = "";
                } else if (input.length() > 1024) {
                    holder.c = input.substring(0, 1024);
                } else {
                    holder.c = input;
                }

                // Runs after every edit, so the submit state follows the truncated value.
                activity.updateSubmitState();
            } break;
            default: {
                FeedbackFormActivity activity = this.activity;
                l_2 holder = activity.imageHolder;
                String input = editable.toString();
                if (input == null) {
                    holder.d = "";
                } else if (input.length() > 128) {
                    // Same truncation, with a 128-character limit.
                    holder.d = input.substring(0, 128);
                } else {
                    holder.d = input;
                }

                activity.updateSubmitState();
            } break;
        }
    }
}
