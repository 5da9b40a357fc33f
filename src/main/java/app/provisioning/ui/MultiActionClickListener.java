/*
 * Serves two kinds of click, picked by the action code: 0 toggles a weekday button on the
 * light-sleep alarm screen, and any other value removes an image from the feedback form. The owner
 * is cast to the fragment or the adapter to match. position indexes the day or the image.
 */
package app.provisioning.ui;

import android.view.View;
import android.widget.Button;

import app.feedback.FeedbackActivityRef;

import androidx.core.content.ContextCompat;

import com.smarthome.feedback.FeedbackFormActivity;
import com.smarthome.feedback.FeedbackImageAdapter;
import com.smarthome.provisioning.LightSleepAlarmGuideFragment;

import java.util.ArrayList;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;
    public final int position;

    /**
     * Argument order is position, action, owner.
     */
    public MultiActionClickListener(int i, int i2, Object obj) {
        this.action = i2;
        this.owner = obj;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                LightSleepAlarmGuideFragment fragment = (LightSleepAlarmGuideFragment) this.owner;
                Button button = fragment.dayButtons[this.position];
                // The button tag must already hold a Boolean; a missing tag fails on unboxing.
                boolean isChecked = (Boolean) button.getTag();
                boolean newState = !isChecked;
                button.setTag(Boolean.valueOf(newState));
                fragment.dayChecked[this.position] = newState;
                // Background and text colour are chosen from the state before the toggle, so a day
                // that was off gets the checked look.
                if (!isChecked) {
                    button.setBackgroundResource(2131230888);
                } else {
                    button.setBackgroundResource(2131230887);
                }
                button.setTextColor(ContextCompat.getColor(fragment.requireContext(), isChecked ? 2131099786 : 2131099690));
                return;
            default:
                FeedbackActivityRef listener = ((FeedbackImageAdapter) this.owner).listener;
                if (listener != null) {
                    FeedbackFormActivity feedbackFormActivity = listener.activity;
                    androidx.viewpager2.widget.l_2 imageHolder = feedbackFormActivity.imageHolder;
                    int i = this.position;
                    // Out-of-range positions are ignored, yet the adapter is still refreshed
                    // below.
                    if (i >= 0 && i < ((ArrayList) imageHolder.b).size()) {
                        ((ArrayList) imageHolder.b).remove(i);
                    }
                    feedbackFormActivity.imageAdapter.notifyDataSetChanged();
                }
                return;
        }
    }
}
