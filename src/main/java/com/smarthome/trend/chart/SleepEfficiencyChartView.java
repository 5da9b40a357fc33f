/*
 * Shows a sleep-efficiency card: header texts for score, change and status, plus a chart that is a
 * seven-slot bar chart in week mode and a day-indexed line chart otherwise. initView inflates the
 * layout and builds the first chart through recreateChart, and setChartMode rebuilds the chart
 * container whenever the mode changes. setData takes a Counters object, fills the header, draws a
 * dashed limit line at the score and turns each bucket into a chart entry, with -1 becoming a NaN
 * value. The static helpers updateHighlightLineHeight and addLimitLabel act on a laid-out view,
 * and addLimitLabel ends by calling updateLimitLine to hide the Y-axis label nearest the score.
 * chartMode, selectedScore and the two chart fields are shared state that every one of these calls
 * reads.
 */
package com.smarthome.trend.chart;

import app.sleep.AxisLabelFormatter;
import app.sleep.ChartTouchListener;
import app.sleep.ClickHandler;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import highlight.ChartHighlightController;

import com.bumptech.glide.e;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.a_2;
import com.smarthome.detail.signs.HighlightLineView;
import com.smarthome.detail.signs.LeftYAxisLabelLineChart;
import com.smarthome.view.chart.LeftYAxisLabelBarChart;
import com.welvetra.view.CustomTextView;

import trend.chart.axis.BarChartTouchListener;
import trend.chart.axis.DelayedLayoutListener;
import trend.chart.axis.ExcludingValueFormatter;
import trend.chart.axis.IndexAxisFormatter;
import trend.chart.axis.SleepEfficiencyTimestampProvider;
import trend.chart.axis.SleepScoreDayAxisFormatter;
import trend.chart.axis.SleepScorePeriod;

import app.model.Counters;

import java.util.ArrayList;
import java.util.Calendar;

import app.update.CalendarUtils;

import app.weltelin.FilteredYAxisRenderer;

public class SleepEfficiencyChartView extends LinearLayout {

    /**
     * Header views found by id in initView; any may be null if the layout lacks that id, which is
     * why most setters below check for null first.
     */
    public TextView titleView;
    public TextView rangeText;
    public TextView scoreText;
    public TextView modeText;
    public ImageView trendIcon;
    public TextView changeText;
    public TextView statusText;
    /**
     * Holds the active chart, the highlight line and emptyView; recreateChart empties and refills
     * it, so it must be found before recreateChart first runs.
     */
    public FrameLayout chartContainer;
    /**
     * barChart and lineChart are both kept after a mode switch, because recreateChart only assigns
     * the field for the new mode and never clears the other one.
     */
    public LeftYAxisLabelBarChart barChart;
    public LeftYAxisLabelLineChart lineChart;
    public CustomTextView emptyView;
    public HighlightLineView highlightLine;
    /**
     * Y-axis renderers installed by the two setup methods; updateLimitLine picks the one that
     * matches chartMode and writes to its hiddenValues.
     */
    public app.weltelin.FilteredYAxisRenderer barRenderer;
    public app.weltelin.FilteredYAxisRenderer lineRenderer;
    /**
     * Read only in setData's null-counters branch for a line chart, where it sets how many day
     * slots the X axis spans; when null, the current date is used instead.
     */
    public Calendar currentMonth;

    public static final int ZERO = 0;
    /**
     * Defaults to WEEK, so the chart built during construction is always a bar chart until
     * setChartMode says otherwise.
     */
    public SleepScorePeriod chartMode = SleepScorePeriod.WEEK;
    /**
     * -1 means there is no score, so no limit line is drawn and updateLimitLine returns early;
     * setData copies counters.hits into it.
     */
    public int selectedScore = -1;

    /**
     * Each of the three constructors hands off to initView, so the view is fully built whichever
     * one the inflater or the caller uses.
     */
    public SleepEfficiencyChartView(Context context) {
        super(context);
        initView(context);
    }

    public SleepEfficiencyChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SleepEfficiencyChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Copied from counters.timestamps in setData; left unchanged when setData receives null
     * counters.
     */
    public long[] timestamps;

    // Highlight line support
    public ChartHighlightController highlightHelper;

    public SleepScorePeriod getChartMode() {
        return chartMode;
    }

    /**
     * Stores the mode first, because recreateChart reads chartMode to pick the chart type. The new
     * chart starts with no data, so entries shown before the switch are not carried over until
     * setData runs again.
     */
    public void setChartMode(SleepScorePeriod mode) {
        this.chartMode = mode;
        if (modeText != null) {
            // Any mode other than MONTH shows the week label.
            if (mode == SleepScorePeriod.MONTH) {
                modeText.setText(getResources().getString(R.string.label_month));
            } else {
                modeText.setText(getResources().getString(R.string.label_week));
            }
        }
        recreateChart();
    }

    /**
     * Only stores the month; nothing is redrawn until the next setData call with null counters.
     */
    public void setCurrentMonth(Calendar month) {
        this.currentMonth = month;
    }

    /**
     * Ordering matters here: the views are looked up and emptyView is built before recreateChart,
     * because recreateChart adds emptyView and needs chartContainer to be non-null.
     */
    public final void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing true attaches the inflated layout to this LinearLayout, so findViewById on the
        // returned view searches this view's own children.
        View view = inflater.inflate(R.layout.sleep_efficiency_layout, this, true);

        titleView = view.findViewById(R.id.textEfficiency);
        rangeText = view.findViewById(R.id.txtAverage);
        scoreText = view.findViewById(R.id.txtScore);
        modeText = view.findViewById(R.id.textWeekMonth);
        trendIcon = view.findViewById(R.id.imgTrend);
        changeText = view.findViewById(R.id.txtChange);
        statusText = view.findViewById(R.id.txtGreat);
        chartContainer = view.findViewById(R.id.efficiency_container);
        highlightLine = view.findViewById(R.id.vertical_line_efficiency_baby);

        // Initialize emptyView
        emptyView = new CustomTextView(getContext());
        emptyView.setId(R.id.txt_empty_view);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Centered inside the FrameLayout container so the message sits over the middle of the
        // chart area.
        params.gravity = android.view.Gravity.CENTER;
        emptyView.setLayoutParams(params);
        emptyView.setText(getResources().getString(R.string.no_data_avaliable));
        emptyView.setTextColor(getResources().getColor(R.color.mti_text_color));
        emptyView.setTextSize(14);
        // Starts hidden; setData shows it only when it receives null counters.
        emptyView.setVisibility(View.GONE);

        // The click handler goes on the title's parent view, so taps anywhere in that header row
        // reach it; with no title view, no handler is set.
        View topContainer = titleView != null ? (View) titleView.getParent() : null;
        if (topContainer != null) {
            topContainer.setOnClickListener(new ClickHandler(this, 11));
        }

        recreateChart();
    }

    /**
     * Rebuilds the chart area for the current chartMode. The first HighlightLineView found in the
     * container is kept and put back, so its instance survives the rebuild.
     */
    public final void recreateChart() {
        // Save reference to highlight line, if exists
        HighlightLineView savedHighlightLine = null;
        // The scan stops at the first HighlightLineView; any other children, including an old
        // chart or an added limit label, are dropped by the removal below.
        if (chartContainer.getChildCount() > 0) {
            for (int i = 0; i < chartContainer.getChildCount(); i++) {
                View child = chartContainer.getChildAt(i);
                if (child instanceof HighlightLineView) {
                    savedHighlightLine = (HighlightLineView) child;
                    break;
                }
            }
        }

        // Remove all views from container
        chartContainer.removeAllViews();

        // Only WEEK gets a bar chart; every other mode, including MONTH, gets a line chart.
        if (chartMode == SleepScorePeriod.WEEK) {
            barChart = new LeftYAxisLabelBarChart(getContext());
            chartContainer.addView(barChart);
            // Setup runs before the highlight line is added or created below, so the setup methods
            // bind whatever highlightLine holds at that moment.
            setupBarChart(barChart);
        } else {
            lineChart = new LeftYAxisLabelLineChart(getContext());
            chartContainer.addView(lineChart);
            setupLineChart(lineChart);
        }

        // Add or restore highlight line
        if (savedHighlightLine != null) {
            // Re-adding after removeAllViews keeps the view order chart, highlight line,
            // emptyView.
            chartContainer.addView(savedHighlightLine);
        } else {
            highlightLine = new HighlightLineView(getContext());
            chartContainer.addView(highlightLine);
        }

        // Add emptyView on top
        chartContainer.addView(emptyView);
    }

    /**
     * Sets up the week bar chart: zooming is off, the Y axis runs from 0 to 100 with six labels,
     * and the X axis from -0.5 to 6.5.
     */
    private void setupBarChart(LeftYAxisLabelBarChart barChart) {
        barChart.getDescription().setEnabled(false);
        barChart.setDrawGridBackground(false);
        barChart.setTouchEnabled(true);
        barChart.setPinchZoom(false);
        barChart.setScaleEnabled(false);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.getLegend().setEnabled(false);

        XAxis xAxis = barChart.getXAxis();
        a_2.z(xAxis, XAxis.XAxisPosition.BOTTOM, false, 1.0f, true);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(Color.parseColor("#5A5A5A"));
        xAxis.setTextSize(11f);
        xAxis.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
        // With the range -0.5 to 6.5, the seven bars at indices 0 through 6 each get half a slot
        // of margin at both ends.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(6.5f);
        xAxis.setValueFormatter(new AxisLabelFormatter(this, 3));

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(100f);
        // Six forced labels over 0 to 100 put ticks at 0, 20, 40, 60, 80 and 100, the same set
        // updateLimitLine searches.
        leftAxis.setLabelCount(6, true);
        leftAxis.setTextColor(Color.parseColor("#5A5A5A"));
        leftAxis.setTextSize(11f);
        leftAxis.setDrawLabels(true);
        leftAxis.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#2B2B2B"));
        leftAxis.setGridLineWidth(e.b(0.5f));
        leftAxis.setXOffset(0f);
        leftAxis.setYOffset(0f);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        
        // Limit line should be drawn behind data so bars appear on top
        leftAxis.setDrawLimitLinesBehindData(true);
        
        // Set custom renderer to hide value at selected score
        barRenderer = new app.weltelin.FilteredYAxisRenderer(
            barChart.getViewPortHandler(),
            leftAxis,
            barChart.getTransformer(YAxis.AxisDependency.LEFT)
        );
        // The chart must use this renderer instead of its default one, or hiddenValues set by
        // updateLimitLine would have no effect.
        barChart.setRendererLeftYAxis(barRenderer);

        barChart.getAxisRight().setEnabled(false);
        barChart.resetOffsets(36f);

        // Highlight line support
        highlightHelper = new ChartHighlightController(
                barChart,
                findViewById(R.id.ll_date_title), // layout date title container
                R.id.txt_date_title,    // TextView id
                highlightLine,          // vertical line view
                new SleepEfficiencyTimestampProvider(this, 0)
        );
        // Touches on the highlight line overlay are passed to a listener built with the bar chart,
        // so the chart still gets touch input when the overlay lies over it.
        highlightLine.setOnTouchListener(new BarChartTouchListener(barChart, 1));
    }

    /**
     * Same axis style as the bar chart, but the X-axis range is not fixed here, so the line chart
     * sets its own from the data; the left offset call differs from the bar chart's.
     */
    private void setupLineChart(LeftYAxisLabelLineChart lineChart) {
        lineChart.getDescription().setEnabled(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setTouchEnabled(true);
        lineChart.setPinchZoom(false);
        lineChart.setScaleEnabled(false);
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.getLegend().setEnabled(false);

        XAxis xAxis = lineChart.getXAxis();
        a_2.z(xAxis, XAxis.XAxisPosition.BOTTOM, false, 1.0f, true);
        // Hide the X-axis line
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(Color.parseColor("#5A5A5A"));
        xAxis.setTextSize(11f);
        xAxis.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
        // Day labels come from a formatter given this view, so they can follow the view's current
        // state.
        xAxis.setValueFormatter(new SleepScoreDayAxisFormatter(this, 0));

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(100f);
        leftAxis.setLabelCount(6, true);
        leftAxis.setTextColor(Color.parseColor("#5A5A5A"));
        leftAxis.setTextSize(11f);
        leftAxis.setDrawLabels(true);
        leftAxis.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#2B2B2B"));
        leftAxis.setGridLineWidth(e.b(0.5f));
        leftAxis.setXOffset(0f);
        leftAxis.setYOffset(0f);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        
        // Limit line should be drawn behind data so the line appears on top
        leftAxis.setDrawLimitLinesBehindData(true);
        
        // Set custom renderer to hide value at selected score
        lineRenderer = new app.weltelin.FilteredYAxisRenderer(
            lineChart.getViewPortHandler(),
            leftAxis,
            lineChart.getTransformer(YAxis.AxisDependency.LEFT)
        );
        lineChart.setRendererLeftYAxis(lineRenderer);

        lineChart.getAxisRight().setEnabled(false);
        lineChart.applyLeftOffset(36f);

        // Highlight line support
        highlightHelper = new ChartHighlightController(
                lineChart,
                findViewById(R.id.ll_date_title), // layout date title container
                R.id.txt_date_title,    // TextView id
                highlightLine,          // vertical line view
                new SleepEfficiencyTimestampProvider(this, 1)
        );
        // As in the bar setup, the overlay passes touches to a listener built with this line
        // chart.
        highlightLine.setOnTouchListener(new ChartTouchListener(lineChart, 2));
    }

    /**
     * Fills the header and chart from counters. Null counters hide the header texts, reset the
     * chart axes and show emptyView; anything else hides emptyView and draws the score, change,
     * status, limit line and buckets.
     */
    public void setData(Counters counters) {
        if (counters == null) {
            if (rangeText != null) rangeText.setVisibility(GONE);
            if (scoreText != null) scoreText.setVisibility(GONE);
            if (modeText != null) modeText.setVisibility(GONE);
            if (trendIcon != null) trendIcon.setVisibility(GONE);
            if (changeText != null) changeText.setVisibility(GONE);
            if (statusText != null) statusText.setVisibility(GONE);

            // Picks the chart for the current mode; a field that was never built is null, and then
            // only the header texts are hidden.
            Object chart = getCurrentChart();
            if (chart != null) {
                if (chart instanceof LeftYAxisLabelBarChart) {
                    LeftYAxisLabelBarChart barChart = (LeftYAxisLabelBarChart) chart;
                    // An empty BarData is set so the chart draws its axes and grid around the
                    // message, not nothing at all.
                    if (barChart.getData() == null) {
                        barChart.setData(new BarData());
                    }
                    XAxis xAxis = barChart.getXAxis();
                    a_2.z(xAxis, XAxis.XAxisPosition.BOTTOM, false, 1.0f, true);
                    xAxis.setDrawAxisLine(false);
                    xAxis.setTextColor(Color.parseColor("#5A5A5A"));
                    xAxis.setTextSize(11f);
                    xAxis.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
                    xAxis.setAxisMinimum(-0.5f);
                    xAxis.setAxisMaximum(6.5f);
                    // The empty-state formatter is built with a different second argument than the
                    // one used in setupBarChart.
                    xAxis.setValueFormatter(new AxisLabelFormatter(this, 4));

                    YAxis leftAxis = barChart.getAxisLeft();
                    leftAxis.setAxisMinimum(0f);
                    leftAxis.setAxisMaximum(100f);
                    leftAxis.setLabelCount(6, true);
                    leftAxis.setTextColor(Color.parseColor("#5A5A5A"));
                    leftAxis.setTextSize(11f);
                    leftAxis.setDrawLabels(true);
                    leftAxis.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
                    leftAxis.setDrawAxisLine(false);
                    leftAxis.setDrawGridLines(true);
                    leftAxis.setGridColor(Color.parseColor("#2B2B2B"));
                    leftAxis.setGridLineWidth(e.b(0.5f));
                    leftAxis.setXOffset(0f);
                    leftAxis.setYOffset(0f);
                    leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

                    if (emptyView != null)
                        emptyView.setVisibility(VISIBLE);
                    barChart.invalidate();
                } else if (chart instanceof LeftYAxisLabelLineChart) {
                    LeftYAxisLabelLineChart lineChart = (LeftYAxisLabelLineChart) chart;
                    if (lineChart.getData() == null) {
                        lineChart.setData(new LineData());
                    }
                    XAxis xAxis = lineChart.getXAxis();
                    a_2.z(xAxis, XAxis.XAxisPosition.BOTTOM, false, 1.0f, true);
                    xAxis.setDrawAxisLine(false);
                    xAxis.setTextColor(Color.parseColor("#5A5A5A"));
                    xAxis.setTextSize(11f);
                    xAxis.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
                    // The X range matches the month's length: for a 30-day month it runs from -0.5
                    // to 29.5, centering day indices 0 to 29.
                    Calendar monthToUse = currentMonth != null ? currentMonth : CalendarUtils.now();
                    int maxDayOfMonth = monthToUse.getActualMaximum(Calendar.DAY_OF_MONTH);
                    xAxis.setAxisMinimum(-0.5f);
                    xAxis.setAxisMaximum(maxDayOfMonth - 0.5f);
                    // Index labels are sized to the same day count as the axis range.
                    xAxis.setValueFormatter(new IndexAxisFormatter(maxDayOfMonth, 2));

                    YAxis leftAxis = lineChart.getAxisLeft();
                    leftAxis.setAxisMinimum(0f);
                    leftAxis.setAxisMaximum(100f);
                    leftAxis.setLabelCount(6, true);
                    leftAxis.setTextColor(Color.parseColor("#5A5A5A"));
                    leftAxis.setTextSize(11f);
                    leftAxis.setDrawLabels(true);
                    leftAxis.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
                    leftAxis.setDrawAxisLine(false);
                    leftAxis.setDrawGridLines(true);
                    leftAxis.setGridColor(Color.parseColor("#2B2B2B"));
                    leftAxis.setGridLineWidth(e.b(0.5f));
                    leftAxis.setXOffset(0f);
                    leftAxis.setYOffset(0f);
                    leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

                    if (emptyView != null)
                        emptyView.setVisibility(VISIBLE);
                    lineChart.invalidate();
                }
            }
            // Returns early so none of the score or bucket code runs on null counters.
            return;
        }

        // Hide emptyView when data is available (counters != null)
        if (emptyView != null) {
            emptyView.setVisibility(GONE);
        }

        // Check if this is firstSleepEfficiency (when dirty is false)
        boolean isFirstSleepEfficiency = !counters.dirty;

        if (rangeText != null) rangeText.setVisibility(VISIBLE);
        if (scoreText != null) scoreText.setVisibility(VISIBLE);
        if (statusText != null) statusText.setVisibility(VISIBLE);

        // Hide mode, trend and change if isFirstSleepEfficiency
        if (modeText != null) modeText.setVisibility(isFirstSleepEfficiency ? GONE : VISIBLE);
        if (trendIcon != null) trendIcon.setVisibility(isFirstSleepEfficiency ? GONE : VISIBLE);
        if (changeText != null) changeText.setVisibility(isFirstSleepEfficiency ? GONE : VISIBLE);

        // Set hits (score)
        selectedScore = counters.hits;
        // scoreText has no null check here, unlike the visibility lines above, so the layout must
        // provide txtScore.
        scoreText.setText(Integer.toString(counters.hits));
        
        // Update limit line - remove old and add new for selected score
        if (barChart != null) {
            YAxis leftAxis = barChart.getAxisLeft();
            // Old limit lines are removed first so that repeated setData calls do not stack lines
            // from earlier scores.
            leftAxis.removeAllLimitLines();
            
            // Add limit line at selected score
            if (selectedScore >= 0) {
                LimitLine selectedLimitLine = new LimitLine(selectedScore);
                selectedLimitLine.setLineWidth(2f);
                selectedLimitLine.setLineColor(Color.parseColor("#246443"));
                selectedLimitLine.enableDashedLine(e.b(4f), e.b(4f), 0);
                leftAxis.addLimitLine(selectedLimitLine);
            }
            barChart.invalidate();
        }
        
        if (lineChart != null) {
            YAxis leftAxis = lineChart.getAxisLeft();
            leftAxis.removeAllLimitLines();
            
            // Add limit line at selected score
            if (selectedScore >= 0) {
                LimitLine selectedLimitLine = new LimitLine(selectedScore);
                selectedLimitLine.setLineWidth(2f);
                selectedLimitLine.setLineColor(Color.parseColor("#246443"));
                selectedLimitLine.enableDashedLine(e.b(4f), e.b(4f), 0);
                leftAxis.addLimitLine(selectedLimitLine);
            }
            lineChart.invalidate();
        }

        // Set misses (change) - positive shows the up arrow, negative the down arrow
        if (counters.misses > 0) {
            trendIcon.setVisibility(View.VISIBLE);
            trendIcon.setImageResource(R.drawable.ic_trend_up);
            changeText.setText(counters.misses + "%");
        } else if (counters.misses < 0) {
            trendIcon.setVisibility(View.VISIBLE);
            trendIcon.setImageResource(R.drawable.ic_trend_down);
            changeText.setText(Math.abs(counters.misses) + "%");
        } else {
            trendIcon.setVisibility(View.GONE);
            changeText.setText("0%");
        }

        // Status: >= 80 is Good, < 80 is Average
        if (counters.hits >= 80) {
            statusText.setText(getResources().getString(R.string.label_good));
            statusText.setTextColor(getResources().getColor(R.color.progressBarGoodColor));
            statusText.setBackgroundResource(R.drawable.bg_status_good);
        } else {
            statusText.setText(getResources().getString(R.string.label_average));
            statusText.setTextColor(getResources().getColor(R.color.progressBarPoorColor));
            statusText.setBackgroundResource(R.drawable.bg_status_avg);
        }

        // Store timestamps
        timestamps = counters.timestamps;

        // Update chart with buckets data if available
        if (timestamps != null && timestamps.length > 0 && counters.buckets != null && counters.buckets.length > 0) {
            // Use timestamps and buckets together
            // Ensure both arrays have the same length
            if (counters.buckets.length == timestamps.length) {
                this.timestamps = timestamps;
                
                // In both modes, bucket index i becomes the entry's x value, and a bucket of -1
                // becomes a NaN y value at the same x, so later indices keep their slots.
                if (chartMode == SleepScorePeriod.WEEK) {
                    // Create bar entries from buckets
                    ArrayList<BarEntry> entries = new ArrayList<>();
                    for (int i = 0; i < counters.buckets.length; i++) {
                        if (counters.buckets[i] != -1)
                            entries.add(new BarEntry(i, counters.buckets[i]));
                        else
                            entries.add(new BarEntry(i, Float.NaN));
                    }
                    // The raw buckets are passed along so bar colors can be chosen by index to
                    // match the entries.
                    updateBarData(entries, counters.buckets);
                } else {
                    // Create line entries from buckets
                    ArrayList<Entry> entries = new ArrayList<>();
                    for (int i = 0; i < counters.buckets.length; i++) {
                        if (counters.buckets[i] != -1)                        
                            entries.add(new Entry(i, counters.buckets[i]));
                        else
                            entries.add(new Entry(i, Float.NaN));
                    }
                    updateLineData(entries);
                }
            }
        } else if (counters.buckets != null && counters.buckets.length > 0) {
            // Update chart with buckets data only
            if (chartMode == SleepScorePeriod.WEEK) {
                // Create bar entries from buckets
                ArrayList<BarEntry> entries = new ArrayList<>();
                for (int i = 0; i < counters.buckets.length; i++) {
                    if (counters.buckets[i] != -1)                    
                        entries.add(new BarEntry(i, counters.buckets[i]));
                    else
                        entries.add(new BarEntry(i, Float.NaN));
                }
                updateBarData(entries, counters.buckets);
            } else {
                // Create line entries from buckets
                ArrayList<Entry> entries = new ArrayList<>();
                for (int i = 0; i < counters.buckets.length; i++) {
                    if (counters.buckets[i] != -1)                    
                        entries.add(new Entry(i, counters.buckets[i]));
                    else
                        entries.add(new Entry(i, Float.NaN));
                }
                updateLineData(entries);
            }
        }
    }

    /**
     * Does nothing when there is no bar chart. The data is replaced on each call, and a new layout
     * listener is registered each time.
     */
    public final void updateBarData(ArrayList<BarEntry> entries, int[] buckets) {
        if (barChart == null) return;

        BarDataSet dataSet = new BarDataSet(entries, "Sleep Efficiency");

        // Set colors based on value
        ArrayList<Integer> colors = new ArrayList<>();
        // One color per bucket in order, so color i goes with entry i; a -1 bucket is below 80 and
        // gets orange, though its entry is NaN.
        for (int bucket : buckets) {
            if (bucket >= 80) {
                colors.add(Color.parseColor("#8E58FF")); // >= 80 (Purple)
            } else {
                colors.add(Color.parseColor("#FF8C00")); // < 80 (Orange)
            }
        }
        dataSet.setColors(colors);
        dataSet.setDrawValues(false);

        // An alpha of 0 means a selected bar is not tinted when highlighted.
        dataSet.setHighLightAlpha(0); // Disable highlight alpha

        BarData data = new BarData(dataSet);
        // A width of 0.6 of a slot leaves a 0.4 gap between neighboring bars.
        data.setBarWidth(0.6f);
        barChart.setData(data);
        barChart.invalidate();

        // The listener runs once the chart is laid out again, which is when measured sizes, such
        // as the one updateHighlightLineHeight reads, are known.
        barChart.getViewTreeObserver().addOnGlobalLayoutListener(new DelayedLayoutListener(this, 0));
    }

    /**
     * Does nothing when there is no line chart; both built-in highlight indicators are turned off
     * in favor of the separate highlight line view.
     */
    public final void updateLineData(ArrayList<Entry> entries) {
        if (lineChart == null) return;

        LineDataSet dataSet = new LineDataSet(entries, "Sleep Efficiency");
        dataSet.setColor(Color.parseColor("#8E58FF"));
        dataSet.setLineWidth(1f);
        dataSet.setMode(LineDataSet.Mode.LINEAR);
        dataSet.setDrawCircles(true);
        dataSet.setCircleRadius(e.b(1f));
        dataSet.setCircleHoleRadius(0f);
        dataSet.setCircleColor(Color.parseColor("#8E58FF"));
        dataSet.setDrawCircleHole(false);
        dataSet.setDrawValues(false);
        dataSet.setDrawFilled(false);
        dataSet.setDrawHorizontalHighlightIndicator(false);
        dataSet.setDrawVerticalHighlightIndicator(false);

        LineData data = new LineData(dataSet);
        lineChart.setData(data);
        lineChart.invalidate();

        // Same post-layout hook as the bar chart, built with a different second argument.
        lineChart.getViewTreeObserver().addOnGlobalLayoutListener(new DelayedLayoutListener(this, 1));
    }

    /**
     * Returns the chart field for the current mode, which is null if that chart was never built.
     */
    private Object getCurrentChart() {
        return (chartMode == SleepScorePeriod.WEEK) ? barChart : lineChart;
    }

    /**
     * Reads the highlight line's measured height and stores a drawing height on the helper. Before
     * layout the height is 0, so the fallback gives max(10, 0) = 10.
     */
    public static void updateHighlightLineHeight(SleepEfficiencyChartView view) {
        if (view.highlightHelper != null && view.highlightLine != null) {
            try {
                float height = view.highlightLine.getHeight() - e.b(20f);
                // Fall back to half the view height (at least 10) when there is no room
                float lineHeight = height <= 0f ? Math.max(10, view.highlightLine.getHeight() / 2) : height;
                view.highlightLine.getHeight();
                view.highlightHelper.lineHeight = lineHeight;
            } catch (Exception ex) {
                // On any exception, -1 is stored on the helper in place of a height.
                view.highlightHelper.lineHeight = -1f;
            }
        }
    }

    /**
     * Adds a green text label to the chart container at the score's pixel row, then hides the
     * nearby axis tick. The label is lost on the next recreateChart; any exception is swallowed
     * and no label is added.
     */
    public static void addLimitLabel(SleepEfficiencyChartView view) {
        try {
            TextView limitLabel = new TextView(view.getContext());
            limitLabel.setText(view.getResources().getString(R.string.limit_label));
            limitLabel.setTextSize(11f);
            limitLabel.setTextColor(Color.parseColor("#3AD987")); // Green
            Typeface font = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf");
            limitLabel.setTypeface(font);
            
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            MPPointD pos;
            float dataLeft;
            // The left-axis transformer turns the data point (0, selectedScore) into pixels for
            // the active chart; nothing happens in month mode with no line chart, or in a mode
            // that is neither WEEK nor MONTH.
            if (view.chartMode == SleepScorePeriod.WEEK && view.barChart != null) {
                pos = view.barChart.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(0, view.selectedScore);
                dataLeft = view.barChart.getX();
                view.barChart.getWidth();
            } else {
                if (view.chartMode != SleepScorePeriod.MONTH || view.lineChart == null) {
                    return;
                }
                pos = view.lineChart.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(0, view.selectedScore);
                dataLeft = view.lineChart.getX();
                view.lineChart.getWidth();
            }

            limitLabel.getPaint().measureText(view.getContext().getString(2131951847));
            params.leftMargin = 0;
            // The top margin is taken from the transformed y, then moved up by half the text size
            // so the label's middle sits near that row, and moved up again by a small fixed step.
            params.topMargin = (int) (dataLeft + pos.y - (limitLabel.getTextSize() / 2f)) - e.c(5);

            view.chartContainer.addView(limitLabel, params);
            // The MPPointD came from the library's pool, so it goes back to the pool once its y
            // has been used.
            MPPointD.recycleInstance(pos);

            // Update renderer to hide the axis value next to the limit line
            view.updateLimitLine();
        } catch (Exception ignored) {
        }
    }
    
    /**
     * Hides the left-axis tick that is within 3 points of selectedScore, so it does not crowd the
     * limit-line label; this applies only to the renderer and chart that match chartMode.
     */
    public final void updateLimitLine() {
        if (selectedScore < 0) return;

        // Get the left Y axis and renderer
        YAxis leftAxis = null;
        app.weltelin.FilteredYAxisRenderer renderer = null;

        if (chartMode == SleepScorePeriod.WEEK && barChart != null && barRenderer != null) {
            leftAxis = barChart.getAxisLeft();
            renderer = barRenderer;
        } else if (chartMode == SleepScorePeriod.MONTH && lineChart != null && lineRenderer != null) {
            leftAxis = lineChart.getAxisLeft();
            renderer = lineRenderer;
        }

        if (renderer != null && leftAxis != null) {
            try {
                // Find the axis label (0, 20, ..., 100) within 3 points of selectedScore
                Integer excludedValue = null;
                // The loop covers only the six tick values, so at most one is hidden: a score of
                // 82 hides 80, while 77 hides none because the gap of 3 is not below 3.
                for (int value = 0; value <= 100; value += 20) {
                    if (Math.abs(selectedScore - value) < 3) {
                        excludedValue = value;
                        break;
                    }
                }

                // Set a ValueFormatter that excludes the hidden value
                leftAxis.setValueFormatter(new ExcludingValueFormatter(0, excludedValue));

                // Clearing before adding means only the tick for the current score stays hidden,
                // even after the score changes.
                renderer.clearHiddenValues();
                if (excludedValue != null) {
                    renderer.hiddenValues.add(excludedValue);
                }

                // Force redraw
                if (chartMode == SleepScorePeriod.WEEK && barChart != null) {
                    barChart.invalidate();
                } else if (chartMode == SleepScorePeriod.MONTH && lineChart != null) {
                    lineChart.invalidate();
                }
            } catch (Exception e) {
                // If filtering doesn't work, at least clear hidden values
                renderer.clearHiddenValues();
                // Force redraw
                if (chartMode == SleepScorePeriod.WEEK && barChart != null) {
                    barChart.invalidate();
                } else if (chartMode == SleepScorePeriod.MONTH && lineChart != null) {
                    lineChart.invalidate();
                }
            }
        }
    }
}
