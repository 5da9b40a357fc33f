/*
 * Shows one night's respiratory report, read from a serialized Report protobuf passed in the
 * "extra_report" intent extra. From it, the activity fills a score card, a breathing-event strip,
 * a snore strip, a sleep posture bar, per-posture duration and BDI figures, and a snore summary.
 * When the report has an end time, it also requests seven days of report metrics and hands the
 * asynchronous response to a ScoreResponseCallback built with this activity and the report's end
 * date. The two charts get ChartTouchListener instances, and dispatchTouchEvent hides each chart's
 * tooltip when a touch starts outside that chart. If the extra is missing or fails to parse, only
 * the header buttons, chart listeners and the intro dialog check run.
 */
package com.smarthome.detail.respiratory;

import app.ActivityHelper;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.d_2;
import com.bumptech.glide.e;
import com.smarthome.R;
import com.smarthome.detail.signs.HighlightLineView;
import com.smarthome.net.api.SleepService;

import elvovio.common.interval_series.v1.IntervalSeriesData;
import elvovio.sleepal_app.bdi.v1.Bdi;
import elvovio.sleepal_app.rar.v1.Rar;
import elvovio.sleepal_app.sleep_posture.v1.SleepPostureOuterClass;
import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;
import elvovio.sleepal_app.snore.v1.SnoreOuterClass;

import app.compat.AmbientPrefsHolder;
import app.compat.PrefsStore;

import app.callback3.PrefStore;

import app.respiratory.ChartTouchListener;
import app.respiratory.ScoreClickListener;
import app.respiratory.ScoreResponseCallback;
import app.respiratory.TextWidthSynchronizer;

import app.sleep.StartTimeExtractor;

import app.update.CalendarUtils;

import app.network.ServiceLocator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

public class RespiratoryScoreDetailActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;

    // 当晚数据
    public ReportOuterClass.Report report;
    public View breathingArea;
    public ArrayList<Float> rarValues;
    public ArrayList<long[]> snoreRanges;
    public ArrayList posturePoints;
    /**
     * Epoch seconds of the report's son and soff; both stay 0 unless the report has both.
     */
    public long sessionStart, sessionEnd;
    public View sleepPostureBar;
    public HighlightLineView breathingHighlight;

    public FrameLayout breathingTooltip;

    public TextView leftLabel, rightLabel;

    public View divider;

    // 7 天历史数据
    public String[] labels;

    // 每天分数，小于 0 表示无数据
    public int[] lateralScores;

    // 每天侧卧占比
    public float[] lateralRatios;

    public LateralBreathingChartView lateralChart;

    public HighlightLineView lateralHighlight;

    public FrameLayout lateralTooltip;

    public View lateralArea;

    public TextView lateralMidLabel, lateralLeftLabel, lateralRightLabel;

    /**
     * -1 means no lateral column is selected; dispatchTouchEvent resets it to -1 when it hides the
     * lateral tooltip.
     */
    public int selectedLateralIndex = -1;

    /** Left edge of the breathing plot (widest axis label plus padding) and top of its cursor line. */
    public int chartLeftOffset;
    public float cursorTop;

    public float lastX, lastY;

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a touch start is checked, and super is called in every case, so a tap outside a
        // chart both closes its tooltip and still reaches the view under it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            float rawX = ev.getRawX();
            float rawY = ev.getRawY();

            // 检查呼吸曲线 tooltip
            if (breathingTooltip.getVisibility() == android.view.View.VISIBLE) {
                int[] loc = new int[2];
                breathingArea.getLocationOnScreen(loc);
                // getLocationOnScreen gives screen coordinates, matching getRawX and getRawY. A
                // touch exactly on an edge counts as inside.
                if (rawX < loc[0] || rawX > loc[0] + breathingArea.getWidth()
                        || rawY < loc[1] || rawY > loc[1] + breathingArea.getHeight()) {
                    // 点击在图表区域外，隐藏呼吸 tooltip
                    breathingHighlight.visible = false;
                    breathingHighlight.invalidate();
                    breathingTooltip.setVisibility(android.view.View.GONE);
                }
            }

            // 检查侧卧曲线 tooltip
            if (lateralTooltip.getVisibility() == android.view.View.VISIBLE) {
                int[] loc = new int[2];
                // The lateral check uses lateralChart's own bounds, not those of the surrounding
                // lateralCard.
                lateralChart.getLocationOnScreen(loc);
                if (rawX < loc[0] || rawX > loc[0] + lateralChart.getWidth()
                        || rawY < loc[1] || rawY > loc[1] + lateralChart.getHeight()) {
                    // 点击在图表区域外，隐藏侧卧 tooltip
                    lateralHighlight.visible = false;
                    lateralHighlight.invalidate();
                    lateralTooltip.setVisibility(android.view.View.GONE);
                    // Clearing the selection in both the activity and the chart returns the bar
                    // colour and dot size to normal.
                    selectedLateralIndex = -1;
                    lateralChart.setSelectedIndex(-1);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private static final int COLOR_BDI_GOOD     = Color.parseColor("#09DC70"); // >= 95
    private static final int COLOR_BDI_EXCELLENT = Color.parseColor("#09C3DC"); // 85-94
    private static final int COLOR_BDI_FAIR     = Color.parseColor("#FF8C00"); // 70-84
    private static final int COLOR_BDI_POOR     = Color.parseColor("#E81037"); // < 70

    /** 根据 BDI 分数返回等级色 */
    public static int bdiColor(int score) {
        if (score >= 95) return COLOR_BDI_GOOD;
        if (score >= 85) return COLOR_BDI_EXCELLENT;
        if (score >= 70) return COLOR_BDI_FAIR;
        return COLOR_BDI_POOR;
    }

    /** 把秒数转成「小时 + 分钟」文本，无数据时为 "--" */
    public final String formatDuration(long totalSeconds) {
        // Example: 5430 s gives 1 hour and 1830 / 60 = 30 minutes, so both units appear. 3600 s
        // shows hours only, 59 s shows 0 minutes, and zero or negative input shows "--".
        if (totalSeconds <= 0) return "--";
        int hours   = (int) (totalSeconds / 3600);
        int minutes = (int) ((totalSeconds % 3600) / 60);
        if (hours > 0 && minutes > 0) return hours + getString(R.string.time_unit_hour_short) + minutes + getString(R.string.time_unit_min_short);
        if (hours > 0) return hours + getString(R.string.time_unit_hour_short);
        return minutes + getString(R.string.time_unit_min_short);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_respiratory_score_detail);
        ActivityHelper.setupWindow(this);

        // 反序列化传入的 Report protobuf
        byte[] bytes = getIntent().getByteArrayExtra("extra_report");
        // A missing extra or a parse failure leaves report null, and the whole report section
        // below is skipped.
        if (bytes != null) {
            try { report = ReportOuterClass.Report.parseFrom(bytes); }
            catch (Exception e) { e.printStackTrace(); }
        }

        ((ImageView) findViewById(R.id.headerBackImg))
                .setOnClickListener(new ScoreClickListener(this, 0));
        ((ImageView) findViewById(R.id.headerAddImg))
                .setOnClickListener(new ScoreClickListener(this, 1));

        breathingHighlight = findViewById(R.id.breathingHighlight);
        breathingTooltip   = findViewById(R.id.breathingTooltip);
        leftLabel          = findViewById(R.id.leftLabel);
        rightLabel         = findViewById(R.id.rightLabel);
        breathingArea      = findViewById(R.id.breathingArea);
        sleepPostureBar    = findViewById(R.id.sleepPostureBar);
        divider            = findViewById(R.id.divider03);

        TextView tvLeft = findViewById(R.id.axisLeftLabel);
        TextView tvMid = findViewById(R.id.axisMidLabel);
        TextView tvRight = findViewById(R.id.axisRightLabel);
        int paddingPx = e.c(10);

        // post queues the runnable on the UI thread, so it runs after onCreate returns rather than
        // during it.
        breathingArea.post(new TextWidthSynchronizer(this, tvLeft, tvMid, tvRight, paddingPx));
        // The same listener class serves both charts; it is built with 0 here and with 1 for the
        // lateral chart.
        breathingArea.setOnTouchListener(new ChartTouchListener(this, 0));

        // 侧卧图表（7 天历史）
        lateralChart       = findViewById(R.id.lateralChart);
        lateralHighlight   = findViewById(R.id.lateralHighlight);
        lateralTooltip     = findViewById(R.id.lateralTooltip);
        lateralLeftLabel   = findViewById(R.id.lateralLeftLabel);
        lateralMidLabel    = findViewById(R.id.lateralMidLabel);
        lateralRightLabel  = findViewById(R.id.lateralRightLabel);
        lateralArea        = findViewById(R.id.lateralCard);
        lateralChart.setOnTouchListener(new ChartTouchListener(this, 1));

        // 用 Report protobuf 填充呼吸分数卡片
        if (report != null && report.getData() != null) {
            ReportOuterClass.ReportData d = report.getData();
            // Absent sub-messages become null here, and each later section checks for null before
            // using them.
            Bdi.BdiData bdiData = d.hasBdiData() ? d.getBdiData() : null;
            SleepPostureOuterClass.SleepPostureData postureData = d.hasSleepPostureData() ? d.getSleepPostureData() : null;
            SnoreOuterClass.SnoreData snoreData = d.hasSnoreData() ? d.getSnoreData() : null;
            if (d.hasSon() && d.hasSoff()) {
                sessionStart = d.getSon().getSeconds();
                sessionEnd = d.getSoff().getSeconds();
            }

            // BDI 大分数 + 等级标签
            TextView tvBdiScore = findViewById(R.id.tvBdiScore);
            TextView tvUnit = findViewById(R.id.tvUnit);
            TextView tvBdiGrade = findViewById(R.id.tvBdiGrade);
            // -1 marks a missing BDI; any value of 0 or more, including 0, is shown and graded.
            int bdi = (bdiData != null && bdiData.hasBdi()) ? bdiData.getBdi() : -1;
            if (bdi >= 0) {
                int color = bdiColor(bdi);
                tvBdiScore.setText(String.valueOf(bdi));
                tvBdiScore.setTextColor(color);
                tvUnit.setTextColor(color);

                // 等级判定和显示
                final String label;
                final int txtColor;
                final int bgColor;
                // The grade uses the same thresholds as bdiColor and appends "≥" plus its lower
                // bound to the label text.
                if (bdi >= 95) {
                    label = getString(R.string.rsd_grade_excellent) + "\u226595";
                    txtColor = Color.parseColor("#09DC70");
                    bgColor = Color.parseColor("#1a09DC70"); // 约 10% 不透明度
                } else if (bdi >= 85) {
                    label = getString(R.string.rsd_grade_good) + "\u226585";
                    txtColor = Color.parseColor("#09C3DC");
                    bgColor = Color.parseColor("#1a09C3DC");
                } else if (bdi >= 70) {
                    label = getString(R.string.rsd_grade_fair) + "\u226570";
                    txtColor = Color.parseColor("#FF8C00");
                    bgColor = Color.parseColor("#1aFF8C00");
                } else {
                    label = getString(R.string.rsd_grade_poor) + "\u226550";
                    txtColor = Color.parseColor("#E81037");
                    bgColor = Color.parseColor("#1aE81037");
                }
                tvBdiGrade.setText(label);
                tvBdiGrade.setTextColor(txtColor);
                tvBdiGrade.setVisibility(android.view.View.VISIBLE);

                // 动态创建 GradientDrawable 设置背景色和圆角
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(bgColor);
                drawable.setCornerRadius(getResources().getDimensionPixelSize(R.dimen.respiratory_grade_radius));
                tvBdiGrade.setBackground(drawable);
            } else {
                tvBdiScore.setText("--");
                tvBdiScore.setTextColor(Color.WHITE);
                tvUnit.setTextColor(Color.WHITE);
                tvBdiGrade.setVisibility(android.view.View.GONE);
            }

            // 开始/结束时间
            TextView startTimeText = findViewById(R.id.startTimeText);
            TextView endTimeText   = findViewById(R.id.endTimeText);
            // Proto seconds are multiplied by 1000 because Date takes milliseconds.
            if (d.hasSon()) startTimeText.setText(d_2.h(new Date(d.getSon().getSeconds() * 1000L)));
            if (d.hasSoff()) endTimeText.setText(d_2.h(new Date(d.getSoff().getSeconds() * 1000L)));

            // RAR 呼吸曲线
            BreathingEventChartView breathingChart = findViewById(R.id.breathingEventChart);
            if (d.hasSon() && d.hasSoff()) {
                long startSec   = d.getSon().getSeconds();
                long totalSec   = d.getSoff().getSeconds() - startSec;
                long totalMin   = totalSec / 60;
                // Example: an 8-hour session is 28800 s, or 480 minutes, giving interval 48. A
                // session under 10 minutes gives interval 0 and leaves the breathing strip with
                // only its baseline. totalMin, not interval, is passed to the chart for slot
                // scaling.
                int interval   = (int)(totalMin / 10);
                if (interval > 0 && d.hasRarData() && d.getRarData().getRarSeriesCount() > 0) {
                    Rar.RarData rarData = d.getRarData();
                    rarValues = new ArrayList<>();
                    for (IntervalSeriesData.IntervalSeriesDoubleData rp : rarData.getRarSeriesList()
                    ) {
                        // Each RAR point's double is narrowed to float and kept in series order,
                        // one value per ten-minute slot on the chart.
                        rarValues.add((float) rp.getValue());
                    }
                    breathingChart.values        = rarValues;
                    breathingChart.totalDuration = totalMin;
                    breathingChart.invalidate();
                }
            }

            // 鼾声筛选
            SnoreEventChartView snoreChart = findViewById(R.id.snoreEventChart);
            if (d.hasSon() && d.hasSoff()) {
                long startSec = d.getSon().getSeconds();
                long endSec = d.getSoff().getSeconds();

                // 转换鼾声数据为时间戳范围
                if (snoreData != null && snoreData.getSnoreSeriesCount() > 0) {
                    snoreRanges = new ArrayList<>();
                    for (SnoreOuterClass.Snore s : snoreData.getSnoreSeriesList()
                    ) {
                        if (s.hasTimeRange()) {
                            long startTs = s.getTimeRange().getStartTime().getSeconds();
                            long endTs = s.getTimeRange().getEndTime().getSeconds();
                            snoreRanges.add(new long[]{startTs, endTs});
                        }
                    }
                    // 更新SnoreEventChartView
                    snoreChart.startTime = startSec;
                    snoreChart.endTime = endSec;
                    snoreChart.events = snoreRanges;
                    snoreChart.invalidate();
                }
            }

            // ---- 睡眠姿态 ----
            SingleBarSleepPostureView postureBarView = findViewById(R.id.sleepPostureBar);
            // The posture bar is filled only when there are posture points and both session bounds
            // are present.
            if (postureData != null && postureData.getSleepPostureSeriesCount() != 0 && d.hasSon() && d.hasSoff()) {
                long startSec = d.getSon().getSeconds();
                long endSec   = d.getSoff().getSeconds();
                posturePoints = new ArrayList<>(postureData.getSleepPostureSeriesList());
                postureBarView.startTime = startSec;
                postureBarView.endTime   = endSec;
                // A copy is sorted ascending by the key from StartTimeExtractor(2), so
                // posturePoints keeps the proto order while the bar gets the sorted list.
                // Collections.sort is stable, so entries with equal keys keep their order.
                ArrayList sorted = new ArrayList(posturePoints);
                Collections.sort(sorted,
                        Comparator.comparingLong(new StartTimeExtractor(2)));
                postureBarView.postures = sorted;
                postureBarView.invalidate();
            }

            // ---- 睡眠姿态分布：直接从 proto 字段读取 ----
            TextView tvSupineDur = findViewById(R.id.tvSupineDur);
            TextView tvSupineBdi = findViewById(R.id.tvSupineBdi);
            // A missing posture message or duration counts as 0 seconds, which formatDuration
            // shows as "--".
            long supineSec = (postureData != null && postureData.hasSupineDuration())
                    ? postureData.getSupineDuration().getSeconds() : 0;
            tvSupineDur.setText(formatDuration(supineSec));
            int supineBdiVal = (bdiData != null && bdiData.hasSupineBdi()) ? bdiData.getSupineBdi() : -1;
            // A posture BDI is shown only if it is present and the posture lasted at least 1800 s
            // (30 minutes); for example, 1799 s shows "--". The text colour is set only in the
            // shown branch.
            if (supineBdiVal >= 0 && supineSec >= 1800) {
                tvSupineBdi.setText(String.valueOf(supineBdiVal));
                tvSupineBdi.setTextColor(bdiColor(supineBdiVal));
            } else {
                tvSupineBdi.setText("--");
            }

            TextView tvLatDur = findViewById(R.id.tvLatDur);
            TextView tvLatBdi = findViewById(R.id.tvLatBdi);
            long latSec = (postureData != null && postureData.hasLateralDuration())
                    ? postureData.getLateralDuration().getSeconds() : 0;
            tvLatDur.setText(formatDuration(latSec));
            int latBdiVal = (bdiData != null && bdiData.hasLateralBdi()) ? bdiData.getLateralBdi() : -1;
            if (latBdiVal >= 0 && latSec >= 1800) {
                tvLatBdi.setText(String.valueOf(latBdiVal));
                tvLatBdi.setTextColor(bdiColor(latBdiVal));
            } else {
                tvLatBdi.setText("--");
            }

            TextView tvOtherDur = findViewById(R.id.tvOtherDur);
            TextView tvOtherBdi = findViewById(R.id.tvOtherBdi);
            long otherSec = (postureData != null && postureData.hasOtherDuration())
                    ? postureData.getOtherDuration().getSeconds() : 0;
            tvOtherDur.setText(formatDuration(otherSec));
            int otherBdiVal = (bdiData != null && bdiData.hasOtherBdi()) ? bdiData.getOtherBdi() : -1;
            if (otherBdiVal >= 0 && otherSec >= 1800) {
                tvOtherBdi.setText(String.valueOf(otherBdiVal));
                tvOtherBdi.setTextColor(bdiColor(otherBdiVal));
            } else {
                tvOtherBdi.setText("--");
            }

            // ---- 打鼾情况（右侧卡片）----
            if (snoreData != null) {
                if (snoreData.hasTotalSnoreDuration()) {
                    // Example: 5400 s gives 1 hour and 30 minutes. 1800 s gives 0 hours, so the
                    // hours number and unit are hidden and only 30 minutes shows.
                    long tsd = snoreData.getTotalSnoreDuration().getSeconds();
                    int tsdH = (int)(tsd / 3600);
                    int tsdM = (int)((tsd % 3600) / 60);
                    TextView tvStH   = findViewById(R.id.tvSnoreTotalHours);
                    TextView tvStHU  = findViewById(R.id.tvSnoreTotalHoursUnit);
                    TextView tvStM   = findViewById(R.id.tvSnoreTotalMins);
                    TextView tvStMU  = findViewById(R.id.tvSnoreTotalMinsUnit);
                    if (tsdH > 0) { tvStH.setText(String.valueOf(tsdH)); tvStHU.setVisibility(android.view.View.VISIBLE); }
                    else { tvStH.setVisibility(android.view.View.GONE); tvStHU.setVisibility(android.view.View.GONE); }
                    tvStM.setText(String.valueOf(tsdM));
                }
                // Both bounds are needed; with either missing, the dB texts keep their layout
                // values.
                if (snoreData.hasMinDb() && snoreData.hasMaxDb()) {
                    ((TextView) findViewById(R.id.tvDbMin)).setText(String.valueOf(snoreData.getMinDb()));
                    ((TextView) findViewById(R.id.tvDbMax)).setText(String.valueOf(snoreData.getMaxDb()));
                }
            }

            // 调用 API 加载 7 天历史
            if (d.hasSoff()) {
                // Window example: soff on day D gives a start on D-6 and an end on D+1, so the
                // request covers the report day and the six days before it. Both boundary
                // calendars pass through d_2.p before they are converted to seconds.
                long endSec = d.getSoff().getSeconds();
                Calendar today = CalendarUtils.newCalendar();
                today.setTimeInMillis(endSec * 1000L);
                final Date currentDate = today.getTime();

                // The clones leave today unchanged, and currentDate is taken from it before the
                // clones are shifted.
                Calendar oneAhead = (Calendar) today.clone();
                oneAhead.add(Calendar.DAY_OF_MONTH, 1); // Next day
                d_2.p(oneAhead);

                // 左6：往左数6天
                Calendar sixBack = (Calendar) today.clone();
                sixBack.add(Calendar.DAY_OF_MONTH, -6); // 左6 = 6天前
                d_2.p(sixBack);

                final long startTs = sixBack.getTimeInMillis() / 1000;
                final long endTs = oneAhead.getTimeInMillis() / 1000;

                SleepService svc = (SleepService) ServiceLocator.getInstance().create(SleepService.class);
                // The call is asynchronous through enqueue. The user id and device id come from
                // the shared ambient prefs, and the other arguments are passed as they stand.
                svc.getSleepReportMetrics(
                        AmbientPrefsHolder.ambientPrefs.getUid(),
                        AmbientPrefsHolder.ambientPrefs.getDeviceId(),
                        4, startTs, endTs, "1,2"
                ).enqueue(new ScoreResponseCallback(this, currentDate));
            }

        }

        PrefsStore prefs = AmbientPrefsHolder.ambientPrefs;
        PrefStore store = prefs.prefs;
        // A null store counts as not yet shown. The flag is written before the dialog opens, but
        // only when the store exists, so with a null store the dialog appears on every launch.
        if (store == null ? true : !store.getBoolean("respiratory_score_intro_shown")) {
            if (prefs.prefs != null) prefs.prefs.putBoolean("respiratory_score_intro_shown", true);
            new RespiratoryScoreIntroDialog().showDialog(getSupportFragmentManager());
        }
    }
}
