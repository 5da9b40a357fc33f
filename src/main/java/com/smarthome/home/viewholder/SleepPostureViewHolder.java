/*
 * Shows a posture score as a rating word, with a text color and background chosen by score band,
 * or hides the score view when no score is given. The binding field is left null by the
 * constructor and is not read by bindPostureScore.
 */
package com.smarthome.home.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.welvetra.sleepal.android.R;
import com.welvetra.sleepal.android.databinding.ItemSleepPostureBinding;

public class SleepPostureViewHolder extends RecyclerView.ViewHolder {
    public static final int unset = 0;
    public ItemSleepPostureBinding binding;

    public SleepPostureViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Bands are 95 and up, 80-94, 70-79 and below 70, so the good band starts at 80 here rather
     * than at 85 as on the breathing card. The top two bands share the same color and background
     * and differ only in the label. Example: 82 shows the good label on posture_score_background.
     * Null is checked first, so the Integer is only unboxed when it is present.
     */
    public final void bindPostureScore(TextView scoreTextView, @Nullable Integer totalScore) {
        if (totalScore != null) {
            String scoreText;
            if (totalScore >= 95) {
                scoreText = itemView.getContext().getString(R.string.breathing_report_score_outstanding);
            } else if (totalScore >= 80) {
                scoreText = itemView.getContext().getString(R.string.breathing_report_score_good);
            } else if (totalScore >= 70) {
                scoreText = itemView.getContext().getString(R.string.breathing_report_score_fair);
            } else {
                scoreText = itemView.getContext().getString(R.string.breathing_report_score_poor);
            }
            scoreTextView.setText(scoreText);

            int color;
            if (totalScore >= 95) {
                color = Color.parseColor("#09DC70");
            } else if (totalScore >= 80) {
                color = Color.parseColor("#09DC70");
            } else if (totalScore >= 70) {
                color = Color.parseColor("#FF8C00");
            } else {
                color = Color.parseColor("#EA123A");
            }
            scoreTextView.setTextColor(color);

            int backgroundResId;
            if (totalScore >= 95) {
                backgroundResId = R.drawable.posture_score_background;
            } else if (totalScore >= 80) {
                backgroundResId = R.drawable.posture_score_background;
            } else if (totalScore >= 70) {
                backgroundResId = R.drawable.score_background_fair;
            } else {
                backgroundResId = R.drawable.score_background;
            }
            scoreTextView.setBackgroundResource(backgroundResId);

            // Visibility is restored explicitly because a reused holder may have been hidden by an
            // earlier null score.
            scoreTextView.setVisibility(View.VISIBLE);
        } else {
            scoreTextView.setVisibility(View.GONE);
        }
    }
}
