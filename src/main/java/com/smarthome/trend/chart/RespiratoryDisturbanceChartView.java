/*
 * Renders a respiratory disturbance card: a score, a colored level badge, a change arrow against
 * the previous period and a line chart whose Y range is fixed to 50–100, with dashed band lines at
 * 70, 85 and 95. The constructors call initViews, which binds the inflated views and calls
 * rebuildChart, which then calls setupLineChart. setChartMode runs that rebuild again. setData
 * either fills the texts and chart entries, or, given null, draws empty axes and shows the
 * insufficient-data hint. updateYAxisLabels places band-label TextViews over the chart using the
 * chart's own value-to-pixel transform. The methods share lineChart, chartContainer,
 * highlightLine, chartHintView and yAxisLabelViews as state.
 */
package com.smarthome.trend.chart;

import app.sleep.AxisLabelFormatter;
import app.sleep.ChartTouchListener;
import app.sleep.ClickHandler;
import app.model.Measurement;
import app.weltelin.FilteredYAxisRenderer;
import app.update.CalendarUtils;
import highlight.ChartHighlightController;
import com.bumptech.glide.d_2;
import com.bumptech.glide.e;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.smarthome.detail.signs.HighlightLineView;
import com.smarthome.detail.signs.LeftYAxisLabelLineChart;
import com.welvetra.view.CustomTextView;
import trend.chart.axis.ButtonRowLayoutListener;
import trend.chart.axis.ChartLabelProvider;
import trend.chart.axis.IndexAxisFormatter;
import trend.chart.axis.RespiratoryPeriod;
import trend.chart.axis.TrendAxisFormatter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Layout control for Respiratory Disturbance
 */
public class RespiratoryDisturbanceChartView extends LinearLayout {

    /**
     * Its parent view, not the title itself, gets the click listener in initViews.
     */
    public TextView titleView;
    /**
     * This and the other header views are hidden when setData gets null and shown again when data
     * arrives.
     */
    public TextView scoreLabelContainer;
    public TextView scoreText;
    /**
     * Visible with data only when the data's hasPrevious flag is set; setChartMode picks its text.
     */
    public TextView modeText;
    public ImageView arrowImage;
    public TextView deltaText;
    public TextView levelText;
    public FrameLayout chartContainer;
    /**
     * Defaults to WEEK; setupLineChart pins the X range only in WEEK mode, and setChartMode
     * rebuilds the chart whenever this changes.
     */
    public RespiratoryPeriod chartMode = RespiratoryPeriod.WEEK;
    /**
     * Read only by setData(null) in month mode; when null, CalendarUtils.now() is used to count
     * the month's days.
     */
    public Calendar currentMonth; // Current month to display

    // Left Y-axis label TextViews (overlay)
    public final java.util.ArrayList<TextView> yAxisLabelViews = new java.util.ArrayList<>();

    /**
     * Starts as the inflated view; rebuildChart moves an existing instance back into
     * chartContainer and creates a new one only when the container holds none.
     */
    public HighlightLineView highlightLine;

    // Chart components
    public LeftYAxisLabelLineChart lineChart;

    // Data
    public Measurement respiratoryData;
    /**
     * A copy of data.values, or null when the data has none; left unchanged by setData(null).
     */
    public float[] values; // Data points array
    /**
     * Holds the same array reference as data.timestamps, unlike values, which is copied.
     */
    public long[] timestamps; // Timestamp array
    /**
     * Replaced by setupLineChart on every rebuild so it always drives the current lineChart.
     */
    public ChartHighlightController chartHelper;
    /**
     * Built in code, added last to chartContainer on every rebuild so it draws on top, and visible
     * only while setData has no data.
     */
    public CustomTextView chartHintView; // Hint text view

    /**
     * All three constructors funnel into initViews, so each instance gets the same inflated layout
     * and chart.
     */
    public RespiratoryDisturbanceChartView(Context context) {
        super(context);
        initViews(context);
    }

    public RespiratoryDisturbanceChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public RespiratoryDisturbanceChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Order matters: the layout must be inflated before any binding, and chartHintView must exist
     * before rebuildChart adds it to the container.
     */
    public final void initViews(Context context) {
        setOrientation(VERTICAL);

        // Inflate layout
        View view = LayoutInflater.from(context).inflate(R.layout.trend_layout_item3, this, true);

        // Initialize views
        titleView = view.findViewById(R.id.tv_title);
        scoreLabelContainer = view.findViewById(R.id.tv_score_label);
        scoreText = view.findViewById(R.id.tv_score);
        modeText = view.findViewById(R.id.tv_mode);
        arrowImage = view.findViewById(R.id.iv_arrow);
        deltaText = view.findViewById(R.id.tv_delta);
        levelText = view.findViewById(R.id.tv_level);
        chartContainer = view.findViewById(R.id.chart_container);
        highlightLine = view.findViewById(R.id.view_highlight_line);

        // Create hint text view
        chartHintView = new CustomTextView(context);
        chartHintView.setId(2131363221);
        // Centered within chartContainer, which is a FrameLayout, so the hint sits in the middle
        // of the chart area.
        FrameLayout.LayoutParams hintParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.CENTER);
        chartHintView.setLayoutParams(hintParams);
        chartHintView.setText(context.getResources().getString(R.string.insufficient_data));
        chartHintView.setTextColor(context.getResources().getColor(R.color.trend_insufficient_data_hint));
        chartHintView.setTextSize(14);
        // Stays hidden until setData is called with null.
        chartHintView.setVisibility(GONE);
        // Click listener on the parent of the title view
        View buttonContainer = titleView != null ? (View) titleView.getParent() : null;
        if (buttonContainer != null) {
            buttonContainer.setOnClickListener(new ClickHandler(this, 9));
        }

        // Initialize chart components
        rebuildChart();
    }

    /**
     * Rebuilds the chart area in a fixed stacking order: chart at the bottom, highlight line above
     * it, hint text on top.
     */
    public final void rebuildChart() {
        // Save any existing highlightLine view
        HighlightLineView oldHighlightLine = null;
        // The highlight line is looked up before removeAllViews detaches it, so the same instance
        // can be put back.
        if (chartContainer.getChildCount() > 0) {
            for (int i = 0; i < chartContainer.getChildCount(); i++) {
                View child = chartContainer.getChildAt(i);
                if (child instanceof HighlightLineView) {
                    oldHighlightLine = (HighlightLineView) child;
                    break;
                }
            }
        }

        // This also drops the hint and any overlay labels; the hint is re-added below and
        // updateYAxisLabels places the labels again.
        chartContainer.removeAllViews();

        // A fresh chart per rebuild means settings that depend on the mode start from library
        // defaults each time.
        lineChart = new LeftYAxisLabelLineChart(getContext());
        chartContainer.addView(lineChart);
        // Configured before the highlight line is re-added; setupLineChart binds the chart to
        // whatever highlightLine currently holds.
        setupLineChart(lineChart);

        // Re-add highlightLine view
        if (oldHighlightLine != null) {
            // Reuse existing highlightLine view
            chartContainer.addView(oldHighlightLine);
        } else {
            // Create new one if doesn't exist
            highlightLine = new HighlightLineView(getContext());
            chartContainer.addView(highlightLine);
        }

        // Add hint text view
        chartContainer.addView(chartHintView);
    }

    /**
     * Setup line chart with Y-axis on left side (outside chart area)
     */
    private void setupLineChart(LeftYAxisLabelLineChart lineChart) {
        // Sets up touch, both axes, the left offset that leaves room for the overlay labels, and
        // the highlight controller for one chart instance.
        lineChart.getDescription().setEnabled(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setTouchEnabled(true);
        lineChart.setPinchZoom(false);
        // Disable zoom and pan to prevent Y-axis labels from disappearing
        lineChart.setScaleEnabled(false);
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.getLegend().setEnabled(false);

        XAxis xAxis = lineChart.getXAxis();
        com.google.android.gms.internal.mlkit_vision_barcode_bundled.a_2.z(xAxis, XAxis.XAxisPosition.BOTTOM, false,
                1.0f, true);
        xAxis.setDrawAxisLine(true);
        xAxis.setTextColor(Color.parseColor("#5A5A5A"));
        xAxis.setTextSize(11);
        xAxis.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
        // WEEK mode: seven entries at indices 0..6
        if (chartMode == RespiratoryPeriod.WEEK) {
            // Half a unit of padding on each side centers the seven points at 0..6, so neither the
            // first nor the last point sits on the chart edge; in MONTH mode no range is set here
            // and the library's automatic range applies.
            xAxis.setAxisMinimum(-0.5f);
            xAxis.setAxisMaximum(6.5f);
        }
        // Formatter variant 0 is for the chart before data arrives; setData replaces it with
        // variant 1.
        xAxis.setValueFormatter(new TrendAxisFormatter(this, 0));

        // Setup left Y-axis with limit lines
        YAxis axisLeft = lineChart.getAxisLeft();
        axisLeft.setTextColor(Color.parseColor("#5A5A5A"));
        axisLeft.setTextSize(11);
        axisLeft.setDrawLabels(false); // Labels are drawn as overlay TextViews
        axisLeft.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
        axisLeft.setDrawAxisLine(false);
        axisLeft.setDrawGridLines(false);
        axisLeft.setGridColor(Color.parseColor("#2B2B2B"));
        axisLeft.setGridLineWidth(e.b(0.5f));
        axisLeft.setXOffset(0);
        axisLeft.setYOffset(0);
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

        // Set Y-axis range (50-100 for respiratory disturbance)
        axisLeft.setAxisMinimum(50);
        axisLeft.setAxisMaximum(100);

        // Add LimitLines
        addLimitLines(axisLeft);

        // Ensure labels are disabled
        axisLeft.setDrawLabels(false);
        axisLeft.setDrawLimitLinesBehindData(true); // Draw limit lines behind the data line

        // Swaps in a custom renderer for the left axis, driven by the same viewport and left-axis
        // transformer.
        FilteredYAxisRenderer rightYAxisRenderer = new FilteredYAxisRenderer(
                lineChart.getViewPortHandler(),
                axisLeft,
                lineChart.getTransformer(YAxis.AxisDependency.LEFT));
        lineChart.setRendererLeftYAxis(rightYAxisRenderer);

        // Disable right Y-axis
        YAxis axisRight = lineChart.getAxisRight();
        axisRight.setEnabled(false);

        // Calculate maximum width of Y-axis labels for offset
        String[] yLabels = getYAxisLabelTexts();
        Paint paint = new Paint();
        float textSize10sp = TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_SP, 10,
                getContext().getResources().getDisplayMetrics());
        paint.setTextSize(textSize10sp);
        paint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
        float maxWidth = 0;
        for (String label : yLabels) {
            float width = paint.measureText(label);
            if (width > maxWidth) {
                maxWidth = width;
            }
        }
        // Add some padding (5dp)
        float paddingPx = e.c(5);
        // Converts pixels to dp by dividing by density; for example, a 90 px label plus 15 px
        // padding at density 3.0 gives an offset of 35 dp.
        float leftOffsetDp = (maxWidth + paddingPx) / d_2.a.getResources().getDisplayMetrics().density;
        lineChart.applyLeftOffset(leftOffsetDp);

        // Highlight line and hint text handling
        chartHelper = new ChartHighlightController(
                lineChart,
                findViewById(2131362785),
                2131362787,
                "", // No suffix for percentage
                true,
                highlightLine,
                20,
                new ChartLabelProvider(this),
                null,
                new ChartLabelProvider(this)
        );

        // Set touch listener on HighlightLineView to forward events to chart
        highlightLine.setOnTouchListener(new ChartTouchListener(lineChart, 1));
    }

    public RespiratoryPeriod getChartMode() {
        return chartMode;
    }

    /**
     * modeText shows the week string in MONTH mode and the month string otherwise; the rebuild
     * leaves a fresh chart with no data, so callers run setData again to refill it.
     */
    public void setChartMode(RespiratoryPeriod period) {
        this.chartMode = period;
        if (modeText != null) {
            if (period == RespiratoryPeriod.MONTH) {
                modeText.setText(getResources().getString(R.string.week));
            } else {
                modeText.setText(getResources().getString(R.string.month));
            }
        }
        rebuildChart();
    }

    /**
     * Only stores the month; set it before calling setData(null) in month mode for it to take
     * effect.
     */
    public void setCurrentMonth(Calendar month) {
        this.currentMonth = month;
    }

    /**
     * Two paths: null hides the header values and draws empty axes with the hint, while data fills
     * the score, delta and level and plots the values.
     */
    public void setData(Measurement data) {
        if (data == null) {
            // Hide values when there is no data
            if (scoreLabelContainer != null) {
                scoreLabelContainer.setVisibility(GONE);
            }
            if (scoreText != null) {
                scoreText.setVisibility(GONE);
            }
            if (modeText != null) {
                modeText.setVisibility(GONE);
            }
            if (arrowImage != null) {
                arrowImage.setVisibility(GONE);
            }
            if (deltaText != null) {
                deltaText.setVisibility(GONE);
            }
            if (levelText != null) {
                levelText.setVisibility(GONE);
            }

            // Still draw empty chart axes even when data is null
            Object chart = getCurrentChart();
            if (chart != null && chart instanceof LeftYAxisLabelLineChart) {
                LeftYAxisLabelLineChart welteLin = (LeftYAxisLabelLineChart) chart;
                // An empty LineData makes the library draw axes rather than its no-data text.
                if (welteLin.getData() == null) {
                    welteLin.setData(new LineData());
                }

                XAxis xAxis = welteLin.getXAxis();
                // The axis settings are applied again because an earlier setData may have left a
                // different formatter on this chart.
                com.google.android.gms.internal.mlkit_vision_barcode_bundled.a_2.z(xAxis, XAxis.XAxisPosition.BOTTOM,
                        false, 1.0f, true);
                xAxis.setDrawAxisLine(true);
                xAxis.setTextColor(Color.parseColor("#5A5A5A"));
                xAxis.setTextSize(11);
                xAxis.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
                if (chartMode == RespiratoryPeriod.WEEK) {
                    xAxis.setAxisMinimum(-0.5f);
                    xAxis.setAxisMaximum(6.5f);
                    xAxis.setValueFormatter(new AxisLabelFormatter(this));
                } else {
                    // Month: show dates from 1 to last day of month
                    Calendar calendar = currentMonth != null ? currentMonth : CalendarUtils.now();
                    int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                    xAxis.setAxisMinimum(-0.5f);
                    xAxis.setAxisMaximum(maxDays - 0.5f); // Last index is maxDays - 1
                    xAxis.setValueFormatter(new IndexAxisFormatter(maxDays, 0));
                }

                // Setup Y-axis with limit lines (even without data)
                YAxis axisLeft = welteLin.getAxisLeft();
                axisLeft.setTextColor(Color.parseColor("#5A5A5A"));
                axisLeft.setTextSize(11);
                axisLeft.setDrawLabels(false); // Labels are drawn as overlay TextViews
                axisLeft.setTypeface(Typeface.createFromAsset(getContext().getAssets(),
                        "fonts/sf_pro_rounded_regular.otf"));
                axisLeft.setDrawAxisLine(false);
                axisLeft.setDrawGridLines(false);
                axisLeft.setGridColor(Color.parseColor("#2B2B2B"));
                axisLeft.setGridLineWidth(e.b(0.5f));
                axisLeft.setXOffset(0);
                axisLeft.setYOffset(0);
                axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

                axisLeft.setAxisMinimum(50);
                axisLeft.setAxisMaximum(100);

                addLimitLines(axisLeft);

                // Show hint text view
                if (chartHintView != null) {
                    chartHintView.setVisibility(View.VISIBLE);
                }

                // Forces a redraw with the empty data and new axis settings.
                welteLin.invalidate();

                // Registered on every null call and fires when the chart's layout pass completes.
                welteLin.getViewTreeObserver().addOnGlobalLayoutListener(
                new ButtonRowLayoutListener(this, welteLin, 0));
            }
            // Returning here leaves respiratoryData, values and timestamps at whatever the last
            // non-null call stored.
            return;
        }

        // Show values when data is available
        if (scoreLabelContainer != null) {
            scoreLabelContainer.setVisibility(VISIBLE);
        }
        if (scoreText != null) {
            scoreText.setVisibility(VISIBLE);
        }
        if (levelText != null) {
            levelText.setVisibility(VISIBLE);
        }

        // Show/hide delta arrow and value based on isSame flag
        boolean isSame = data.hasPrevious;
        if (modeText != null) {
            modeText.setVisibility(isSame ? VISIBLE : GONE);
        }
        if (arrowImage != null) {
            arrowImage.setVisibility(isSame ? VISIBLE : GONE);
        }
        if (deltaText != null) {
            deltaText.setVisibility(isSame ? VISIBLE : GONE);
        }

        // Hide hint text view when data is available
        if (chartHintView != null) {
            chartHintView.setVisibility(View.GONE);
        }

        // Store respiratory data and values
        this.respiratoryData = data;
        // The array is cloned so later changes to data.values do not alter values. The chart entries
        // below read data.values directly.
        this.values = data.values != null ? data.values.clone() : null;

        // Update score (average percentage)
        scoreText.setText(String.valueOf(Math.round(data.average)));

        // Update delta
        if (data.difference > 0) {
            arrowImage.setVisibility(VISIBLE);
            arrowImage.setImageResource(R.drawable.ic_trend_up);
            deltaText.setText(
                String.format("%.1f", data.difference)
            );
        } else if (data.difference < 0) {
            arrowImage.setVisibility(VISIBLE);
            arrowImage.setImageResource(R.drawable.ic_trend_down);
            deltaText.setText(String.format("%.1f", Math.abs(data.difference)));
        } else {
            // Exactly zero hides the arrow and shows 0.0.
            arrowImage.setVisibility(GONE);
            deltaText.setText("0.0");
        }

        // Update level based on score
        this.timestamps = data.timestamps;
        float averageScore = data.average;

        String levelString;
        int levelColor;
        int levelBackgroundColor;
        // Uses the unrounded average, so 84.6 shows as 85 in scoreText but falls in the >= 70
        // band.
        if (averageScore >= 95) {
            // Excellent: score >= 95
            levelString = getContext().getString(R.string.score_level_excellent);
            levelColor = Color.parseColor("#09DC70");
            // The background is the text color with alpha 0x1a, roughly 10% opacity, giving a
            // faint tint of the same hue.
            levelBackgroundColor = Color.parseColor("#1a09DC70");
        } else if (averageScore >= 85) {
            // Good: score >= 85 (and < 95)
            levelString = getContext().getString(R.string.score_level_good);
            levelColor = Color.parseColor("#09C3DC");
            levelBackgroundColor = Color.parseColor("#1a09C3DC");
        } else if (averageScore >= 70) {
            // score >= 70 (and < 85)
            levelString = getContext().getString(R.string.score_level_sufficient_data_need);
            levelColor = Color.parseColor("#FF8C00");
            levelBackgroundColor = Color.parseColor("#1aFF8C00");
        } else {
            // Poor: score < 70
            levelString = getContext().getString(R.string.score_level_poor);
            levelColor = Color.parseColor("#E81037");
            levelBackgroundColor = Color.parseColor("#1aE81037");
        }
        levelText.setText(levelString);
        levelText.setTextColor(levelColor);

        // Set rounded background with color
        android.graphics.drawable.GradientDrawable background = new android.graphics.drawable.GradientDrawable();
        background.setShape(android.graphics.drawable.GradientDrawable.RECTANGLE);
        background.setCornerRadius(e.c(9)); // 9dp corner radius
        background.setColor(levelBackgroundColor);
        levelText.setBackground(background);

        // Add padding to level text
        int paddingHorizontal = e.c(6); // 6dp
        int paddingVertical = e.c(0);
        levelText.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);

        // Update chart
        if (respiratoryData != null) {
            if (lineChart != null) {
                AxisBase xAxis = lineChart.getXAxis();
                // Month mode: about 6 evenly distributed labels
                if (chartMode == RespiratoryPeriod.MONTH) {
                    xAxis.setLabelCount(6, false);
                }
                // Replaces the pre-data formatter that setupLineChart installed.
                xAxis.setValueFormatter(new TrendAxisFormatter(this, 1));
            }

            if (lineChart != null && respiratoryData != null) {
                ArrayList<Entry> lineEntries = new ArrayList<>();

                // Reads the original data.values, not the cloned values field.
                float[] dataArray = respiratoryData.values;
                if (dataArray != null) {
                    for (int i = 0; i < dataArray.length; i++) {
                        // -1 marks a missing value
                        if (dataArray[i] != -1f) {
                            // Clamp value between 50 and 100
                            float clampedValue = Math.max(50f, Math.min(dataArray[i], 100f));
                            lineEntries.add(new Entry(i, clampedValue));
                        } else {
                            // Missing value: break the line
                            lineEntries.add(new Entry(i, Float.NaN));
                        }
                    }
                }

            // Create LineDataSet
            LineDataSet lineDataSet = new LineDataSet(lineEntries, "Respiratory Disturbance");
            lineDataSet.setColor(Color.parseColor("#3AD987"));
            lineDataSet.setCircleColor(Color.parseColor("#3AD987"));
            lineDataSet.setLineWidth(1f);
            lineDataSet.setCircleRadius(e.b(1f));
            lineDataSet.setDrawValues(false);
            // The library's built-in highlight line is transparent because highlighting is shown
            // through HighlightLineView.
            lineDataSet.setHighLightColor(Color.TRANSPARENT);
            lineDataSet.setDrawCircleHole(false);

            LineData lineData = new LineData(lineDataSet);

            // Update chart data
            lineChart.setData(lineData);
            lineChart.invalidate();

            // Registered after setData so its work runs once the new data has been laid out.
            lineChart.getViewTreeObserver().addOnGlobalLayoutListener(
                new androidx.appcompat.view.menu.d_2(this, 2)
            );
                }
            }
        }
    public static final int ZERO = 0;

    /**
     * Get current chart
     */
    private Object getCurrentChart() {
        return lineChart;
    }

    /**
     * Get Y-axis label texts
     */
    private String[] getYAxisLabelTexts() {
        Context context = getContext();
        String divider = String.valueOf('\u2265'); // ≥
        return new String[] {
                context.getString(R.string.score_level_poor) + divider + "50",
                context.getString(R.string.score_level_sufficient_data_need) + divider + "70",
                context.getString(R.string.score_level_good) + divider + "85",
                context.getString(R.string.score_level_excellent) + divider + "95"
        };
    }

    /**
     * Add horizontal limit lines for Respiratory Disturbance chart
     */
    public static void addLimitLines(YAxis yAxis) {
        // Horizontal reference line at 70
        LimitLine limit70 = new LimitLine(70f);
        limit70.setLineWidth(1f);
        limit70.setLineColor(Color.parseColor("#2B2B2B"));
        // Dashes are 4 on and 4 off with a phase of 0, sized through the same helper as the grid
        // width.
        limit70.enableDashedLine(e.b(4f), e.b(4f), 0f);
        yAxis.addLimitLine(limit70);

        // Horizontal reference line at 85
        LimitLine limit85 = new LimitLine(85f);
        limit85.setLineWidth(1f);
        limit85.setLineColor(Color.parseColor("#2B2B2B"));
        limit85.enableDashedLine(e.b(4f), e.b(4f), 0f);
        yAxis.addLimitLine(limit85);

        // Horizontal reference line at 95
        LimitLine limit95 = new LimitLine(95f);
        limit95.setLineWidth(1f);
        limit95.setLineColor(Color.parseColor("#2B2B2B"));
        limit95.enableDashedLine(e.b(4f), e.b(4f), 0f);
        yAxis.addLimitLine(limit95);
    }

    /**
     * Update Y-axis labels position based on chart's actual layout
     */
    public static void updateYAxisLabels(RespiratoryDisturbanceChartView view) {
        ArrayList<TextView> labelViews = view.yAxisLabelViews;
        // Does nothing before a chart exists.
        if (view.lineChart == null) {
            return;
        }
        try {
            // Remove existing labels
            for (TextView label : labelViews) {
                view.chartContainer.removeView(label);
            }
            labelViews.clear();

            // Y values at which each label is centered
            float[] labelValues = {60.0f, 77.5f, 90.0f, 97.5f};
            String[] labelTexts = view.getYAxisLabelTexts();
            String[] labelColors = {"#E81037", "#FF8C00", "#09DC70", "#09DC70"};

            // Add new labels
            for (int i = 0; i < 4; i++) {
                TextView label = new TextView(view.getContext());
                label.setText(labelTexts[i]);
                label.setTextSize(10.0f);
                label.setTextColor(Color.parseColor(labelColors[i]));
                label.setTypeface(Typeface.createFromAsset(view.getContext().getAssets(),
                        "fonts/sf_pro_rounded_regular.otf"));
                // Integer.MIN_VALUE is 0x80000000, a half-transparent black shadow.
                label.setShadowLayer(4.0f, 0.0f, 2.0f, Integer.MIN_VALUE);
                // Only pos.y is used; the transformer maps a Y value to a pixel row using the
                // chart's current layout.
                MPPointD pos = view.lineChart.getTransformer(YAxis.AxisDependency.LEFT)
                        .getPixelForValues(0.0f, labelValues[i]);
                // -2 is WRAP_CONTENT for both width and height.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
                float chartX = view.lineChart.getX();
                params.leftMargin = 0;
                // Subtracting half the text size centers the label on the band midpoint; for
                // example, pos.y 200 with a 30 px text size and chartX 0 gives 185, then the
                // helper's 5-unit shift lifts it further.
                params.topMargin = (int) (chartX + pos.y - label.getTextSize() / 2.0f) - e.c(5);
                view.chartContainer.addView(label, params);
                labelViews.add(label);
                // MPPointD instances are pooled, so each one is returned after use.
                MPPointD.recycleInstance(pos);
            }
        } catch (Exception ignored) {
        }
    }
}
