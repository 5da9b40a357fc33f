/*
 * Binds one sleep-stage card in a RecyclerView. It fills a row of awakening-reason emoji circles,
 * hands the report's time span to a StageAnimator posted on the summary layout, and puts the card
 * back into its locked look. A static block builds sampleReport, a complete ReportData whose stage
 * list comes from buildSleepStage and buildDuration using second offsets from one base time. All
 * three instance methods work through the public binding field, which the constructor does not
 * set, so it has to be assigned before any of them runs.
 */
package com.smarthome.home.viewholder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.awakening.AwakeningReason;
import app.compat.TimestampUtils;

import com.bumptech.glide.e;
import com.google.protobuf.Duration;
import com.google.type.Interval;
import com.welvetra.sleepal.android.databinding.ItemSleepStageBinding;

import app.cards.ClickAction;
import app.weltelin.StageAnimator;

import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportData;
import elvovio.sleepal_app.sleep_stage.v2.SleepStageOuterClass;
import elvovio.sleepal_app.sleep_stage.v2.SleepStageOuterClass.SleepStage;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

/**
 * 睡眠阶段分布图 ViewHolder。
 */
public class SleepStageViewHolder extends RecyclerView.ViewHolder  {

    public ItemSleepStageBinding binding;

    public static final HashMap stageCache = new HashMap<>();

    /** 静态示例数据 */
    public static final ReportData sampleReport;

    static {
        // 示例数据起始时刻：2026-07-19 00:22:54
        Calendar base = new GregorianCalendar(2026, 6, 19, 0, 22, 54);
        // Zeroes the millisecond field so dayStartMillis is a whole second and every timestamp
        // derived from it lands on an exact second.
        base.set(Calendar.MILLISECOND, 0);
        long dayStartMillis = base.getTimeInMillis();

        // The summary values agree with the stage list below. The first stage starts at 285 s
        // (son, also sol) and the last ends at 22725 s (soff), and each stage ends where the next
        // begins. The seven awake segments add up to 390 s (waso), so tst is 22725 − 285 − 390 =
        // 22050. REM 5460, core 11760 and deep 4830 also sum to 22050. tst / tib, 22050 / 22740,
        // is about 0.9697.
        sampleReport = ReportData.newBuilder()
                .setTbt(TimestampUtils.toTimestamp(dayStartMillis))
                .setSon(TimestampUtils.toTimestamp(dayStartMillis + 285 * 1000L))
                .setSoff(TimestampUtils.toTimestamp(dayStartMillis + 22725 * 1000L))
                .setTgu(TimestampUtils.toTimestamp(dayStartMillis + 22740 * 1000L))
                .setTst(buildDuration(22050))
                .setTib(buildDuration(22740))
                .setSol(buildDuration(285))
                .setOffBedDuration(buildDuration(0))
                .setOffBedCount(0)
                .setRemSleepDuration(buildDuration(5460))
                .setCoreSleepDuration(buildDuration(11760))
                .setDeepSleepDuration(buildDuration(4830))
                .setAw(0)
                .setWaso(buildDuration(390))
                .setSleepEfficiency(0.96970)
                .setSleepScore(82)
                .addSleepStages(buildSleepStage(SleepStageOuterClass.Stage.STAGE_ASLEEP_CORE,  dayStartMillis,  285,  375))
                .addSleepStages(buildSleepStage(SleepStageOuterClass.Stage.STAGE_AWAKE,        dayStartMillis,  375,  495))
                .addSleepStages(buildSleepStage(SleepStageOuterClass.Stage.STAGE_ASLEEP_CORE,  dayStartMillis,  495, 1845))
                .addSleepStages(buildSleepStage(SleepStageOuterClass.Stage.STAGE_ASLEEP_DEEP,  dayStartMillis, 1845, 3075))
                .addSleepStages(buildSleepStage(SleepStageOuterClass.Stage.STAGE_ASLEEP_CORE,  dayStartMillis, 3075, 3195))
                .addSleepStages(buildSleepStage(SleepStageOuterClass.Stage.STAGE_ASLEEP_DEEP,  dayStartMillis, 3195, 3375))
                .addSleepStages(buildSleepStage(SleepStageOuterClass.Stage.STAGE_ASLEEP_CORE,  dayStartMillis, 3375, 3945))
                .addSleepStages(buildSleepStage(SleepStageOuterClass.Stage.STAGE_ASLEEP_REM,   dayStartMillis, 3945, 5265))
                .addSleepStages(buildSleepStage(SleepStageOuterClass.Stage.STAGE_ASLEEP_CORE,  dayStartMillis, 5265, 6105))
                .addSleepStages(buildSleepStage(SleepStageOuterClass.Stage.STAGE_ASLEEP_DEEP,  dayStartMillis, 6105, 7725))
                .addSleepStages(buildSleepStage(SleepStageOuterClass.Stage.STAGE_ASLEEP_CORE,  dayStartMillis, 7725, 8205))
                .addSleepStages(buildSleepStage(SleepStageOuterClass.Stage.STAGE_ASLEEP_REM,   dayStartMillis, 8205, 9645))
                .addSleepStages(buildSleepStage(SleepStageOuterClass.Stage.STAGE_ASLEEP_CORE,  dayStartMillis, 9645,10785))
                .addSleepStages(buildSleepStage(SleepStageOuterClass.Stage.STAGE_ASLEEP_DEEP,  dayStartMillis,10785,10875))
                .addSleepStages(buildSleepStage(SleepStageOuterClass.Stage.STAGE_ASLEEP_CORE,  dayStartMillis,10875,11355))
                .addSleepStages(buildSleepStage(SleepStageOuterClass.Stage.STAGE_AWAKE,        dayStartMillis,11355,11385))
                .addSleepStages(buildSleepStage(SleepStageOuterClass.Stage.STAGE_ASLEEP_CORE,  dayStartMillis,11385,11925))
                .addSleepStages(buildSleepStage(SleepStageOuterClass.Stage.STAGE_ASLEEP_DEEP,  dayStartMillis,11925,12885))
                .addSleepStages(buildSleepStage(SleepStageOuterClass.Stage.STAGE_ASLEEP_CORE,  dayStartMillis,12885,13305))
                .addSleepStages(buildSleepStage(SleepStageOuterClass.Stage.STAGE_ASLEEP_REM,   dayStartMillis,13305,14235))
                .addSleepStages(buildSleepStage(SleepStageOuterClass.Stage.STAGE_ASLEEP_CORE,  dayStartMillis,14235,15315))
                .addSleepStages(buildSleepStage(SleepStageOuterClass.Stage.STAGE_ASLEEP_DEEP,  dayStartMillis,15315,16065))
                .addSleepStages(buildSleepStage(SleepStageOuterClass.Stage.STAGE_ASLEEP_CORE,  dayStartMillis,16065,17625))
                .addSleepStages(buildSleepStage(SleepStageOuterClass.Stage.STAGE_ASLEEP_REM,   dayStartMillis,17625,18525))
                .addSleepStages(buildSleepStage(SleepStageOuterClass.Stage.STAGE_AWAKE,        dayStartMillis,18525,18555))
                .addSleepStages(buildSleepStage(SleepStageOuterClass.Stage.STAGE_ASLEEP_REM,   dayStartMillis,18555,18645))
                .addSleepStages(buildSleepStage(SleepStageOuterClass.Stage.STAGE_ASLEEP_CORE,  dayStartMillis,18645,19155))
                .addSleepStages(buildSleepStage(SleepStageOuterClass.Stage.STAGE_AWAKE,        dayStartMillis,19155,19215))
                .addSleepStages(buildSleepStage(SleepStageOuterClass.Stage.STAGE_ASLEEP_CORE,  dayStartMillis,19215,19305))
                .addSleepStages(buildSleepStage(SleepStageOuterClass.Stage.STAGE_AWAKE,        dayStartMillis,19305,19335))
                .addSleepStages(buildSleepStage(SleepStageOuterClass.Stage.STAGE_ASLEEP_CORE,  dayStartMillis,19335,20355))
                .addSleepStages(buildSleepStage(SleepStageOuterClass.Stage.STAGE_AWAKE,        dayStartMillis,20355,20445))
                .addSleepStages(buildSleepStage(SleepStageOuterClass.Stage.STAGE_ASLEEP_CORE,  dayStartMillis,20445,20535))
                .addSleepStages(buildSleepStage(SleepStageOuterClass.Stage.STAGE_AWAKE,        dayStartMillis,20535,20565))
                .addSleepStages(buildSleepStage(SleepStageOuterClass.Stage.STAGE_ASLEEP_CORE,  dayStartMillis,20565,21945))
                .addSleepStages(buildSleepStage(SleepStageOuterClass.Stage.STAGE_ASLEEP_REM,   dayStartMillis,21945,22725))
                .build();
    }

    /**
     * 构建一个 SleepStage，以相对于 baseMillis 的秒偏移定义起止。
     */
    public static SleepStage buildSleepStage(SleepStageOuterClass.Stage stage, long baseMillis, int startSec, int endSec) {
        // Offsets are seconds from baseMillis. The 1000L literal makes each product a long before
        // the add, so endSec 22725 becomes baseMillis + 22,725,000 ms. endSec is not compared with
        // startSec; both are converted as given.
        return SleepStage.newBuilder()
                .setStage(stage)
                .setTimeRange(Interval.newBuilder()
                        .setStartTime(TimestampUtils.toTimestamp(baseMillis + startSec * 1000L))
                        .setEndTime(TimestampUtils.toTimestamp(baseMillis + endSec   * 1000L))
                        .build())
                .build();
    }

    public static Duration buildDuration(long seconds) {
        // Only the seconds field is set and nanos stay zero, so this helper cannot express a
        // fraction of a second.
        return Duration.newBuilder().setSeconds(seconds).build();
    }

    /** 在 layoutDeep 中显示醒醒原因 emoji 圆圈 */
    public final void showStageIcons(List<Integer> reasonCodes) {
        // Children are cleared first, so rebinding a recycled holder replaces the earlier circles
        // instead of appending to them.
        LinearLayout deepLayout = binding.awakeningEntryLayout;
        deepLayout.removeAllViews();

        // A null or empty list hides the row. removeAllViews has already run, so no stale circles
        // remain behind the hidden row.
        if (reasonCodes == null || reasonCodes.isEmpty()) {
            deepLayout.setVisibility(View.GONE);
            return;
        }

        Context ctx = deepLayout.getContext();
        for (int i = 0; i < reasonCodes.size(); i++) {
            AwakeningReason reason = AwakeningReason.fromCode(reasonCodes.get(i));
            // Unknown codes are skipped. Overlap styling follows the number of circles already
            // added, not the position in reasonCodes, so the first circle shown never gets the
            // border and negative margin.
            if (reason == null) continue;

            boolean isOverlap = deepLayout.getChildCount() > 0;
            int circleSizeDp = 20;
            int circleSizePx = e.c(circleSizeDp);
            int borderWidthPx = e.c(1);

            TextView emoji = new TextView(ctx);
            emoji.setText(reason.emoji);
            emoji.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            emoji.setGravity(Gravity.CENTER);
            emoji.setIncludeFontPadding(false);

            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(0xFF37302F);
            if (isOverlap) {
                circle.setStroke(borderWidthPx, 0xFF211918);
            }

            LinearLayout.LayoutParams lp;
            if (isOverlap) {
                // An overlapping circle is widened by its stroke on both sides so its inner area
                // keeps the base size. For example, if e.c returned 40 and 2, the outer size would
                // be 40 + 2 × 2 = 44.
                int outerSize = circleSizePx + borderWidthPx * 2;
                lp = new LinearLayout.LayoutParams(outerSize, outerSize);
                int overlapMargin = e.c(2) + borderWidthPx;
                // The negative left margin pulls this circle left over the previous one by e.c(2)
                // plus the border width, which makes the circles form an overlapping row.
                lp.leftMargin = -overlapMargin;
            } else {
                lp = new LinearLayout.LayoutParams(circleSizePx, circleSizePx);
            }
            emoji.setLayoutParams(lp);
            emoji.setBackground(circle);
            deepLayout.addView(emoji);
        }
        // If every code was unknown, nothing was added and the row ends up GONE; otherwise it is
        // shown.
        deepLayout.setVisibility(deepLayout.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 计算时间范围，并在 summaryLayout 上投递时间轴绘制任务。
     */
    public final void animateTimeline(ReportData vo) {
        // All four timestamps are turned into epoch millis. The range runs from the earlier of tbt
        // and son to the later of tgu and soff. With sampleReport, rangeStart is tbt (offset 0),
        // rangeEnd is tgu (offset 22740 s), and totalRange is 22,740,000 ms.
        long sonMs  = TimestampUtils.toMillis(vo.getSon());
        long soffMs = TimestampUtils.toMillis(vo.getSoff());
        long tbtMs  = TimestampUtils.toMillis(vo.getTbt());
        long tguMs  = TimestampUtils.toMillis(vo.getTgu());
        long rangeStart = Math.min(tbtMs, sonMs);
        long rangeEnd   = Math.max(tguMs, soffMs);
        long totalRange = rangeEnd - rangeStart;
        // A zero or negative span returns before anything is posted, so StageAnimator only ever
        // receives a positive totalRange.
        if (totalRange <= 0) return;

        // post puts the StageAnimator on the view's message queue, so it runs later on the UI
        // thread and not inside this call. The seven values are passed exactly as computed above.
        binding.summaryLayout.post(new StageAnimator(this, sonMs, rangeStart, totalRange, rangeEnd, soffMs, tbtMs, tguMs));
    }

    /**
     * 重置视图到初始状态。
     */
    public final void resetView() {
        ItemSleepStageBinding b = binding;
        // Returns the card to its locked state: the unlock area is hidden, its blur source is
        // released, the hint is shown and the locked tip is hidden.
        b.unlockLayout.setVisibility(View.GONE);
        b.blurOverlay.setSourceView(null);
        b.hintText.setVisibility(View.VISIBLE);
        b.lockedTipText.setVisibility(View.GONE);

        // The mask is made fully opaque as well as visible, so an alpha changed during an earlier
        // binding does not carry over.
        b.lockedMaskLayout.setVisibility(View.VISIBLE);
        b.lockedMaskLayout.setAlpha(1f);
        b.stageDetailsLayout.setVisibility(View.VISIBLE);

        // The unlock listener is removed and the whole item gets a ClickAction(1) instead, so a
        // reused holder keeps no click handler from its last binding.
        b.unlockLayout.setOnClickListener(null);
        this.itemView.setOnClickListener(new ClickAction(1));
    }

    public SleepStageViewHolder(View itemView) {
        super(itemView);
    }

}
