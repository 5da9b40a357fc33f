/*
 * Shows a sleep score header (score, trend badge, status chip) above a chart that is a seven-slot
 * bar chart in week mode or a per-day line chart in month mode. initViews inflates the layout,
 * builds the empty-state text and calls rebuildChart, which swaps in a freshly configured chart
 * for the current mode and keeps the highlight line and empty text layered above it. setData fills
 * the header, draws the score as a dashed limit line and hands entries to setBarData or
 * setLineData. refreshAxisMarker and addScoreLabel then use currentScore and the mode's axis
 * renderer to hide the grid label nearest the score and place a label on the score line.
 */
package com.smarthome.trend.chart;

import app.sleep.AxisLabelFormatter;
import app.sleep.ChartTouchListener;
import app.sleep.ClickHandler;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import highlight.ChartHighlightController;

import com.bumptech.glide.e;
import com.github.mikephil.charting.components.Legend;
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
import com.smarthome.R;
import com.smarthome.detail.signs.HighlightLineView;
import com.smarthome.detail.signs.LeftYAxisLabelLineChart;
import com.smarthome.view.chart.LeftYAxisLabelBarChart;
import com.welvetra.view.CustomTextView;

import trend.chart.axis.BarChartTouchListener;
import trend.chart.axis.ChartLayoutListener;
import trend.chart.axis.ExcludingValueFormatter;
import trend.chart.axis.HighlightCallback;
import trend.chart.axis.IndexAxisFormatter;
import trend.chart.axis.ScoreChartMode;
import trend.chart.axis.SleepScoreDayAxisFormatter;

import app.model.Stats;

import java.util.ArrayList;
import java.util.Calendar;

import app.update.CalendarUtils;

import app.weltelin.FilteredYAxisRenderer;

public class SleepScoreChartView extends LinearLayout {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Header views come from the inflated layout by id, so each may be null if the layout lacks
     * that id; most uses below check for null before touching them.
     */
    public TextView titleLabel;
    public TextView dateLabel;
    public TextView scoreValueText;
    public TextView modeLabel;
    public ImageView changeIcon;
    public TextView changeText;
    public TextView statusText;

    /**
     * Holds the active chart, the highlight line and the empty text, added in that order so later
     * children draw on top of earlier ones.
     */
    public FrameLayout chartContainer;
    public CustomTextView emptyText;
    /**
     * Only the chart for the current mode is attached to the container; the other field keeps
     * whatever instance it last held, and setData still refreshes its limit line whenever it is
     * non-null.
     */
    public LeftYAxisLabelBarChart weekChart;
    public LeftYAxisLabelLineChart monthChart;
    public HighlightLineView highlightLine;
    /**
     * Replaced on every setup call, so it is always bound to the chart most recently built by
     * rebuildChart.
     */
    public ChartHighlightController markerController;
    /**
     * Kept per mode so refreshAxisMarker can add to or clear the set of left-axis values the
     * renderer skips.
     */
    public FilteredYAxisRenderer weekRenderer;
    public FilteredYAxisRenderer monthRenderer;
    public ScoreChartMode chartMode = ScoreChartMode.WEEK;
    /**
     * A value of -1 means no score: setData then draws no limit line and refreshAxisMarker returns
     * at once.
     */
    public int currentScore = -1; // Current sleep score for marker
    /**
     * When set from a model whose lengths match, index i here belongs to histogram entry i and to
     * x position i on the chart.
     */
    public long[] timestamps = null; // Timestamps for each data point
    /**
     * Only read when the month chart is shown empty, to size its x axis; null falls back to the
     * current calendar.
     */
    public Calendar currentMonth; // Current month for month chart labels

    /**
     * Derives the marker's fixed height from the highlight line's measured height, so it gives a
     * useful value only after layout has run.
     */
    public static void updateMarkerHeight(SleepScoreChartView view) {
        if (view.markerController != null && view.highlightLine != null) {
            try {
                float chartHeight = view.highlightLine.getHeight();
                float markerHeight = chartHeight - e.b(20.0F);
                // Fallback when the offset meets or exceeds the height; for example a 16-pixel
                // line gives max(10, 16 / 2) = 10, using integer division.
                if (markerHeight <= 0) {
                    markerHeight = Math.max(10, view.highlightLine.getHeight() / 2);
                }
                chartHeight = view.highlightLine.getHeight();
                view.markerController.fixedMarkerHeight = markerHeight;
            } catch (Exception ex) {
                // A failure leaves -1 in fixedMarkerHeight instead of a stale height.
                view.markerController.fixedMarkerHeight = -1;
            }
        }
    }

    public ScoreChartMode getChartMode() {
        return chartMode;
    }

    /**
     * The rebuilt chart starts without entries, so callers must call setData again after switching
     * mode to fill the new chart.
     */
    public void setChartMode(ScoreChartMode mode) {
        this.chartMode = mode;
        
        if (modeLabel != null) {
            if (mode == ScoreChartMode.MONTH) {
                modeLabel.setText(getResources().getString(R.string.sleep_score_monthly));
            } else {
                modeLabel.setText(getResources().getString(R.string.sleep_score_weekly));
            }
        }
        
        // Rebuild the chart for the new mode
        rebuildChart();
    }
    
    /**
     * Returns Object because the two charts have different types; setData branches on instanceof
     * to pick the right setup.
     */
    private Object getCurrentChart() {
        return chartMode == ScoreChartMode.WEEK ? weekChart : monthChart;
    }
    
    /**
     * Recreates the chart for the current mode from scratch, so every axis, renderer and marker
     * setting comes only from the setup methods and no state from the previous chart carries over.
     */
    public final void rebuildChart() {
        // Preserve highlight line if it exists
        HighlightLineView preservedHighlightLine = null;
        // Only the first HighlightLineView found is kept; the search must run before
        // removeAllViews, which drops every child reference from the container.
        for (int i = 0; i < chartContainer.getChildCount(); i++) {
            android.view.View child = chartContainer.getChildAt(i);
            if (child instanceof HighlightLineView) {
                preservedHighlightLine = (HighlightLineView) child;
                break;
            }
        }
        
        // Detaching everything first is what lets the highlight line and emptyText be added again
        // below, since adding a view that still has a parent throws IllegalStateException.
        chartContainer.removeAllViews();
        
        // Create appropriate chart based on mode
        if (chartMode == ScoreChartMode.WEEK) {
            weekChart = new LeftYAxisLabelBarChart(getContext());
            chartContainer.addView(weekChart);
            setupBarChart(weekChart);
        } else {
            monthChart = new LeftYAxisLabelLineChart(getContext());
            chartContainer.addView(monthChart);
            setupLineChart(monthChart);
        }
        
        // Re-add highlight line (was preserved if existed, or create new one)
        if (preservedHighlightLine != null) {
            chartContainer.addView(preservedHighlightLine);
        } else {
            highlightLine = new HighlightLineView(getContext());
            chartContainer.addView(highlightLine);
        }
        
        // Added last so the empty-state text draws over both the chart and the highlight line.
        chartContainer.addView(emptyText);
    }
    
    public void setCurrentMonth(Calendar month) {
        this.currentMonth = month;
    }

    /**
     * Every constructor funnels into initViews, so the layout, emptyText and initial chart exist
     * no matter how the view is created.
     */
    public SleepScoreChartView(Context context) {
        super(context);
        initViews(context);
    }

    public SleepScoreChartView(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SleepScoreChartView(Context context, android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        
        // With attachToRoot set to true the layout's children are added to this view and the
        // returned view is this view itself, so the lookups below search this view's hierarchy.
        android.view.View view = LayoutInflater.from(context).inflate(R.layout.view_sleep_score_chart, this, true);
        
        titleLabel = view.findViewById(R.id.title_label);
        dateLabel = view.findViewById(R.id.date_label);
        scoreValueText = view.findViewById(R.id.score_value_text);
        modeLabel = view.findViewById(R.id.mode_label);
        changeIcon = view.findViewById(R.id.change_icon);
        changeText = view.findViewById(R.id.change_text);
        statusText = view.findViewById(R.id.status_text);
        
        chartContainer = view.findViewById(R.id.chart_container);
        // Must be assigned before rebuildChart runs at the end of this method, because the chart
        // setup reads this field.
        highlightLine = view.findViewById(R.id.highlight_line);
        
        // Create empty text view programmatically
        emptyText = new CustomTextView(getContext());
        emptyText.setId(com.smarthome.R.id.empty_text);
        FrameLayout.LayoutParams emptyParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);
        emptyText.setLayoutParams(emptyParams);
        emptyText.setText(getResources().getString(com.smarthome.R.string.no_data_available));
        emptyText.setTextColor(getResources().getColor(com.smarthome.R.color.grey));
        emptyText.setTextSize(14);
        // Stays hidden until setData receives a null model.
        emptyText.setVisibility(GONE);
        
        // Setup click listeners for title
        if (titleLabel != null && titleLabel.getParent() != null) {
            ((android.view.View) titleLabel.getParent()).setOnClickListener(new ClickHandler(this, 14));
        }
        
        // Initialize with default chart
        rebuildChart();
    }

    /**
     * Configures a freshly created bar chart; rebuildChart calls it after adding the chart to the
     * container.
     */
    private void setupBarChart(LeftYAxisLabelBarChart chart) {
        chart.getDescription().setEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setTouchEnabled(true);
        // Zoom and scaling are turned off so the visible x range stays at the fixed slots set
        // below.
        chart.setPinchZoom(false);
        chart.setScaleEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);
        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        XAxis xAxis = chart.getXAxis();
        a_2.z(xAxis, XAxis.XAxisPosition.BOTTOM, false, 1f, true);
        xAxis.setDrawAxisLine(false); // Remove bottom axis line
        xAxis.setTextColor(Color.parseColor("#5A5A5A"));
        xAxis.setTextSize(11f);
        xAxis.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
        // Half a slot of padding on each side of the bars
        xAxis.setAxisMinimum(-0.5f);
        // With bars at x = 0 to 6, the range from -0.5 to 6.5 gives seven equal slots, each bar
        // centred in its own.
        xAxis.setAxisMaximum(6.5f);
        xAxis.setValueFormatter(new AxisLabelFormatter(this, 7));

        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.setAxisMinimum(0f);
        axisLeft.setAxisMaximum(100f);
        // Forcing six labels across 0 to 100 puts them at 0, 20, 40, 60, 80 and 100;
        // refreshAxisMarker steps through the same values in 20s when choosing which label to
        // hide.
        axisLeft.setLabelCount(6, true);
        axisLeft.setTextColor(Color.parseColor("#5A5A5A"));
        axisLeft.setTextSize(11f);
        axisLeft.setDrawLabels(true);
        axisLeft.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
        // Remove vertical axis line
        axisLeft.setDrawAxisLine(false);
        axisLeft.setDrawGridLines(true);
        axisLeft.setGridColor(Color.parseColor("#2B2B2B"));
        axisLeft.setGridLineWidth(e.b(0.5f));
        // Y-axis labels closer to chart
        axisLeft.setXOffset(0f);
        axisLeft.setYOffset(0f);
        // Y-axis labels outside chart
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Draw limit lines behind data so they appear behind bars
        axisLeft.setDrawLimitLinesBehindData(true);
        // Custom renderer for the left axis labels
        weekRenderer = new FilteredYAxisRenderer(chart.getViewPortHandler(), axisLeft,
                chart.getTransformer(YAxis.AxisDependency.LEFT));
        // Replacing the default renderer is what lets refreshAxisMarker suppress a single grid
        // label through weekRenderer.
        chart.setRendererLeftYAxis(weekRenderer);

        YAxis axisRight = chart.getAxisRight();
        axisRight.setEnabled(false);

        chart.resetOffsets(36f);
        
        // A new controller is bound to this chart and the current highlight line, replacing any
        // controller built for a previous chart.
        markerController = new ChartHighlightController(chart, findViewById(R.id.marker_view), R.id.marker_label, highlightLine, new HighlightCallback(this, 0));

        // The listener sits on the highlight line, which lies above the chart in the container,
        // and is given the chart it forwards to.
        highlightLine.setOnTouchListener(new BarChartTouchListener(chart, 2));
    }

    /**
     * Mirrors setupBarChart except that the x range is left unset here (setData's empty path sets
     * it from the month length), a day formatter labels the x axis, applyLeftOffset adjusts the
     * offset and a different touch listener is attached.
     */
    private void setupLineChart(LeftYAxisLabelLineChart chart) {
        chart.getDescription().setEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setTouchEnabled(true);
        chart.setPinchZoom(false);
        chart.setScaleEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);
        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        XAxis xAxis = chart.getXAxis();
        a_2.z(xAxis, XAxis.XAxisPosition.BOTTOM, false, 1f, true);
        xAxis.setDrawAxisLine(false); // Remove bottom axis line
        xAxis.setTextColor(Color.parseColor("#5A5A5A"));
        xAxis.setTextSize(11f);
        xAxis.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
        // Setup custom formatter for days of month
        xAxis.setValueFormatter(new SleepScoreDayAxisFormatter(this, 1));

        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.setAxisMinimum(0f);
        axisLeft.setAxisMaximum(100f);
        axisLeft.setLabelCount(6, true);
        axisLeft.setTextColor(Color.parseColor("#5A5A5A"));
        axisLeft.setTextSize(11f);
        axisLeft.setDrawLabels(true);
        axisLeft.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
        // Remove vertical axis line
        axisLeft.setDrawAxisLine(false);
        axisLeft.setDrawGridLines(true);
        axisLeft.setGridColor(Color.parseColor("#2B2B2B"));
        axisLeft.setGridLineWidth(e.b(0.5f));
        // Y-axis labels closer to chart
        axisLeft.setXOffset(0f);
        axisLeft.setYOffset(0f);
        // Y-axis labels outside chart
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Draw limit lines behind data so they appear behind the line
        axisLeft.setDrawLimitLinesBehindData(true);
        // Custom renderer for the left axis labels
        monthRenderer = new FilteredYAxisRenderer(chart.getViewPortHandler(), axisLeft,
                chart.getTransformer(YAxis.AxisDependency.LEFT));
        // Stored as monthRenderer so refreshAxisMarker can hide a label on this chart.
        chart.setRendererLeftYAxis(monthRenderer);

        YAxis axisRight = chart.getAxisRight();
        axisRight.setEnabled(false);

        chart.applyLeftOffset(36f);
        
        // As in week mode, the controller is rebuilt to target the month chart and the current
        // highlight line.
        markerController = new ChartHighlightController(chart, findViewById(R.id.marker_view), R.id.marker_label, highlightLine, new HighlightCallback(this, 1));

        highlightLine.setOnTouchListener(new ChartTouchListener(chart, 3));
    }

    /**
     * Places a text label at the height of the current score on the active chart; the chart must
     * already be laid out, because its transformer and getY give pixel positions only after
     * layout.
     */
    public static void addScoreLabel(SleepScoreChartView view) {
        try {
            TextView newLabel = new TextView(view.getContext());
            newLabel.setText(view.getContext().getString(R.string.sleep_score_label_text));
            newLabel.setTextSize(11);
            newLabel.setTextColor(Color.parseColor("#3AD987"));
            newLabel.setTypeface(Typeface.createFromAsset(view.getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));

            android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(
                    android.widget.FrameLayout.LayoutParams.WRAP_CONTENT,
                    android.widget.FrameLayout.LayoutParams.WRAP_CONTENT);

            if (view.chartMode == ScoreChartMode.WEEK && view.weekChart != null) {
                // Only the y value matters: x is 0 and currentScore is converted to the pixel row
                // of the score on the left axis.
                MPPointD point = view.weekChart.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(0, view.currentScore);
                float chartY = view.weekChart.getY();
                float chartWidth = view.weekChart.getWidth();
                
                String labelText = view.getContext().getString(R.string.sleep_score_label_text);
                float textWidth = newLabel.getPaint().measureText(labelText);
                // Align with the container's left edge
                layoutParams.leftMargin = 0;
                // Center on the score line, shifted up slightly
                layoutParams.topMargin = (int) (chartY + point.y - newLabel.getTextSize() / 2f) - e.c(5);
                
                view.chartContainer.addView(newLabel, layoutParams);
                // The point comes from the library's object pool and goes back to it here, so it
                // must not be read after this line.
                MPPointD.recycleInstance(point);
            } else if (view.chartMode == ScoreChartMode.MONTH && view.monthChart != null) {
                MPPointD point = view.monthChart.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(0, view.currentScore);
                float chartY = view.monthChart.getY();
                float chartWidth = view.monthChart.getWidth();
                
                String labelText = view.getContext().getString(R.string.sleep_score_label_text);
                float textWidth = newLabel.getPaint().measureText(labelText);
                // Align with the container's left edge
                layoutParams.leftMargin = 0;
                // Center on the score line, shifted up slightly
                layoutParams.topMargin = (int) (chartY + point.y - newLabel.getTextSize() / 2f) - e.c(5);
                
                view.chartContainer.addView(newLabel, layoutParams);
                MPPointD.recycleInstance(point);
            } else {
                // Returning here also skips refreshAxisMarker, so axis labels are left unchanged
                // when the mode's chart is missing.
                return;
            }
            
            // Hide the axis label that the score label would overlap
            view.refreshAxisMarker();
            
        } catch (Exception ex) {
            // The score label is optional
        }
    }

    /**
     * Shows either the empty state (null model) or a filled header and chart; chart entries go
     * only to the chart of the current mode.
     */
    public void setData(Stats model) {
        // Null model: every header field except the title is hidden and the current chart is
        // redrawn with its axes and the empty text but no data.
        if (model == null) {
            if (dateLabel != null) dateLabel.setVisibility(GONE);
            if (scoreValueText != null) scoreValueText.setVisibility(GONE);
            if (modeLabel != null) modeLabel.setVisibility(GONE);
            if (changeIcon != null) changeIcon.setVisibility(GONE);
            if (changeText != null) changeText.setVisibility(GONE);
            if (statusText != null) statusText.setVisibility(GONE);
            
            // Show the empty chart with its axes and the empty text
            Object currentChart = getCurrentChart();
            if (currentChart != null) {
                if (currentChart instanceof LeftYAxisLabelBarChart) {
                    LeftYAxisLabelBarChart barChart = (LeftYAxisLabelBarChart) currentChart;
                    
                    // An empty data object is installed only when the chart has none, so the chart
                    // still draws its axes and grid with no values.
                    if (barChart.getData() == null) {
                        BarData dummyData = new BarData();
                        barChart.setData(dummyData);
                    }
                    
                    XAxis xAxis = barChart.getXAxis();
                    a_2.z(xAxis, XAxis.XAxisPosition.BOTTOM, false, 1f, true);
                    xAxis.setDrawAxisLine(false);
                    xAxis.setTextColor(Color.parseColor("#5A5A5A"));
                    xAxis.setTextSize(11f);
                    xAxis.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
                    
                    YAxis axisLeft = barChart.getAxisLeft();
                    axisLeft.setAxisMinimum(0f);
                    axisLeft.setAxisMaximum(100f);
                    axisLeft.setLabelCount(6, true);
                    axisLeft.setTextColor(Color.parseColor("#5A5A5A"));
                    axisLeft.setTextSize(11f);
                    axisLeft.setDrawLabels(true);
                    axisLeft.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
                    axisLeft.setDrawAxisLine(false);
                    axisLeft.setDrawGridLines(true);
                    axisLeft.setGridColor(Color.parseColor("#2B2B2B"));
                    axisLeft.setGridLineWidth(e.b(0.5f));
                    axisLeft.setXOffset(0f);
                    axisLeft.setYOffset(0f);
                    axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
                    
                    // Same seven-slot range as setupBarChart, so the empty week chart keeps the
                    // layout of a filled one.
                    xAxis.setAxisMinimum(-0.5f);
                    xAxis.setAxisMaximum(6.5f);
                    xAxis.setValueFormatter(new AxisLabelFormatter(this, 8));
                    
                    if (emptyText != null) {
                        emptyText.setVisibility(VISIBLE);
                    }
                    
                    barChart.invalidate();
                } else if (currentChart instanceof LeftYAxisLabelLineChart) {
                    LeftYAxisLabelLineChart lineChart = (LeftYAxisLabelLineChart) currentChart;
                    
                    if (lineChart.getData() == null) {
                        LineData dummyData = new LineData();
                        lineChart.setData(dummyData);
                    }
                    
                    XAxis xAxis = lineChart.getXAxis();
                    a_2.z(xAxis, XAxis.XAxisPosition.BOTTOM, false, 1f, true);
                    xAxis.setDrawAxisLine(false);
                    xAxis.setTextColor(Color.parseColor("#5A5A5A"));
                    xAxis.setTextSize(11f);
                    xAxis.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
                    
                    YAxis axisLeft = lineChart.getAxisLeft();
                    axisLeft.setAxisMinimum(0f);
                    axisLeft.setAxisMaximum(100f);
                    axisLeft.setLabelCount(6, true);
                    axisLeft.setTextColor(Color.parseColor("#5A5A5A"));
                    axisLeft.setTextSize(11f);
                    axisLeft.setDrawLabels(true);
                    axisLeft.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
                    axisLeft.setDrawAxisLine(false);
                    axisLeft.setDrawGridLines(true);
                    axisLeft.setGridColor(Color.parseColor("#2B2B2B"));
                    axisLeft.setGridLineWidth(e.b(0.5f));
                    axisLeft.setXOffset(0f);
                    axisLeft.setYOffset(0f);
                    axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
                    
                    // For example, a 30-day month gives an x range from -0.5 to 29.5, one slot for
                    // each index 0 to 29.
                    Calendar monthCal = currentMonth != null ? currentMonth : CalendarUtils.currentCalendar();
                    int daysInMonth = monthCal.getActualMaximum(Calendar.DAY_OF_MONTH);
                    xAxis.setAxisMinimum(-0.5f);
                    xAxis.setAxisMaximum(daysInMonth - 0.5f);
                    xAxis.setValueFormatter(new IndexAxisFormatter(daysInMonth, 5));
                    
                    if (emptyText != null) {
                        emptyText.setVisibility(VISIBLE);
                    }
                    
                    lineChart.invalidate();
                }
            }
            return;
        }

        // Non-null model: the empty text is hidden and the date, score and status views are shown
        // again.
        if (emptyText != null) emptyText.setVisibility(GONE);
        
        if (dateLabel != null) {
            dateLabel.setVisibility(VISIBLE);
        }

        if (scoreValueText != null) {
            scoreValueText.setVisibility(VISIBLE);
        }
        
        if (statusText != null) {
            statusText.setVisibility(VISIBLE);
        }

        // The model's valid flag alone controls the mode label, change icon and change text here;
        // the change badge code further down sets the icon's visibility once more.
        boolean valid = model.valid;
        if (modeLabel != null) modeLabel.setVisibility(valid ? VISIBLE : GONE);
        if (changeIcon != null) changeIcon.setVisibility(valid ? VISIBLE : GONE);
        if (changeText != null) changeText.setVisibility(valid ? VISIBLE : GONE);

        // The model's minimum field is what this view treats as the current score, both for the
        // number shown and for the limit line and axis marker.
        currentScore = model.minimum;
        scoreValueText.setText(Integer.toString(currentScore));

        // Update left axis with score marker
        if (weekChart != null) {
            weekChart.getAxisLeft().removeAllLimitLines();
            
            // A score of 72 draws a dashed line at 72 on the 0 to 100 axis; a negative score
            // leaves the axis with no limit line after the clear above.
            if (currentScore >= 0) {
                LimitLine scoreLine = new LimitLine(currentScore);
                scoreLine.setLineWidth(2f);
                scoreLine.setLineColor(Color.parseColor("#246443")); // Dark green
                scoreLine.enableDashedLine(e.b(4f), e.b(4f), 0f);
                weekChart.getAxisLeft().addLimitLine(scoreLine);
            }
            
            weekChart.invalidate();
        }
        
        if (monthChart != null) {
            monthChart.getAxisLeft().removeAllLimitLines();
            
            if (currentScore >= 0) {
                LimitLine scoreLine = new LimitLine(currentScore);
                scoreLine.setLineWidth(2f);
                scoreLine.setLineColor(Color.parseColor("#246443")); // Dark green
                scoreLine.enableDashedLine(e.b(4f), e.b(4f), 0f);
                monthChart.getAxisLeft().addLimitLine(scoreLine);
            }
            
            monthChart.invalidate();
        }
        
        // Update change badge
        if (model.maximum > 0) {
            changeIcon.setVisibility(VISIBLE);
            changeIcon.setImageResource(R.drawable.shape_trending_upward_green_3xs);
            changeText.setText(model.maximum + "%");
        } else if (model.maximum < 0) {
            changeIcon.setVisibility(VISIBLE);
            changeIcon.setImageResource(R.drawable.shape_trending_downward_red_3xs_f_35);
            changeText.setText(Math.abs(model.maximum) + "%");
        } else {
            changeIcon.setVisibility(GONE);
            changeText.setText("0%");
        }
        
        // Update status text
        if (model.minimum >= 80) {
            statusText.setText(getResources().getString(com.smarthome.R.string.good));
            statusText.setTextColor(getResources().getColor(com.smarthome.R.color.green));
            statusText.setBackgroundResource(com.smarthome.R.drawable.strokeround);
        } else {
            statusText.setText(getResources().getString(com.smarthome.R.string.fair));
            statusText.setTextColor(getResources().getColor(com.smarthome.R.color.orange));
            statusText.setBackgroundResource(com.smarthome.R.drawable.strokeround1);
        }
        
        // Store timestamps
        this.timestamps = model.times;
        
        // Prepare chart data
        if (model.times != null && model.times.length > 0 && 
            model.histogram != null && model.histogram.length > 0 && 
            model.times.length == model.histogram.length) {
            
            if (chartMode == ScoreChartMode.WEEK) {
                // Week chart: bars
                ArrayList<BarEntry> barEntries = new ArrayList<>();
                for (int i = 0; i < model.histogram.length; i++) {
                    // A histogram value of -1 becomes a NaN entry, so that slot stays empty while
                    // every other entry keeps x equal to its index.
                    if (model.histogram[i] != -1) {
                        barEntries.add(new BarEntry(i, (float) model.histogram[i]));
                    } else {
                        barEntries.add(new BarEntry(i, Float.NaN));
                    }
                }
                // The histogram is passed along so bar colours can be picked per index, matching
                // the entry list one to one.
                setBarData(barEntries, model.histogram);
            } else {
                // Month chart: line
                ArrayList<Entry> lineEntries = new ArrayList<>();
                for (int i = 0; i < model.histogram.length; i++) {
                    if (model.histogram[i] != -1) {
                        lineEntries.add(new Entry((float) i, (float) model.histogram[i]));
                    } else {
                        lineEntries.add(new Entry((float) i, Float.NaN));
                    }
                }
                setLineData(lineEntries);
            }
        } else if ((model.times == null || model.times.length == 0) &&
                model.histogram != null && model.histogram.length > 0) {
            // Without timestamps, plot the scores by index
            if (chartMode == ScoreChartMode.WEEK) {
                ArrayList<BarEntry> barEntries = new ArrayList<>();
                for (int i = 0; i < model.histogram.length; i++) {
                    if (model.histogram[i] != -1) {
                        barEntries.add(new BarEntry(i, (float) model.histogram[i]));
                    } else {
                        barEntries.add(new BarEntry(i, Float.NaN));
                    }
                }
                setBarData(barEntries, model.histogram);
            } else {
                ArrayList<Entry> lineEntries = new ArrayList<>();
                for (int i = 0; i < model.histogram.length; i++) {
                    if (model.histogram[i] != -1) {
                        lineEntries.add(new Entry((float) i, (float) model.histogram[i]));
                    } else {
                        lineEntries.add(new Entry((float) i, Float.NaN));
                    }
                }
                setLineData(lineEntries);
            }
        }
    }

    /**
     * Returns without effect when no week chart exists, for example when setData is called in
     * month mode before a week chart was ever built.
     */
    public final void setBarData(ArrayList<BarEntry> entries, int[] histogram) {
        if (weekChart == null) return;
        BarDataSet dataSet = new BarDataSet(entries, "Sleep Score");
        
        ArrayList<Integer> barColors = new ArrayList<>();
        // One colour per histogram value in index order, so colour i goes with entry i; a -1 slot
        // still gets red, though its NaN entry draws no bar.
        for (int i : histogram) {
            // Same inclusive threshold as the status text: 80 gives a green bar, 79 a red one.
            if (i >= 80) {
                barColors.add(Color.parseColor("#09DC70")); // Green for 80+
            } else {
                barColors.add(Color.parseColor("#FF0F3B")); // Red for < 80
            }
        }
        
        dataSet.setColors(barColors);
        dataSet.setDrawValues(false);
        // An alpha of 0 makes the library's own highlight overlay invisible on a selected bar.
        dataSet.setHighLightAlpha(0);
        
        BarData barData = new BarData(dataSet);
        // Each bar fills 0.6 of its one-unit slot, leaving a gap of 0.4 between neighbouring bars.
        barData.setBarWidth(0.6f);
        
        weekChart.setData(barData);
        
        weekChart.invalidate();
        
        // A new layout listener is registered on every call.
        weekChart.getViewTreeObserver().addOnGlobalLayoutListener(new ChartLayoutListener(this, 0));
    }

    /**
     * Returns without effect when no month chart exists.
     */
    public final void setLineData(ArrayList<Entry> entries) {
        if (monthChart == null) return;
        LineDataSet dataSet = new LineDataSet(entries, "Sleep Score");
        
        // Clean, simple line style
        dataSet.setColor(Color.parseColor("#09DC70"));
        dataSet.setLineWidth(1f);
        dataSet.setMode(LineDataSet.Mode.LINEAR);
        
        // Enable circles
        dataSet.setDrawCircles(true);
        // Small solid dots: the hole is disabled and its radius is 0, so each point draws as a
        // filled circle.
        dataSet.setCircleRadius(e.b(1f));
        dataSet.setCircleHoleRadius(0f);
        dataSet.setCircleColor(Color.parseColor("#09DC70"));
        dataSet.setDrawCircleHole(false);
        
        dataSet.setDrawValues(false);
        dataSet.setDrawFilled(false);
        // Both highlight indicators are off, so the library draws no crosshair lines on a selected
        // point.
        dataSet.setDrawHorizontalHighlightIndicator(false);
        dataSet.setDrawVerticalHighlightIndicator(false);
        
        LineData lineData = new LineData(dataSet);
        
        monthChart.setData(lineData);
        
        monthChart.invalidate();
        
        // As with the bar chart, a layout listener is registered each time data is set.
        monthChart.getViewTreeObserver().addOnGlobalLayoutListener(new ChartLayoutListener(this, 1));
    }

    /**
     * Hides the left-axis grid label that lies within 3 points of the current score.
     */
    public final void refreshAxisMarker() {
        // Without a score there is nothing to avoid, so the renderer's hidden values are left as
        // they are.
        if (currentScore < 0) return;
        
        YAxis targetAxis = null;
        FilteredYAxisRenderer targetRenderer = null;
        
        // Picks the axis and renderer of the current mode only; a missing chart or renderer for
        // that mode ends the method below.
        if (chartMode == ScoreChartMode.WEEK && weekChart != null && weekRenderer != null) {
            targetAxis = weekChart.getAxisLeft();
            targetRenderer = weekRenderer;
        } else if (chartMode == ScoreChartMode.MONTH && monthChart != null && monthRenderer != null) {
            targetAxis = monthChart.getAxisLeft();
            targetRenderer = monthRenderer;
        }
        
        if (targetRenderer == null || targetAxis == null) return;
        
        try {
            Integer valueToHide = null;
            int val = 0;
            // Walks the label values 0, 20, ..., 100 and stops at the first within 3 of the score:
            // 79 hides 80, 62 hides 60, 77 hides none because the gap of 3 is not below 3.
            while (val <= 100) {
                if (Math.abs(currentScore - val) < 3) {
                    valueToHide = val;
                    break;
                }
                val += 20;
            }
            
            // Set formatter to exclude the hidden value
            targetAxis.setValueFormatter(new ExcludingValueFormatter(1, valueToHide));
            
            // Clearing first means at most one value is hidden at a time, so a label hidden for an
            // earlier score shows again.
            targetRenderer.clearHiddenValues();
            if (valueToHide != null) {
                targetRenderer.hiddenValues.add(valueToHide);
            }
            
            // Only the chart of the current mode is redrawn, matching the axis that was changed.
            if (chartMode == ScoreChartMode.WEEK && weekChart != null) weekChart.invalidate();
            if (chartMode == ScoreChartMode.MONTH && monthChart != null) monthChart.invalidate();
        } catch (Exception ex) {
            // Ensure reset on failure
            targetRenderer.clearHiddenValues();
            if (chartMode == ScoreChartMode.WEEK && weekChart != null) weekChart.invalidate();
            if (chartMode == ScoreChartMode.MONTH && monthChart != null) monthChart.invalidate();
        }
    }
}
