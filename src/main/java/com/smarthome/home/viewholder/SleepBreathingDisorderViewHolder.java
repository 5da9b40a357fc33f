/*
 * Binds one breathing-disorder card of a sleep report list. The constructor colors the three
 * metric bars, sets up the blur overlay and attaches the two click listeners once. After that, the
 * bind methods fill the score, bars, score label and advice panel each time the holder is reused.
 * bindAdvice and clearAdvice share the articleUrl and articleTitle fields, which always describe
 * the article of the advice currently bound. The static helpers format scores, durations and score
 * colors, using the same 95/85/70 bands as bindScoreLabel.
 */
package com.smarthome.home.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.e;
import com.google.android.material.datepicker.d_2;
import com.google.android.material.snackbar.a_2;
import com.smarthome.home.BreathingMetricBarView;
import com.smarthome.net.bean.BreathingPostureAdvice;
import com.welvetra.sleepal.android.R;
import com.welvetra.sleepal.android.databinding.ItemSleepBreathingDisorderBinding;

import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;

import widgets.IconSpan;

public class SleepBreathingDisorderViewHolder extends RecyclerView.ViewHolder {
    /**
     * Fill colors for the three bars, applied once in the constructor rather than on every bind.
     */
    public static final int amberColor = Color.rgb(255, 211, 116);
    public static final int paleYellowColor = Color.rgb(255, 237, 165);
    public static final int skyBlueColor = Color.rgb(120, 208, 255);
    public final Context context;
    public final ItemSleepBreathingDisorderBinding binding;
    public boolean adviceShown;
    /**
     * Both are set by bindAdvice and reset to null by clearAdvice. The title is stored before the
     * default string is substituted, so it stays null when the advice has no title of its own.
     */
    public String articleUrl;
    public String articleTitle;
    public ReportOuterClass.Report report;

    public SleepBreathingDisorderViewHolder(Context context, ItemSleepBreathingDisorderBinding binding) {
        super(binding.rootLayout);
        this.context = context;
        this.binding = binding;

        binding.amberBar.setFillColor(amberColor);
        binding.paleYellowBar.setFillColor(paleYellowColor);
        binding.skyBlueBar.setFillColor(skyBlueColor);

        // Overlay settings that do not depend on the report are also applied once per holder.
        binding.blurOverlay.setGradientScrim(false);
        binding.blurOverlay.setTopFadeHeight(e.c(12));

        // Each listener is built with this holder, so it can see the article fields and report
        // bound later.
        binding.detailButton.setOnClickListener(new a_2(4, this, context));
        binding.articleAction.setOnClickListener(new d_2(this, 4));
    }

    /**
     * A negative score is treated as missing and shows "--" in white, just like a short night.
     * Example: tst 3600 with score 90 shows "90" in the 85-94 color, while tst 3600 with score -1
     * shows "--".
     */
    public static void bindScore(TextView scoreView, long tst, int score) {
        // A score is only shown for at least 30 minutes of sleep
        if (score < 0 || tst < 1800L) {
            scoreView.setText("--");
            scoreView.setTextColor(Color.WHITE);
        } else {
            scoreView.setText(String.valueOf(score));
            scoreView.setTextColor(scoreColor(score));
        }
    }

    /**
     * Progress is the share of total sleep time spent in the given status. For example, status 900
     * with tst 3600 gives 0.25. A tst of zero or less yields 0 instead of a float division by
     * zero, and a status larger than tst passes a value above 1 to the view unchanged.
     */
    public static void bindMetricBar(BreathingMetricBarView view, long status, long tst) {
        if (tst <= 0L) {
            view.setProgress(0f);
        } else {
            view.setProgress((float) status / (float) tst);
        }
    }

    /**
     * Shows the advice text and the article action, or hides the panel when there is neither.
     */
    public final void bindAdvice(@Nullable BreathingPostureAdvice adv) {
        if (adv == null) {
            clearAdvice();
            return;
        }
        // The panel is hidden only when both the text and the URL are null. Either one alone keeps
        // the panel visible, and the missing part is hidden below.
        String text = adv.displayAdvice();
        String url = adv.displayArticleUrl();
        if (text == null && url == null) {
            clearAdvice();
            return;
        }

        String displayTitle = adv.displayArticleTitle();
        binding.adviceLayout.setVisibility(View.VISIBLE);
        boolean hasText = text != null;
        if (hasText) {
            binding.adviceText.setVisibility(View.VISIBLE);
            // The second leading space keeps a gap between the icon and the advice text.
            String withIconPlaceholder = "  " + text;
            android.text.SpannableString spannable = new android.text.SpannableString(withIconPlaceholder);
            // If the icon drawable cannot be loaded, the plain text without the leading spaces is
            // shown, so no blank indent appears.
            CharSequence shownText = text;
            Drawable info = ContextCompat.getDrawable(context, R.drawable.ic_info_outline);
            if (info != null) {
                int size = e.c(15);
                // The drawable gets a square size before it is handed to the span.
                info.setBounds(0, 0, size, size);
                // The first placeholder space is drawn as the icon
                spannable.setSpan(new IconSpan(info), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                shownText = spannable;
            }
            binding.adviceText.setText(shownText);
        } else {
            binding.adviceText.setText("");
            binding.adviceText.setVisibility(View.GONE);
        }
        boolean hasArticleUrl = url != null;
        // The divider only appears when both text and article are shown.
        binding.adviceDivider.setVisibility(hasText && hasArticleUrl ? View.VISIBLE : View.GONE);
        binding.articleAction.setVisibility(hasArticleUrl ? View.VISIBLE : View.GONE);
        ViewGroup.MarginLayoutParams articleLp = (ViewGroup.MarginLayoutParams) binding.articleAction.getLayoutParams();
        // The margin is reset on every bind because holders are reused. Without this, a holder
        // that last showed text would keep the gap above an article action that now stands alone.
        articleLp.topMargin = hasText ? e.c(12) : 0;
        binding.articleAction.setLayoutParams(articleLp);

        articleUrl = url;
        articleTitle = displayTitle;
        // The default title is used only for display; articleTitle keeps the null stored above.
        if (displayTitle == null) {
            displayTitle = context.getString(R.string.breathing_report_article_title_default);
        }
        binding.adviceTitleText.setText(displayTitle);
    }

    public final void bindScoreLabel(int score) {
        Context context = this.context;
        String label;
        int textColor;
        int bgColor;
        // Bands are 95 and up, 85-94, 70-84 and below 70. Each band has a label with its threshold
        // appended, a text color, and a background in the same color with alpha 0x1A. Example: 88
        // gives the good label followed by "≥85".
        if (score >= 95) {
            label = context.getString(R.string.breathing_report_score_outstanding) + "≥95";
            textColor = Color.parseColor("#09DC70");
            bgColor = Color.parseColor("#1A09DC70");
        } else if (score >= 85) {
            label = context.getString(R.string.breathing_report_score_good) + "≥85";
            textColor = Color.parseColor("#09C3DC");
            bgColor = Color.parseColor("#1A09C3DC");
        } else if (score >= 70) {
            label = context.getString(R.string.breathing_report_score_fair) + "≥70";
            textColor = Color.parseColor("#FF8C00");
            bgColor = Color.parseColor("#1AFF8C00");
        } else {
            label = context.getString(R.string.breathing_report_score_poor) + "≥50";
            textColor = Color.parseColor("#E81037");
            bgColor = Color.parseColor("#1AE81037");
        }
        // Visibility, text, color and background are all set on every call, so nothing from a
        // previous report remains.
        binding.scoreLabel.setVisibility(View.VISIBLE);
        binding.scoreLabel.setText(label);
        binding.scoreLabel.setTextColor(textColor);

        // Rounded background tinted with the level color
        android.graphics.drawable.GradientDrawable bg = new android.graphics.drawable.GradientDrawable();
        bg.setShape(android.graphics.drawable.GradientDrawable.RECTANGLE);
        bg.setCornerRadius(e.c(9));
        bg.setColor(bgColor);
        binding.scoreLabel.setBackground(bg);

        // Horizontal padding only
        binding.scoreLabel.setPadding(e.c(6), 0, e.c(6), 0);
    }

    /**
     * Hides the whole advice panel and forgets the article, so the next bind starts from an empty
     * state.
     */
    public final void clearAdvice() {
        binding.adviceLayout.setVisibility(View.GONE);
        binding.adviceText.setText("");
        binding.adviceDivider.setVisibility(View.GONE);
        binding.articleAction.setVisibility(View.GONE);
        articleUrl = null;
        articleTitle = null;
    }

    /**
     * Returns the card to its unlocked state: content visible and fully opaque, lock overlay
     * hidden with its click listener removed, and the blur overlay detached from its source view.
     */
    public final void resetOverlay() {
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.contentLayout.setAlpha(1f);
        binding.lockOverlay.setVisibility(View.GONE);
        binding.blurOverlay.setSourceView(null);
        binding.lockOverlay.setOnClickListener(null);
        binding.unlockedSection.setVisibility(View.VISIBLE);
    }

    /**
     * Splits seconds into whole hours and remaining whole minutes, dropping leftover seconds and
     * any zero part. Examples: 5400 gives "1h30m", 7200 gives "2h", 59 gives "0m", and 0 or a
     * negative value gives "--".
     */
    public static String formatDuration(long totalSecs) {
        if (totalSecs <= 0) {
            return "--";
        }
        long h = totalSecs / 3600;
        long m = (totalSecs % 3600) / 60;
        if (h > 0 && m > 0) {
            return h + "h" + m + "m";
        }
        if (h > 0) {
            return h + "h";
        }
        return m + "m";
    }

    /**
     * Uses the same bands and colors as bindScoreLabel but returns only the text color; bindScore
     * uses it.
     */
    public static int scoreColor(int score) {
        if (score >= 95) return Color.parseColor("#09DC70");
        if (score >= 85) return Color.parseColor("#09C3DC");
        if (score >= 70) return Color.parseColor("#FF8C00");
        return Color.parseColor("#E81037");
    }
}
