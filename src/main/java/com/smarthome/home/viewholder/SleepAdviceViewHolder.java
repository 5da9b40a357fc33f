/*
 * Fills a report row with anomaly indicators and sleep suggestions. bindReport skips work when the
 * report UUID repeats, then clears both containers. It turns each anomaly code from 1 to 5 into an
 * IndicatorData with a value scaled to 0..1, a colour chosen by thresholds and three range widths,
 * and passes it to addIndicatorItem. addIndicatorItem inflates a row, normalises the ranges into
 * the ruler's ratios, and places the bubble either at once through positionBubble or later through
 * a layout listener, depending on the static layoutOffset shared by all holders. Suggestion ids
 * are resolved by field name to string and drawable resources and inflated into the second
 * container.
 */
package com.smarthome.home.viewholder;

import app.sleep.MemoryBudget;
import app.sleep.TextHelper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.d_2;
import com.smarthome.net.bean.SleepSuggestions;
import com.smarthome.view.SleepBubbleView;
import com.smarthome.view.SleepRulerView;
import com.welvetra.sleepal.android.R;
import com.welvetra.view.CustomTextView;

import app.breathing.SleepStageSummaries;

import app.holder.IndicatorLayoutListener;
import app.holder.IndicatorData;

import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;
import elvovio.sleepal_app.sleep_stage.v2.SleepStageOuterClass;

public class SleepAdviceViewHolder extends RecyclerView.ViewHolder {
    /**
     * Both containers have to be assigned before bindReport runs, since it calls removeAllViews on
     * them; the constructor does not set them.
     */
    public LinearLayout anomalyContainer;
    public LinearLayout suggestionsContainer;

    // Store cached data
    public ReportOuterClass.Report report;
    /**
     * Shared by every instance. A negative value makes addIndicatorItem defer bubble placement;
     * otherwise positionBubble adds it to every bubble x.
     */
    public static float layoutOffset = -1;
    /**
     * UUID of the last report passed to bindReport, or null when that report had no meta UUID.
     */
    public String lastReportUuid;

    public SleepAdviceViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * A repeated non-null UUID returns before anything else, even if the suggestions differ. The
     * UUID is stored before the data checks, so a call that then returns for missing data still
     * blocks a later call with the same UUID. A null UUID never matches, so such reports rebind
     * every time.
     */
    public final void bindReport(ReportOuterClass.Report report, SleepSuggestions suggestions) {
        this.report = report;

        // Lacak UUID laporan untuk melihat apakah laporan benar-benar berubah
        String currentReportUuid = null;
        if (report != null && report.getMeta() != null) {
            currentReportUuid = report.getMeta().getUuid();
        }

        // Jika UUID laporan sama dengan laporan sebelumnya, jangan perbarui UI
        if (currentReportUuid != null && currentReportUuid.equals(lastReportUuid)) {
            return;
        }

        // Cache a new reference
        lastReportUuid = currentReportUuid;

        // Returns without clearing the containers, so rows from the previous bind stay visible
        // when data is missing.
        if (report == null || suggestions == null || (suggestions.anomaly_indicators == null && suggestions.suggestions == null)) {
            return;
        }

        // Clearing both containers first keeps rows from piling up across binds of a reused
        // holder.
        anomalyContainer.removeAllViews();
        suggestionsContainer.removeAllViews();

        // Proses indikator anomali jika tersedia
        if (suggestions.anomaly_indicators != null && !suggestions.anomaly_indicators.isEmpty()) {
            // Codes other than 1 to 5 are ignored, and a repeated code adds the same indicator
            // twice.
            for (int i = 0; i < suggestions.anomaly_indicators.size(); i++) {
                if (suggestions.anomaly_indicators.get(i) == 1) {
                    // Durasi tidur

                    // Tentukan ambang batas berdasarkan usia
                    float lowDeprivationThreshold;
                    // The three bands split a 12-hour scale. Under 18 they are 8/12 low, 1/6 green
                    // and 1/6 high. From 18 to 64, and for negative ages, they are 7/12, 1/6 and
                    // 1/4. At 65 and over they are 7/12, 1/12 and 1/3. Each set sums to 1.
                    float belowRecommendedThreshold = 1.0f / 6.0f;
                    if (suggestions.user_age >= 0 && suggestions.user_age <= 17) {
                        lowDeprivationThreshold = 8.0f / 12.0f;
                    } else {
                        if (suggestions.user_age >= 65) {
                            belowRecommendedThreshold = 1.0f / 12.0f;
                        }
                        lowDeprivationThreshold = 7.0f / 12.0f;
                    }
                    float aboveRecommendedThreshold = 1.0f - lowDeprivationThreshold - belowRecommendedThreshold;
                    float recommendedMaxHours = 1.0f; // normalisasi

                    // Durasi tidur relatif terhadap 12 jam
                    float sleepQuality = Math.min(1.0f, (float) (report.getData().getTst().getSeconds() / 60.0 / 60.0 / 12.0));

                    // Format durasi tidur sebagai string teks
                    String sleepTimeText = (int) (report.getData().getTst().getSeconds() / 3600L) + d_2.a.getResources().getString(R.string.hour_symbol) + d_2.a.getResources().getString(R.string.space) + (int) (report.getData().getTst().getSeconds() % 3600L / 60L) + d_2.a.getResources().getString(R.string.minute_symbol);

                    // Tentukan status berdasarkan kualitas
                    int color;
                    // The value is total sleep over 12 hours, capped at 1. For example, 27000 s is
                    // 7.5 h, giving 0.625: for an adult that is above 7/12 (about 0.583) and
                    // within 0.75, so green. The text splits the same seconds into 7 hours and 30
                    // minutes.
                    if (sleepQuality <= lowDeprivationThreshold) {
                        color = 0xFFFF8C00; // Oranye untuk rendah
                    } else if (sleepQuality <= lowDeprivationThreshold + belowRecommendedThreshold) {
                        color = 0xFF108F4E; // Hijau untuk normal
                    } else {
                        color = 0xFFA4142E; // Merah untuk berlebihan
                    }

                    // The advice uses a strict < while the colour uses <=, so a value exactly on
                    // the low threshold is orange but gets the second advice string.
                    String status = (sleepQuality < lowDeprivationThreshold) ? d_2.a.getString(R.string.tib_dialog_delayed_bedtime_or_trial_run) : d_2.a.getString(R.string.tib_dialog_decreasing_tib_progressively);
                    // Buat item indikator
                    IndicatorData item = new IndicatorData();
                    item.title = d_2.a.getString(R.string.hsd_total_sleep_time);
                    item.valueText = sleepTimeText;
                    item.valueColor = color;
                    item.advice = status;
                    item.value = sleepQuality;
                    // maxValue of 1 matches the capped scale, so addIndicatorItem's progress
                    // equals the value. The three ranges become the ruler's segment widths.
                    item.maxValue = recommendedMaxHours;
                    item.lowRange = lowDeprivationThreshold;
                    item.normalRange = belowRecommendedThreshold;
                    item.highRange = aboveRecommendedThreshold;

                    addIndicatorItem(item);
                } else if (suggestions.anomaly_indicators.get(i) == 2) {
                    // Fragmentasi tidur
                    float sleepQuality;
                    float adequateFragmentation = 0.2f;

                    // Awakenings are divided by 15 and capped at 1, so three awakenings give 0.2.
                    // For example, 0 is orange, 3 gives 0.2 and green, and 6 gives 0.4 and red.
                    sleepQuality = Math.min(1.0f, report.getData().getAw() / 15.0f); // normalisasi

                    String qualityText = report.getData().getAw() + d_2.a.getResources().getString(R.string.times);

                    // Tentukan status berdasarkan kualitas fragmentasi
                    int color;
                    if (sleepQuality <= 0.0f) {
                        color = 0xFFFF8C00; // Oranye untuk rendah
                    } else if (sleepQuality <= 0.0f + adequateFragmentation) {
                        color = 0xFF108F4E; // Hijau untuk fragmentasi cukup
                    } else {
                        color = 0xFFA4142E; // Merah untuk terlalu banyak gangguan
                    }

                    String status = d_2.a.getString(R.string.wake_after_sleep_onset_explanation);

                    // Ambang batas dalam fraksi normal
                    float badLowThreshold = 0.0f;
                    // These ranges (0, 0.2 and 0.8) sum to 1, so the ruler has no low segment and
                    // a zero count sits at its left edge with the low bubble.
                    float badHighThreshold = 0.2f;
                    float goodThreshold = 0.8f;

                    // Buat item indikator
                    IndicatorData item = new IndicatorData();
                    item.title = d_2.a.getString(R.string.wake_after_sleep_onset);
                    item.valueText = qualityText;
                    item.valueColor = color;
                    item.advice = status;
                    item.value = sleepQuality;
                    item.maxValue = 1.0f;
                    item.lowRange = badLowThreshold;
                    item.normalRange = badHighThreshold;
                    item.highRange = goodThreshold;

                    addIndicatorItem(item);
                } else if (suggestions.anomaly_indicators.get(i) == 3) {
                    // Proporsi terbangun
                    float arousalPercent = SleepStageSummaries.buildStageSummary(report.getData()).getCount(SleepStageOuterClass.Stage.STAGE_AWAKE);

                    // Ambang batas dalam fraksi normal, tergantung usia
                    float badLowThreshold = 0.0f;
                    // Under 14, green runs from above 0.1 to 1.0 with no high segment. From 14 up,
                    // and for negative ages, green covers above 0 up to 0.15 and red starts beyond
                    // it.
                    float badHighThreshold = 0.9f;
                    float goodThreshold = 0.85f;
                    if (suggestions.user_age >= 0 && suggestions.user_age <= 13) {
                        goodThreshold = 0.0f;
                        badLowThreshold = 0.1f;
                    } else {
                        badHighThreshold = 0.15f;
                    }

                    // getCount gives the 0 to 100 percentage share; as a fraction it is capped at 1.0.
                    float sleepQuality = Math.min(1.0f, arousalPercent / 100.0f);

                    // Format proporsi terbangun sebagai persentase
                    String qualityText = String.format("%.0f%%", sleepQuality * 100);

                    // Tentukan status berdasarkan kualitas proporsi terbangun
                    int color;
                    // For example, 8% awake gives 0.08: green from age 14 up, orange under 14.
                    // String.format uses the default locale for the digits.
                    if (sleepQuality <= badLowThreshold) {
                        color = 0xFFFF8C00; // Oranye untuk rendah
                    } else if (sleepQuality <= badLowThreshold + badHighThreshold) {
                        color = 0xFF108F4E; // Hijau untuk proporsi terbangun yang cukup
                    } else {
                        color = 0xFFA4142E; // Merah untuk terbangun berlebihan
                    }

                    String status = d_2.a.getString(R.string.wake_percentage_explanation);

                    // Buat item indikator
                    IndicatorData item = new IndicatorData();
                    item.title = d_2.a.getString(R.string.wake_percentage);
                    item.valueText = qualityText;
                    item.valueColor = color;
                    item.advice = status;
                    item.value = sleepQuality;
                    item.maxValue = 1.0f;
                    item.lowRange = badLowThreshold;
                    item.normalRange = badHighThreshold;
                    item.highRange = goodThreshold;
                    addIndicatorItem(item);
                } else if (suggestions.anomaly_indicators.get(i) == 4) {
                    // Durasi tidur dalam
                    float deepSleepPercent = SleepStageSummaries.buildStageSummary(report.getData()).getCount(SleepStageOuterClass.Stage.STAGE_ASLEEP_DEEP);

                    // Ambang batas dalam fraksi normal, tergantung usia
                    float badLowThreshold = 0.1f;
                    // Green starts above 0.1 and ends at 1.0 under 14, or at 1.05 otherwise. Since
                    // 1.05 is past the 1.0 cap, any share over 10% is green for those ages. A zero
                    // high range leaves the ruler with two segments.
                    float badHighThreshold = 0.9f;
                    float goodThreshold = 0.0f;
                    if (suggestions.user_age < 0 || suggestions.user_age > 13) {
                        badHighThreshold = 0.95f;
                    }

                    float sleepQuality = Math.min(1.0f, deepSleepPercent / 100.0f);

                    // Format persentase tidur dalam sebagai persentase
                    String qualityText = String.format("%.0f%%", sleepQuality * 100);

                    // Tentukan status berdasarkan persentase tidur dalam
                    int color;
                    if (sleepQuality <= badLowThreshold) {
                        color = 0xFFFF8C00; // Oranye untuk di bawah ambang batas
                    } else if (sleepQuality <= badLowThreshold + badHighThreshold) {
                        color = 0xFF108F4E; // Hijau untuk tidur dalam normal
                    } else {
                        color = 0xFFA4142E; // Merah untuk tidur dalam berlebihan
                    }

                    String status = d_2.a.getString(R.string.deep_sleep_explanation);

                    // Buat item indikator
                    IndicatorData item = new IndicatorData();
                    item.title = d_2.a.getString(R.string.deep_sleep);
                    item.valueText = qualityText;
                    item.valueColor = color;
                    item.advice = status;
                    item.value = sleepQuality;
                    item.maxValue = 1.0f;
                    item.lowRange = badLowThreshold;
                    item.normalRange = badHighThreshold;
                    item.highRange = goodThreshold;
                    addIndicatorItem(item);
                } else if (suggestions.anomaly_indicators.get(i) == 5) {
                    // Skor stabilitas
                    float stabI = report.getData().getBdiData().getBdi();
                    // The score is divided by 100 and capped, while the text truncates it. For
                    // example, 87.6 gives 0.876, which is green because it is over 0.85, and is
                    // shown as 87.
                    float sleepQuality = Math.min(1.0f, stabI / 100.0f);
                    int stabIValue = (int)stabI;

                    // Format skor stabilitas sebagai string
                    String qualityText = String.valueOf(stabIValue);

                    // Tentukan status berdasarkan skor stabilitas
                    int color;
                    if (sleepQuality <= 0.85f) {
                        color = 0xFFFF8C00; // Oranye untuk stabilitas rendah
                    } else if (sleepQuality <= 0.85f + (1f - 0.85f)) {
                        color = 0xFF108F4E; // Hijau untuk stabilitas baik
                    } else {
                        color = 0xFFA4142E; // Merah untuk di atas rentang
                    }

                    String status = d_2.a.getString(R.string.stab_i_explanation);

                    // Ambang batas dalam fraksi normal
                    float badLowThreshold = 0.85f;
                    // 1 - 0.85 in float, the width of the green band; with a zero high range the
                    // ruler shows two segments.
                    float badHighThreshold = 0.14999998f;
                    float goodThreshold = 0.0f;

                    // Buat item indikator
                    IndicatorData item = new IndicatorData();
                    item.title = d_2.a.getString(R.string.stability_score);
                    item.valueText = qualityText;
                    item.valueColor = color;
                    item.advice = status;
                    item.value = sleepQuality;
                    item.maxValue = 1.0f;
                    item.lowRange = badLowThreshold;
                    item.normalRange = badHighThreshold;
                    item.highRange = goodThreshold;
                    addIndicatorItem(item);
                }
            }
        }

        // Proses saran jika tersedia
        if (suggestions.suggestions != null && !suggestions.suggestions.isEmpty()) {

            for (int i = 0; i < suggestions.suggestions.size(); i++) {
                int suggestionId = suggestions.suggestions.get(i);

                // TextHelper builds resource names from the id with fixed prefixes and suffixes.
                // Each name is then looked up by reflection as a static field of the generated R
                // classes.
                String titleIndtf = TextHelper.concatIntStrings(suggestionId, "suggestion_", "_title");
                String descIndtf = TextHelper.concatIntStrings(suggestionId, "suggestion_", "_description");
                String iconIdtf = TextHelper.concatIntString(suggestionId, "ic_suggestion_");

                MemoryBudget suggestion = null;

                // Cari ID resource berdasarkan nama
                int descResId = 0, iconResId = 0, titleResId = 0;
                // A failed lookup, such as a missing field, is swallowed and leaves that id at 0.
                // A suggestion is built only when all three ids are non-zero, so a partial set is
                // skipped.
                try {
                    titleResId = R.string.class.getField(titleIndtf).getInt(null);
                } catch (Exception ex) {
                }
                try {
                    descResId = R.string.class.getField(descIndtf).getInt(null);
                } catch (Exception ex) {
                }
                try {

                    iconResId = R.drawable.class.getField(iconIdtf).getInt(null);
                } catch (Exception ex) {
                }
                if (titleResId != 0 && descResId != 0 && iconResId != 0) {
                    suggestion = new MemoryBudget(iconResId, titleResId, descResId);
                }
                // Lewati saran yang resource-nya tidak ditemukan
                if (suggestion == null) {
                    continue;
                }

                // memoryCacheSize is read as the title string and arrayPoolSize as the description
                // string; bitmapPoolSize is used below as the icon drawable.
                String suggestionText = d_2.a.getString(suggestion.memoryCacheSize);
                String explanationText = d_2.a.getString(suggestion.arrayPoolSize);

                // Buat tampilan saran
                View suggestionView = LayoutInflater.from(itemView.getContext())
                        .inflate(R.layout.sleep_advice_suggestion, suggestionsContainer, false);

                ImageView iconImageView = suggestionView.findViewById(R.id.suggestion_icon);
                CustomTextView messageTextView = suggestionView.findViewById(R.id.suggestion_message);
                CustomTextView descriptionTextView = suggestionView.findViewById(R.id.suggestion_description);

                // Atur ikon sesuai saran
                iconImageView.setImageResource(suggestion.bitmapPoolSize);
                messageTextView.setText(suggestionText);
                descriptionTextView.setText(explanationText);

                // Tambahkan tampilan saran ke kontainer
                suggestionsContainer.addView(suggestionView);
            }
        }
    }

    /**
     * Menambahkan item indikator ke dalam kontainer
     */
    public final void addIndicatorItem(IndicatorData item) {
        Context context = itemView.getContext();
        // Inflating against anomalyContainer with attachToRoot false gives the row that
        // container's layout params. The row is added only at the end, after the bubble is set up.
        View indicatorView = LayoutInflater.from(context).inflate(
                R.layout.report_advice_indicator, anomalyContainer, false);

        // Dapatkan referensi ke komponen tampilan
        CustomTextView tvTitle = indicatorView.findViewById(R.id.indicator_title);
        CustomTextView tvValue = indicatorView.findViewById(R.id.indicator_value);
        CustomTextView tvAdvice = indicatorView.findViewById(R.id.indicator_long_advice);
        CustomTextView unitView = indicatorView.findViewById(R.id.indicator_unit);
        SleepRulerView rulerView = indicatorView.findViewById(R.id.indicator_bar);
        SleepBubbleView bubbleView = indicatorView.findViewById(R.id.indicator_bubble);

        // Set data ke tampilan
        tvTitle.setText(item.title);
        tvValue.setText(item.valueText);
        tvValue.setTextColor(item.valueColor);
        tvAdvice.setText(item.advice);

        // Hitung proporsi dan atur ruler
        float total = item.lowRange + item.normalRange + item.highRange;
        // Ranges are scaled to sum to 1 for the ruler. For example, 7/12, 1/6 and 1/4 stay
        // unchanged, while 0.1, 0.95 and 0 become about 0.095 and 0.905 with no high segment. A
        // non-positive total falls back to near-even thirds.
        if (total > 0) {
            rulerView.lowRatio = item.lowRange / total;
            rulerView.normalRatio = item.normalRange / total;
            rulerView.highRatio = item.highRange / total;
        } else {
            // Nilai default
            rulerView.lowRatio = 0.33f;
            rulerView.normalRatio = 0.34f;
            rulerView.highRatio = 0.33f;
        }
        rulerView.invalidate();

        // Tentukan posisi bubble pada ruler
        float progress = item.maxValue <= 0 ? 0.5f :
                Math.max(0, Math.min(1, item.value / item.maxValue));

        // Atur tampilan bubble berdasarkan progress
        if (progress <= item.lowRange) {
            // Terlalu rendah
            bubbleView.setVisibility(View.VISIBLE);
            // Reached when progress (value over maxValue clamped to 0..1, or 0.5 if maxValue is
            // not positive) is at or below lowRange. The bubble bands compare progress with the
            // raw ranges, not the ruler's normalised ratios.
            bubbleView.label.setText(bubbleView.getContext().getString(R.string.sleep_quality_low));
            bubbleView.label.setBackgroundResource(R.drawable.sleep_bubble_low_bg);
            bubbleView.arrow.setImageResource(R.drawable.sleep_bubble_low_arrow);
        } else if (progress <= item.lowRange + item.normalRange) {
             bubbleView.setVisibility(View.GONE);
        } else {
            // Terlalu tinggi
            bubbleView.setVisibility(View.VISIBLE);
            bubbleView.label.setText(bubbleView.getContext().getString(R.string.sleep_quality_high));
            bubbleView.label.setBackgroundResource(R.drawable.sleep_bubble_high_bg);
            bubbleView.arrow.setImageResource(R.drawable.sleep_bubble_high_arrow);
        }

        // With layoutOffset known, the ruler is measured and laid out by hand, taking its layout
        // params as exact sizes, so positionBubble can read a width before the row is attached.
        // Otherwise placement waits for a global layout pass through IndicatorLayoutListener,
        // which is given this holder, the ruler, the value text, the row, the bubble and progress.
        if (layoutOffset >= 0) {
            // Offset sudah diketahui: ukur ruler secara manual lalu posisikan bubble
            ViewGroup.LayoutParams params = rulerView.getLayoutParams();
            rulerView.measure(
                    View.MeasureSpec.makeMeasureSpec(params.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY));
            rulerView.layout(0, 0, rulerView.getMeasuredWidth(), rulerView.getMeasuredHeight());

            positionBubble(bubbleView, rulerView, progress);
        } else {
            // Offset belum diketahui: posisikan bubble setelah tata letak selesai
            rulerView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new IndicatorLayoutListener(this, rulerView, tvValue, indicatorView, bubbleView, progress));
        }

        // Tambahkan tampilan indikator ke kontainer
        anomalyContainer.addView(indicatorView);
    }

    /**
     * Mengatur posisi bubble di ruler berdasarkan nilai
     */
    public static void positionBubble(SleepBubbleView bubble, SleepRulerView ruler, float progress) {
        int rulerWidth = ruler.getWidth();
        float x;

        // A ruler that has not been laid out has width 0, which puts the bubble's centre at x 0.
        if (rulerWidth <= 0) {
            x = 0;
        } else {
            // Jika progress di luar semua segmen, bubble tetap di ujung ruler
            x = rulerWidth;

            // Hitung area yang tersedia untuk segmen
            int numSegments = 0;
            if (ruler.lowRatio > 0) numSegments++;
            if (ruler.normalRatio > 0) numSegments++;
            if (ruler.highRatio > 0) numSegments++;

            float totalSpacing = numSegments > 1 ? (numSegments - 1) * ruler.segmentGap : 0;
            float availableWidth = rulerWidth - totalSpacing;

            // Hitung lebar setiap segmen
            float lowWidth = ruler.lowRatio > 0 ? ruler.lowRatio * availableWidth : 0;
            float normalWidth = ruler.normalRatio > 0 ? ruler.normalRatio * availableWidth : 0;
            float highWidth = ruler.highRatio > 0 ? ruler.highRatio * availableWidth : 0;

            // Hitung posisi x berdasarkan progress dan pemetaan segmen
            float progressPixels = progress * availableWidth;

            // A segment with a zero ratio is never chosen, so progress that would land in it moves
            // on to the next segment's branch.
            if (progressPixels <= lowWidth && ruler.lowRatio > 0) {
                // In low segment
                x = progressPixels;
            } else {
                // Start of the normal segment as drawn: the low width plus one gap, or 0 with no
                // gap when there is no low segment.
                float segmentStart = (ruler.lowRatio > 0 ? ruler.segmentGap : 0) + lowWidth;
                if (progressPixels <= lowWidth + normalWidth && ruler.normalRatio > 0) {
                    // In normal segment
                    x = progressPixels - lowWidth + segmentStart;
                } else {
                    // Start of the high segment: the normal segment's start plus its width, with
                    // one more gap only if the normal segment exists.
                    float highStart = (ruler.normalRatio > 0 ? ruler.segmentGap : 0) + normalWidth + segmentStart;
                    if (progressPixels <= lowWidth + normalWidth + highWidth && ruler.highRatio > 0) {
                        // In high segment
                        x = progressPixels - lowWidth - normalWidth + highStart;
                    }
                }
            }
        }

        // Dapatkan lebar bubble
        float bubbleWidth = bubble.getWidth();
        // If the bubble has not been laid out yet, measuring with UNSPECIFIED gives its natural
        // width. That lets setX centre it on x, shifted by layoutOffset, even on the first pass.
        if (bubbleWidth <= 0) {
            // Jika bubble belum diukur, ukur terlebih dahulu
            bubble.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            bubbleWidth = bubble.getMeasuredWidth();
        }

        // Set posisi x, memperhitungkan offset ruler
        bubble.setX(layoutOffset + x - bubbleWidth / 2f);
    }
}
