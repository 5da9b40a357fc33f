/*
 * Fills the summary card of a sleep report: a double ring for sleep score and efficiency, the
 * score with a tinted icon, total sleep time as hours and minutes, the efficiency percentage and a
 * bdi value. bindReport shows all of these from a report. For a null report it shows a full
 * dark-grey ring, "--" texts and hidden icons and units instead. The share listener is only stored
 * here, and binding must be assigned before bindReport runs.
 */
package com.smarthome.home.viewholder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.d_2;
import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.view.DoubleRingView;
import com.welvetra.sleepal.android.R;
import com.welvetra.sleepal.android.databinding.ItemSleepReportBinding;
import com.welvetra.view.CustomTextView;

import app.breathing.LevelStyles;

import app.listener.ShareReportListener;

import elvovio.sleepal_app.bdi.v1.Bdi;
import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;

public class SleepReportViewHolder extends RecyclerView.ViewHolder {
    public ItemSleepReportBinding binding;
    /**
     * Set through setOnShareReportClickListener; no method in this class reads it.
     */
    public ShareReportListener shareListener;

    public final void bindReport(ReportOuterClass.Report report) {
        ItemSleepReportBinding binding = this.binding;

        // The details view is shown only for a non-null report.
        binding.reportDetailsView.setVisibility(report != null ? View.VISIBLE : View.GONE);
        View scoreUnit = binding.scoreUnit;
        View scoreUnitHourAligner = binding.scoreUnitHourAligner;
        ImageView scoreIconUnit = binding.scoreIconUnit;
        TextView score = binding.score;
        TextView scoreUnitHours = binding.scoreUnitHours;
        CustomTextView scoreUnitMinutes = binding.scoreUnitMinutes;
        TextView efficiency = binding.efficiency;
        ImageView efficiencyIconUnit = binding.efficiencyIconUnit;
        TextView bdi = binding.bdi;
        DoubleRingView doubleRingView = binding.doubleRingView;
        if (report != null) {
            int sleepScore = report.getData().getSleepScore();
            // Efficiency arrives as a fraction and becomes a whole percent, rounded down; for
            // example, 0.876 becomes 87.
            int sleepEfficiency = (int) Math.floor((report.getData().getSleepEfficiency() * 100.0));
            int scoreColor = LevelStyles.getPercentColor(sleepScore);
            int efficiencyColor = LevelStyles.getScoreColor(sleepEfficiency);

            // Double Ring view for sleep score and sleep efficiency
            doubleRingView.setInnerRingRatio(LevelStyles.toFraction(sleepScore));
            doubleRingView.setInnerRingColor(scoreColor);
            doubleRingView.setOuterRingRatio(LevelStyles.toProgress(sleepEfficiency));
            doubleRingView.setOuterRingColor(efficiencyColor);

            // Main score
            score.setText(Integer.toString(sleepScore));
            score.setTextColor(scoreColor);
            scoreIconUnit.setVisibility(View.VISIBLE);
            Drawable scoreIcon = t0_2.l(itemView.getContext(), scoreColor);
            scoreIconUnit.setImageDrawable(scoreIcon);

            // TST
            scoreUnitHours.setText(Integer.toString((int) (report.getData().getTst().getSeconds() / 60 / 60)));
            // The unit views hidden by a null bind are made visible again here.
            scoreUnitHourAligner.setVisibility(View.VISIBLE);
            scoreUnitMinutes.setVisibility(View.VISIBLE);
            scoreUnit.setVisibility(View.VISIBLE);
            scoreUnitMinutes.setText(Integer.toString((int) (report.getData().getTst().getSeconds() / 60) % 60));

            // Efficiency
            efficiency.setText(sleepEfficiency + "%");
            efficiency.setTextColor(efficiencyColor);
            efficiencyIconUnit.setVisibility(View.VISIBLE);
            Drawable efficiencyIcon = t0_2.l(itemView.getContext(), efficiencyColor);
            efficiencyIconUnit.setImageDrawable(efficiencyIcon);

            elvovio.sleepal_app.bdi.v1.Bdi.BdiData bdiData = report.getData().hasBdiData() ? report.getData().getBdiData() : null;
            // -1 marks a missing bdi whether the report lacks the bdi data block or the block
            // lacks the value. Any negative value therefore falls through to "--".
            int internalBdi = bdiData != null && bdiData.hasBdi() ? bdiData.getBdi() : -1;
            if (internalBdi >= 0) {
                bdi.setText(Integer.toString(internalBdi));
                int bdiColor;
                // Uses the same 95/85/70 bands and colors as the breathing card scores.
                if (internalBdi >= 95) {
                    bdiColor = Color.parseColor("#09DC70");
                } else if (internalBdi >= 85) {
                    bdiColor = Color.parseColor("#09C3DC");
                } else if (internalBdi >= 70) {
                    bdiColor = Color.parseColor("#FF8C00");
                } else {
                    bdiColor = Color.parseColor("#E81037");
                }
                bdi.setTextColor(bdiColor);
            } else {
                bdi.setText("--");
                bdi.setTextColor(d_2.a.getColor(R.color.grey2));
            }
        } else {
            // With no report, both rings are drawn full in dark grey as an empty placeholder.
            doubleRingView.setInnerRingRatio(1.0f);
            doubleRingView.setInnerRingColor(d_2.a.getColor(R.color.dark_grey));
            doubleRingView.setOuterRingRatio(1.0f);
            doubleRingView.setOuterRingColor(d_2.a.getColor(R.color.dark_grey));

            score.setText("--");
            scoreIconUnit.setVisibility(View.GONE);

            scoreUnitHours.setText("--");
            scoreUnitHourAligner.setVisibility(View.GONE);
            scoreUnitMinutes.setVisibility(View.GONE);
            scoreUnit.setVisibility(View.GONE);

            efficiency.setText("--");
            efficiencyIconUnit.setVisibility(View.GONE);

            bdi.setText("--");
            bdi.setTextColor(d_2.a.getColor(R.color.grey2));
        }
    }

    public void setOnShareReportClickListener(ShareReportListener listener) {
        this.shareListener = listener;
    }

    public SleepReportViewHolder(View itemView) {
        super(itemView);
    }
}
