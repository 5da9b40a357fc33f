/*
 * Shows a week or month of sleep as a stacked bar chart, with one segment per checked sleep stage,
 * alongside a duration summary, a trend percentage and a status badge. Construction inflates the
 * layout and calls rebuildChart, which creates a fresh LeftYAxisLabelBarChart and configures it
 * through setupBarChart. setData stores the Index, parses its label into sleepHours and fills the
 * texts. It then runs updateLimitLine, updateAxisMaximum and buildBarData in that order.
 * sleepHours, the four checkboxes and chartMode are state shared across the chart methods, and a
 * negative sleepHours suppresses the limit line, its caption and tick hiding.
 */
package com.smarthome.trend.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.w0_2;
import androidx.appcompat.view.menu.d_2;

import app.sleep.AxisLabelFormatter;
import app.sleep.ClickHandler;

import highlight.ChartHighlightController;

import com.bumptech.glide.e;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.MPPointD;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.a_2;
import com.smarthome.R;
import com.smarthome.detail.signs.HighlightLineView;
import com.smarthome.view.chart.LeftYAxisLabelBarChart;
import com.welvetra.view.CustomTextView;

import trend.chart.axis.BarChartTouchListener;
import trend.chart.axis.EvenHourAxisFormatter;
import trend.chart.axis.ExcludingStepAxisFormatter;
import trend.chart.axis.IndexAxisFormatter;
import trend.chart.axis.SleepDurationPeriod;
import trend.chart.axis.SleepRegularityAxisFormatter;
import trend.chart.axis.StepAxisFormatter;

import app.model.Index;

import java.util.ArrayList;
import java.util.Calendar;

import app.update.CalendarUtils;

import app.weltelin.FilteredYAxisRenderer;

/**
 * Vertical LinearLayout whose children come from layout_sleep_duration_chart. Every chart object
 * lives inside chartContainer, and rebuildChart replaces them all at once.
 */
public class SleepDurationChartView extends LinearLayout {

    // --- Fields ---
    public static final int DEFAULT_INDEX = 0;

    /**
     * WEEK gives seven bars; MONTH gives one bar per entry of sleepData.offsets. Changing the mode
     * through setChartMode rebuilds the chart.
     */
    public SleepDurationPeriod chartMode = SleepDurationPeriod.WEEK;

    // UI Views
    public TextView headerView, summaryText, durationText, periodText, statusText, percentText;
    public ImageView trendIcon;
    public FrameLayout chartContainer;
    /**
     * Replaced by a new instance on each rebuildChart, so data or settings applied to an earlier
     * instance do not carry over.
     */
    public LeftYAxisLabelBarChart barChart;
    /**
     * Built in code rather than found in the layout. It is re-added as the last child of
     * chartContainer on every rebuild, so it draws above the chart.
     */
    public CustomTextView emptyText;
    public HighlightLineView highlightLine;

    // Checkboxes
    public CheckBox awakeCheckBox, remCheckBox, lightCheckBox, deepCheckBox;

    // Data
    public Index sleepData;
    public Calendar currentMonth;
    /**
     * Assigned from stats.offsets in setData; the chart methods read sleepData directly.
     */
    public long[] dailyDurations;

    // Helper / Renderer
    public ChartHighlightController chartInteraction;
    /**
     * Replaces the chart's default left-axis renderer in setupBarChart. Its hiddenValues set lets
     * updateLeftAxisTicks drop the one tick label that would collide with the limit-line caption.
     */
    public FilteredYAxisRenderer leftAxisRenderer;
    /**
     * The single overlay caption for the limit line. updateLimitLabel removes any previous caption
     * before adding a new one, so chartContainer holds at most one.
     */
    public TextView limitLabel;
    /**
     * Target sleep in hours, parsed from the stats label. A value of -1 means unparsed or no data,
     * and it skips the limit line, its caption and tick hiding.
     */
    public float sleepHours = -1f;

    /**
     * Each constructor hands all setup to initView, so the views and the first chart exist before
     * the constructor returns.
     */
    public SleepDurationChartView(Context context) {
        super(context);
        initView(context);
    }

    public SleepDurationChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SleepDurationChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Binds the layout views, builds emptyText, wires the four stage checkboxes to one shared
     * listener, and then calls rebuildChart. rebuildChart needs chartContainer and highlightLine
     * already assigned.
     */
    public final void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot set to true, inflate returns this view itself, so each findViewById
        // below searches the inflated children.
        View mainView = inflater.inflate(R.layout.layout_sleep_duration_chart, this, true);

        // Initialize views
        headerView = mainView.findViewById(R.id.tv_title);
        summaryText = mainView.findViewById(R.id.tv_subtitle_summary);
        durationText = mainView.findViewById(R.id.tv_duration);
        periodText = mainView.findViewById(R.id.tv_period);
        trendIcon = mainView.findViewById(R.id.iv_trend_icon);
        percentText = mainView.findViewById(R.id.tv_percent);
        statusText = mainView.findViewById(R.id.tv_status);
        chartContainer = mainView.findViewById(R.id.chart_container);
        highlightLine = mainView.findViewById(R.id.highlight_line);
        // emptyText has no parent yet. rebuildChart adds it to chartContainer, where the
        // FrameLayout gravity set here centres it.
        emptyText = new CustomTextView(getContext());
        emptyText.setId(R.id.tv_empty);
        emptyText.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        emptyText.setText(getResources().getString(R.string.sleep_empty));
        emptyText.setTextColor(getResources().getColor(R.color.text_hint));
        emptyText.setTextSize(14);
        emptyText.setVisibility(GONE);

        awakeCheckBox = mainView.findViewById(R.id.cb_awake);
        remCheckBox = mainView.findViewById(R.id.cb_rem);
        lightCheckBox = mainView.findViewById(R.id.cb_light);
        deepCheckBox = mainView.findViewById(R.id.cb_deep);

        // Listeners
        com.google.android.material.chip.a_2 checkListener = new com.google.android.material.chip.a_2(this, 2);
        awakeCheckBox.setOnCheckedChangeListener(checkListener);
        remCheckBox.setOnCheckedChangeListener(checkListener);
        lightCheckBox.setOnCheckedChangeListener(checkListener);
        deepCheckBox.setOnCheckedChangeListener(checkListener);
        // The click target is the title's parent container, not the title itself. The null checks
        // keep initView working when the title or its parent is absent.
        if (headerView != null && headerView.getParent() != null) {
            View parent = (View) headerView.getParent();
            parent.setOnClickListener(new ClickHandler(this, 10));
        }

        // Chart setup
        rebuildChart();
    }

    /**
     * Returns barChart in both modes; setData reaches the chart through this method and checks its
     * type before using it.
     */
    private Object getCurrentChart() {
        if (chartMode == SleepDurationPeriod.WEEK) {
            return barChart;
        } else {
            return barChart;
        }
    }

    /**
     * Configures a freshly created chart: styling, the custom left-axis renderer, the highlight
     * controller and an initial y-axis range. Touch stays on, but pinch, scale and double-tap zoom
     * are off, so the visible range stays as set here.
     */
    private void setupBarChart(LeftYAxisLabelBarChart chart) {
        chart.getDescription().setEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setTouchEnabled(true);
        chart.setPinchZoom(false);
        chart.setScaleEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.getLegend().setEnabled(false);

        // X Axis
        XAxis xAxis = chart.getXAxis();
        a_2.z(xAxis, XAxis.XAxisPosition.BOTTOM, false, 1f, true);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(Color.parseColor("#5A5A5A"));
        xAxis.setTextSize(11);
        xAxis.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
        // The seven bars sit at x = 0..6, and padding half a unit on each side keeps the first and
        // last bars fully visible. MONTH ranges are set later by buildBarData, once the day count
        // is known.
        if (chartMode == SleepDurationPeriod.WEEK) {
            xAxis.setAxisMinimum(-0.5f);
            xAxis.setAxisMaximum(6.5f);
        }

        xAxis.setValueFormatter(new SleepRegularityAxisFormatter(this));

        // Y Axis Left
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTextColor(Color.parseColor("#5A5A5A"));
        leftAxis.setTextSize(11);
        leftAxis.setDrawLabels(true);
        leftAxis.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#2B2B2B"));
        leftAxis.setGridLineWidth(e.b(0.5f));
        leftAxis.setXOffset(0f);
        leftAxis.setYOffset(0f);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawLimitLinesBehindData(true);

        // The renderer is built from this chart's own viewport handler and left transformer. It is
        // kept in the field so updateLeftAxisTicks can change its hidden values.
        leftAxisRenderer = new FilteredYAxisRenderer(chart.getViewPortHandler(), leftAxis, chart.getTransformer(YAxis.AxisDependency.LEFT));
        chart.setRendererLeftYAxis(leftAxisRenderer);

        // Y Axis Right
        chart.getAxisRight().setEnabled(false);

        // Offsets
        chart.resetOffsets(36f);

        // Interaction
        chartInteraction = new ChartHighlightController(chart, findViewById(R.id.chart_highlight_layout), R.id.chart_highlight_label, highlightLine, new w0_2(this, 21));

        // Ensure the axis max is correct (find range from data or fallback)
        updateAxisMaximum();

        // Touch handling for the highlight line
        highlightLine.setOnTouchListener(new BarChartTouchListener(chart, 0));
    }

    /**
     * Draws the limit-line caption as a TextView overlaid in chartContainer, vertically centred on
     * the sleepHours value, then refreshes tick hiding. A negative sleepHours only removes an
     * existing caption.
     */
    public final void updateLimitLabel() {
        try {
            if (sleepHours < 0) {
                if (limitLabel != null) {
                    chartContainer.removeView(limitLabel);
                    limitLabel = null;
                }
                return;
            }

            // Removing the old caption first keeps just one when this method runs repeatedly.
            if (limitLabel != null) {
                chartContainer.removeView(limitLabel);
                limitLabel = null;
            }

            TextView label = new TextView(getContext());
            String text = getContext().getString(R.string.sleep_limit_line);
            label.setText(text);
            label.setTextSize(11);
            label.setTextColor(Color.parseColor("#3AD987"));
            label.setTypeface(Typeface.createFromAsset(this.getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));

            android.widget.FrameLayout.LayoutParams params = new android.widget.FrameLayout.LayoutParams(
                android.widget.FrameLayout.LayoutParams.WRAP_CONTENT,
                android.widget.FrameLayout.LayoutParams.WRAP_CONTENT
            );

            LeftYAxisLabelBarChart targetChart = (chartMode == SleepDurationPeriod.WEEK) ? barChart : barChart;
            if (targetChart != null) {
                // Converts the y value sleepHours into a pixel position on the chart. The x value
                // 0 does not affect pos.y.
                MPPointD pos = targetChart.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(0f, sleepHours);
                float chartY = targetChart.getY();
                targetChart.getWidth();
                label.getPaint().measureText(text);

                params.leftMargin = 0;
                // Logic đặt Y gốc
                params.topMargin = (int) (chartY + pos.y - label.getTextSize() / 2) - e.c(5);

                chartContainer.addView(label, params);
                limitLabel = label;
                // MPPointD instances come from a pool, so pos is returned once pos.y has been
                // read.
                MPPointD.recycleInstance(pos);
                // The caption is placed first so that the tick overlapping it can be hidden.
                updateLeftAxisTicks();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Picks the same step as updateAxisMaximum from the current axis maximum and finds the first
     * tick within 15% of a step of sleepHours. It hides that tick's label so it does not collide
     * with the limit-line caption.
     */
    public final void updateLeftAxisTicks() {
        BarLineChartBase targetChart = chartMode == SleepDurationPeriod.WEEK ? barChart : barChart;
        if (targetChart == null || sleepHours < 0) return;

        if (leftAxisRenderer == null) return;

        try {
            AxisBase leftAxis = targetChart.getAxisLeft();
            float axisMax = leftAxis.getAxisMaximum();

            // Step bands: up to 6 h uses a step of 1, up to 12 uses 2, up to 20 uses 4, and
            // anything above uses 5.
            int interval;
            if (axisMax <= 6) {
                interval = 1;
            } else if (axisMax <= 12) {
                interval = 2;
            } else if (axisMax <= 20) {
                interval = 4;
            } else {
                interval = 5;
            }

            // Find the first tick that is close enough to the limit line to overlap its label
            int minDistance = interval;
            Integer overlapVal = null;
            // Walks the ticks 0, interval, 2·interval and so on until one passes axisMax. For
            // example, axisMax 10 gives interval 2 and a threshold of 0.3. A sleepHours of 7.75 is
            // 0.25 from tick 8, so 8 is hidden, while 7.5 is 0.5 away and hides nothing.
            for (int i = 0; ; i++) {
                int tickVal = i * interval;
                if (!(tickVal <= axisMax)) break;
                if (Math.abs(sleepHours - tickVal) < minDistance * 0.15f) {
                    overlapVal = tickVal;
                    break;
                }
            }

            // The formatter receives the overlapping tick value, or null when no tick is close
            // enough.
            leftAxis.setValueFormatter(new ExcludingStepAxisFormatter(interval, axisMax, overlapVal, 0));

            // Cleared before adding, so a tick hidden for an earlier sleepHours shows again.
            leftAxisRenderer.clearHiddenValues();
            if (overlapVal != null) {
                leftAxisRenderer.hiddenValues.add(overlapVal);
            }

            targetChart.invalidate();
        } catch (Exception e) {
            // On any failure, labels fall back to a plain StepAxisFormatter with the same step and
            // no hidden values.
            if (barChart != null) {
                AxisBase leftAxis = targetChart.getAxisLeft();
                float axisMax = leftAxis.getAxisMaximum();
                int interval = 1;
                if (axisMax <= 6) interval = 1;
                else if (axisMax <= 12) interval = 2;
                else if (axisMax <= 20) interval = 4;
                else interval = 5;
                leftAxis.setValueFormatter(new StepAxisFormatter(axisMax, interval, 1));
                if (leftAxisRenderer != null) leftAxisRenderer.clearHiddenValues();
                targetChart.invalidate();
            }
        }
    }

    /**
     * Discards the current chart and builds a new one, keeping any HighlightLineView child.
     * Afterwards the child order is chart, highlight line, empty text, so the last two draw over
     * the bars. The new chart holds no bars until buildBarData runs.
     */
    public final void rebuildChart() {
        // Save highlight line if exists
        HighlightLineView savedLine = null;
        // The line is looked up before removeAllViews, because that call detaches every child.
        if (chartContainer.getChildCount() > 0) {
            for (int i = 0; i < chartContainer.getChildCount(); i++) {
                View child = chartContainer.getChildAt(i);
                if (child instanceof HighlightLineView) {
                    savedLine = (HighlightLineView) child;
                    break;
                }
            }
        }
        chartContainer.removeAllViews();

        // Both modes build the same chart type. Mode differences come only from the axis ranges
        // set in setupBarChart and buildBarData.
        if (chartMode == SleepDurationPeriod.WEEK) {
            barChart = new LeftYAxisLabelBarChart(getContext());
            chartContainer.addView(barChart);
            setupBarChart(barChart);
        } else {
            barChart = new LeftYAxisLabelBarChart(getContext());
            chartContainer.addView(barChart);
            setupBarChart(barChart);
        }

        if (savedLine != null) {
            chartContainer.addView(savedLine);
        } else {
            highlightLine = new HighlightLineView(getContext());
            chartContainer.addView(highlightLine);
        }
        // Added last so the empty-state text draws above both the chart and the line.
        chartContainer.addView(emptyText);
    }

    /**
     * Turns sleepData into one stacked BarEntry per day, with one segment per checked stage in the
     * fixed order deep, light, REM, awake. Minutes become hours by dividing by 60. Does nothing
     * until both a chart and data exist.
     */
    public final void buildBarData() {
        if (barChart == null || sleepData == null) return;

        ArrayList<BarEntry> entries = new ArrayList<>();
        // WEEK always has 7 bars. MONTH uses the length of sleepData.offsets, or 7 when that array
        // is null.
        int dataSize = chartMode == SleepDurationPeriod.WEEK ? 7 : (sleepData.offsets != null ? sleepData.offsets.length : 7);

        XAxis xAxis = barChart.getXAxis();
        // Centres bar i at x = i; for example, 30 days give a range of -0.5 to 29.5.
        if (chartMode == SleepDurationPeriod.MONTH) {
            xAxis.setAxisMinimum(-0.5f);
            xAxis.setAxisMaximum(dataSize - 0.5f);
        }

        for (int i = 0; i < dataSize; i++) {
            // 1. Kiểm tra xem có dữ liệu giấc ngủ cho ngày này hay không
            // (Kiếm tra xem tick nào trong 4 tick đang được bật đến vẫn có dữ liệu của ngày hôm đó không)
            boolean hasData = false;
            // A value of -1 marks a missing stage for that day, and an index past the end of an
            // array also counts as missing.
            if (deepCheckBox.isChecked() && sleepData.fourthIds != null && i < sleepData.fourthIds.length && sleepData.fourthIds[i] != -1) {
                hasData = true;
            }
            if (lightCheckBox.isChecked() && sleepData.thirdIds != null && i < sleepData.thirdIds.length && sleepData.thirdIds[i] != -1) {
                hasData = true;
            }
            if (remCheckBox.isChecked() && sleepData.secondIds != null && i < sleepData.secondIds.length && sleepData.secondIds[i] != -1) {
                hasData = true;
            }
            if (awakeCheckBox.isChecked() && sleepData.firstIds != null && i < sleepData.firstIds.length && sleepData.firstIds[i] != -1) {
                hasData = true;
            }

            // A day with no value in any checked stage still gets an entry of NaN segments, one
            // per checked stage. This keeps each entry's stack size equal to the colour list.
            if (!hasData) {
                // 2. TRƯỜNG HỢP KHÔNG CÓ VALUE: Chỉ tạo entry với đúng số tick đang bật
                int activeTicks = 0;
                if (deepCheckBox.isChecked()) activeTicks++;
                if (lightCheckBox.isChecked()) activeTicks++;
                if (remCheckBox.isChecked()) activeTicks++;
                if (awakeCheckBox.isChecked()) activeTicks++;

                float[] emptyVals = new float[activeTicks];
                for (int k = 0; k < activeTicks; k++) emptyVals[k] = Float.NaN;

                entries.add(new BarEntry(i, emptyVals));
            } else {
                // 3. TRƯỜNG HỢP CÓ VALUE
                ArrayList<Float> rawValues = new ArrayList<>();
                if (deepCheckBox.isChecked()) {
                    if (sleepData.fourthIds != null && i < sleepData.fourthIds.length) {
                        int val = sleepData.fourthIds[i];
                        if (val != -1) rawValues.add(val / 60f); else rawValues.add(0f);
                    } else rawValues.add(0f);
                }
                if (lightCheckBox.isChecked()) {
                    if (sleepData.thirdIds != null && i < sleepData.thirdIds.length) {
                        int val = sleepData.thirdIds[i];
                        if (val != -1) rawValues.add(val / 60f); else rawValues.add(0f);
                    } else rawValues.add(0f);
                }
                if (remCheckBox.isChecked()) {
                    if (sleepData.secondIds != null && i < sleepData.secondIds.length) {
                        int val = sleepData.secondIds[i];
                        if (val != -1) rawValues.add(val / 60f); else rawValues.add(0f);
                    } else rawValues.add(0f);
                }
                if (awakeCheckBox.isChecked()) {
                    if (sleepData.firstIds != null && i < sleepData.firstIds.length) {
                        int val = sleepData.firstIds[i];
                        if (val != -1) rawValues.add(val / 60f); else rawValues.add(0f);
                    } else rawValues.add(0f);
                }

                int finalSize = rawValues.size();
                float[] vals = new float[finalSize];
                for (int j = 0; j < rawValues.size(); j++) vals[j] = rawValues.get(j);

                // Always true here: hasData needs at least one checked stage, and each checked
                // stage adds a value.
                if (finalSize > 0) {
                    entries.add(new BarEntry(i, vals));
                }
            }
        }

        BarDataSet set = new BarDataSet(entries, "Sleep Duration");
        ArrayList<Integer> colors = new ArrayList<>();

        // Colours are added in the same stage order as the stack values. Changing one order
        // without the other pairs segments with the wrong colours.
        if (deepCheckBox.isChecked()) colors.add(getResources().getColor(R.color.sleep_detail_turqoise_blue));
        if (lightCheckBox.isChecked()) colors.add(getResources().getColor(R.color.sleep_detail_med_blue));
        if (remCheckBox.isChecked()) colors.add(getResources().getColor(R.color.sleep_detail_teal));
        if (awakeCheckBox.isChecked()) colors.add(getResources().getColor(R.color.sleep_detail_white));

        set.setColors(colors);
        set.setDrawValues(false);
        // A highlight alpha of 0 keeps tapped bars from being tinted.
        set.setHighLightAlpha(0);

        BarData barData = new BarData(set);
        float barWidth = 0.6f;
        // A width of 0.6 within the one-unit slot per bar leaves a 0.4 gap between neighbouring
        // bars.
        barData.setBarWidth(barWidth);
        barChart.setData(barData);
        barChart.invalidate();
        barChart.getViewTreeObserver().addOnGlobalLayoutListener(new d_2(this, 3));
    }

    /**
     * Keeps at most one limit line: all existing lines are removed, then a dashed line is added at
     * sleepHours when it is zero or more. The chart is redrawn in both cases, so a removed line
     * disappears.
     */
    public final void updateLimitLine() {
        BarLineChartBase targetChart = (chartMode == SleepDurationPeriod.WEEK) ? barChart : barChart;
        if (targetChart == null) return;

        targetChart.getAxisLeft().removeAllLimitLines();
        if (sleepHours >= 0) {
            LimitLine limitLine = new LimitLine(sleepHours);
            limitLine.setLineWidth(2f);
            limitLine.setLineColor(Color.parseColor("#246443"));
            limitLine.enableDashedLine(e.b(4f), e.b(4f), 0f);
            targetChart.getAxisLeft().addLimitLine(limitLine);
            targetChart.invalidate();
        } else {
            targetChart.invalidate();
        }
    }

    /**
     * Sets the left axis to 0..finalMax with a round step and one label per step. The top comes
     * from the tallest stack of checked stages over the period, or 10 h when there is no data or
     * no box is checked.
     */
    public final void updateAxisMaximum() {
        // Determine target chart
        BarLineChartBase targetChart = chartMode == SleepDurationPeriod.WEEK ? barChart : barChart;
        if (targetChart == null) return;

        AxisBase leftAxis = targetChart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);

        float dataMax = 10f;

        // Tính Max dựa trên các checkbox đang được bật
        if (sleepData != null) {
            int dataSize = chartMode == SleepDurationPeriod.WEEK ? 7 : (sleepData.offsets != null ? sleepData.offsets.length : 7);
            float maxTotal = 0f;
            for (int i = 0; i < dataSize; i++) {
                float total = 0f;
                // Each checked stage adds its minutes as hours; for example, 90 + 240 + 15 minutes
                // give a day total of 5.75.
                if (deepCheckBox.isChecked() && sleepData.fourthIds != null && i < sleepData.fourthIds.length) total += sleepData.fourthIds[i] / 60f;
                if (lightCheckBox.isChecked() && sleepData.thirdIds != null && i < sleepData.thirdIds.length) total += sleepData.thirdIds[i] / 60f;
                if (remCheckBox.isChecked() && sleepData.secondIds != null && i < sleepData.secondIds.length) total += sleepData.secondIds[i] / 60f;
                if (awakeCheckBox.isChecked() && sleepData.firstIds != null && i < sleepData.firstIds.length) total += sleepData.firstIds[i] / 60f;

                maxTotal = Math.max(maxTotal, total);
            }

            if (deepCheckBox.isChecked() || lightCheckBox.isChecked() || remCheckBox.isChecked() || awakeCheckBox.isChecked()) {
                dataMax = maxTotal;
            }
        }

        // Worked cases: a tallest day of 7.3 h rounds to 8, uses step 2, tops out at 8 and shows 5
        // labels (0, 2, 4, 6, 8). A tallest day of 13.2 h rounds to 14, uses step 4, gives
        // ceil(3.5)·4 = 16 and shows 5 labels. The default of 10 uses step 2, tops out at 10 and
        // shows 6 labels.
        float maxVal = (float) Math.ceil(dataMax);
        int interval = 1;
        if (maxVal <= 6) {
            interval = 1;
        } else if (maxVal <= 12) {
            interval = 2;
        } else if (maxVal <= 20) {
            interval = 4;
        } else {
            interval = 5;
        }

        // Rounds up to a multiple of the step, so the top grid line is itself a labelled tick.
        float finalMax = (float) (Math.ceil(maxVal / interval) * interval);
        leftAxis.setAxisMaximum(finalMax);

        int labelCount = (int) (finalMax / (float) interval) + 1;
        // An all-zero period gives a top of 0 and a single label; the floor of 2 keeps the forced
        // count usable.
        if (labelCount < 2) labelCount = 2;
        // With force set to true, the chart spaces exactly labelCount labels evenly. Because the
        // top is a multiple of the step, the labels land on step multiples.
        leftAxis.setLabelCount(labelCount, true);
        leftAxis.setValueFormatter(new StepAxisFormatter(finalMax, interval, 0));

        targetChart.invalidate();
    }

    public SleepDurationPeriod getChartMode() {
        return chartMode;
    }

    /**
     * Updates the period caption and rebuilds the chart. The rebuilt chart has no bars until
     * setData or buildBarData runs again.
     */
    public void setChartMode(SleepDurationPeriod mode) {
        this.chartMode = mode;
        if (periodText != null) {
            if (mode == SleepDurationPeriod.MONTH) {
                periodText.setText(getResources().getString(R.string.sleep_last_month));
            } else {
                periodText.setText(getResources().getString(R.string.sleep_last_week));
            }
        }
        rebuildChart();
    }

    /**
     * Used only by setData's empty state to size the MONTH x-axis; when it is null,
     * CalendarUtils.currentCalendar() is used instead.
     */
    public void setCurrentMonth(Calendar calendar) {
        this.currentMonth = calendar;
    }

    /**
     * A null stats switches to an empty state: summary views are hidden, stage boxes are unchecked
     * and disabled, and a blank chart is framed with default axes and the empty message. A
     * non-null stats fills the summary, derives sleepHours, and redraws the limit line, the axis
     * and the bars.
     */
    public void setData(Index stats) {
        if (stats == null) {
            if (summaryText != null) summaryText.setVisibility(View.GONE);
            if (durationText != null) durationText.setVisibility(View.GONE);
            if (periodText != null) periodText.setVisibility(View.GONE);
            if (trendIcon != null) trendIcon.setVisibility(View.GONE);
            if (percentText != null) percentText.setVisibility(View.GONE);
            if (statusText != null) statusText.setVisibility(View.GONE);
            if (awakeCheckBox != null) {
                // Android notifies checkListener when setChecked(false) changes a box that was
                // checked.
                awakeCheckBox.setChecked(false);
                awakeCheckBox.setEnabled(false);
            }
            if (remCheckBox != null) {
                remCheckBox.setChecked(false);
                remCheckBox.setEnabled(false);
            }
            if (lightCheckBox != null) {
                lightCheckBox.setChecked(false);
                lightCheckBox.setEnabled(false);
            }
            if (deepCheckBox != null) {
                deepCheckBox.setChecked(false);
                deepCheckBox.setEnabled(false);
            }

            // Hiển thị chart container với empty state
            Object chart = getCurrentChart();
            if (chart != null && chart instanceof LeftYAxisLabelBarChart) {
                LeftYAxisLabelBarChart barChartView = (LeftYAxisLabelBarChart) chart;
                // Data is set only when the chart has none; data already on the chart is left as
                // it is.
                if (barChartView.getData() == null) {
                    BarData emptyData = new BarData();
                    barChartView.setData(emptyData);
                }
                XAxis xAxis = barChartView.getXAxis();
                a_2.z(xAxis, XAxis.XAxisPosition.BOTTOM, false, 1f, true);
                xAxis.setDrawAxisLine(false);
                xAxis.setTextColor(Color.parseColor("#5A5A5A"));
                xAxis.setTextSize(11);
                xAxis.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
                if (chartMode == SleepDurationPeriod.WEEK) {
                    xAxis.setAxisMinimum(-0.5f);
                    xAxis.setAxisMaximum(6.5f);
                    xAxis.setValueFormatter(new AxisLabelFormatter(this));
                } else {
                    // Month length comes from the calendar; for example, a non-leap February has
                    // 28 days, giving an x range of -0.5 to 27.5.
                    Calendar cal = currentMonth != null ? currentMonth : CalendarUtils.currentCalendar();
                    int maxDays = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

                    xAxis.setAxisMinimum(-0.5f);
                    xAxis.setAxisMaximum(maxDays - 0.5f);
                    xAxis.setValueFormatter(new IndexAxisFormatter(maxDays, 1));
                }

                YAxis leftAxis = barChartView.getAxisLeft();
                leftAxis.setAxisMinimum(0f);
                // A fixed 0..10 h frame with 6 forced labels, one every 2 h.
                leftAxis.setAxisMaximum(10f);
                leftAxis.setLabelCount(6, true);
                leftAxis.setValueFormatter(new EvenHourAxisFormatter(0));
                leftAxis.setTextColor(Color.parseColor("#5A5A5A"));
                leftAxis.setTextSize(11);
                leftAxis.setDrawLabels(true);
                leftAxis.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
                leftAxis.setDrawAxisLine(false);
                leftAxis.setDrawGridLines(true);
                leftAxis.setGridColor(Color.parseColor("#2B2B2B"));
                leftAxis.setGridLineWidth(e.b(0.5f));
                leftAxis.setXOffset(0f);
                leftAxis.setYOffset(0f);
                leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
                if (emptyText != null) {
                    emptyText.setVisibility(View.VISIBLE);
                }
                barChartView.invalidate();
                return;
            }
        } else {
            if (emptyText != null) {
                emptyText.setVisibility(View.GONE);
            }
            if (summaryText != null) summaryText.setVisibility(View.VISIBLE);
            if (durationText != null) durationText.setVisibility(View.VISIBLE);
            if (statusText != null) statusText.setVisibility(View.VISIBLE);

            // periodText, trendIcon and percentText are shown only when hasPrevious is set.
            boolean hasPrevious = stats.hasPrevious;
            int visibility = hasPrevious ? View.VISIBLE : View.GONE;
            if (periodText != null) periodText.setVisibility(visibility);
            if (trendIcon != null) trendIcon.setVisibility(visibility);
            if (percentText != null) percentText.setVisibility(visibility);
            if (awakeCheckBox != null) awakeCheckBox.setEnabled(true);
            if (remCheckBox != null) remCheckBox.setEnabled(true);
            if (lightCheckBox != null) lightCheckBox.setEnabled(true);
            if (deepCheckBox != null) deepCheckBox.setEnabled(true);
            // Stored before parsing, so the chart methods called at the end read the new data.
            this.sleepData = stats;
            durationText.setText(stats.label);

            String durationStr = stats.label;
            float hours = -1f;
            // Parses labels shaped as hours, "h", minutes, "m". "7h30m" splits into "7" and "30m",
            // giving 7.5, and "8h" splits into just "8", giving 8.0. A label that fails to parse,
            // such as "45m", leaves -1, which turns off the limit line.
            if (durationStr != null && !durationStr.isEmpty()) {
                try {
                    String[] parts = durationStr.split("h");
                    if (parts.length >= 1) {
                        int h = Integer.parseInt(parts[0]);
                        if (parts.length >= 2 && parts[1].contains("m")) {
                            int m = Integer.parseInt(parts[1].replace("m", ""));
                            hours = h + m / 60f;
                        } else {
                            hours = (float) h;
                        }
                    }
                } catch (NumberFormatException e) {
                    // Ignore
                }
            }
            sleepHours = hours;

            // The sign of count picks the arrow, and its absolute value is printed; for example,
            // -12 shows the down arrow with "12%". This sets trendIcon visibility again,
            // overriding the hasPrevious choice above.
            if (stats.count > 0) {
                trendIcon.setVisibility(View.VISIBLE);
                trendIcon.setImageResource(R.drawable.ic_duration_up_percent);
                percentText.setText(stats.count + "%");
            } else if (stats.count < 0) {
                trendIcon.setVisibility(View.VISIBLE);
                trendIcon.setImageResource(R.drawable.ic_duration_down_percent);
                percentText.setText(Math.abs(stats.count) + "%");
            } else {
                trendIcon.setVisibility(View.GONE);
                percentText.setText("0%");
            }

            // Status bands in minutes: 420 to 540 inclusive (7 to 9 h) is normal, below that is
            // too little, and above is too much. For example, "6h50m" is 410 and "9h1m" is 541. A
            // label that fails to parse, including a null one, falls back to the normal style.
            try {
                String[] parts = durationStr.split("h");
                int hrs = Integer.parseInt(parts[0]);
                int mins = 0;
                if (parts.length > 1 && parts[1].contains("m")) {
                    mins = Integer.parseInt(parts[1].replace("m", ""));
                }
                int totalMinutes = (hrs * 60) + mins;
                if (totalMinutes >= 420 && totalMinutes <= 540) {
                    statusText.setText(getResources().getString(R.string.sleep_normal));
                    statusText.setTextColor(getResources().getColor(R.color.greenish_teal));
                    statusText.setBackgroundResource(R.drawable.bg_status_fit);
                } else if (totalMinutes < 420) {
                    statusText.setText(getResources().getString(R.string.sleep_little));
                    statusText.setTextColor(getResources().getColor(R.color.sleep_detail_red));
                    statusText.setBackgroundResource(R.drawable.bg_status_warning);
                } else {
                    statusText.setText(getResources().getString(R.string.sleep_more));
                    statusText.setTextColor(getResources().getColor(R.color.sleep_detail_red));
                    statusText.setBackgroundResource(R.drawable.bg_status_warning);
                }
            } catch (Exception e) {
                statusText.setText(getResources().getString(R.string.sleep_normal));
                statusText.setTextColor(getResources().getColor(R.color.greenish_teal));
                statusText.setBackgroundResource(R.drawable.bg_status_fit);
            }

            this.dailyDurations = stats.offsets;
            // These three calls read sleepHours, sleepData and the checkbox states that were set
            // above.
            updateLimitLine();
            updateAxisMaximum();
            if (this.sleepData != null) {
                if (chartMode == SleepDurationPeriod.WEEK) {
                    buildBarData();
                } else {
                    buildBarData();
                }
            }
        }
    }
   
}
