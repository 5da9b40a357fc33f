/*
 * Draws a seven-slot line chart of breathing readings on a 50 to 100 scale, inside a layout that
 * also shows an average, a latest reading and an empty-state message. init inflates the layout and
 * rebuilds the chart container with a fresh chart, the highlight line and the empty text.
 * setupLineChart then configures the axes, dashed thresholds at 70, 85 and 95, and a left margin
 * wide enough for the range labels. setData turns a list of readings into chart entries and
 * summary texts, filling the week's dates first if none are set, while setEndDate recomputes those
 * dates and replays the stored readings. refreshYAxisLabels places colored band labels beside the
 * chart.
 */
package com.smarthome.home;

import app.sleep.AxisLabelFormatter;
import app.sleep.ChartRefreshTask;
import app.sleep.ChartTouchListener;
import app.sleep.WelteLinDataProvider;
import app.sleep.TextHelper;
import app.sleep.ViewLabelFormatter;
import app.sleep.ViewLayoutListener;
import app.weltelin.FilteredYAxisRenderer;
import app.update.CalendarUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import highlight.ChartHighlightController;

import com.bumptech.glide.d_2;
import com.bumptech.glide.e;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.a_2;
import com.smarthome.detail.signs.HighlightLineView;
import com.smarthome.detail.signs.LeftYAxisLabelLineChart;
import com.welvetra.view.CustomTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SleepBreathingDisorderChartView extends LinearLayout {

    public LeftYAxisLabelLineChart chart;
    /**
     * Copy of the last non-null list given to setData; it may hold null and -1 entries, and
     * setEndDate passes it back into setData.
     */
    public ArrayList values;
    /**
     * Seven millisecond times, oldest first, set by fillWeekDates; a null value makes setData fill
     * the week ending today.
     */
    public long[] timestamps;
    public String[] weekdayLabels;
    public FrameLayout chartContainer;
    /**
     * Labels currently added to chartContainer by refreshYAxisLabels, kept so the next call can
     * remove them before adding new ones.
     */
    public final ArrayList yAxisLabelViews = new ArrayList<>();
    public TextView averageText;
    public TextView latestText;
    public HighlightLineView highlightLine;
    public CustomTextView emptyStateText;
    public LinearLayout contentLayout;
    public static final int DEFAULT_VALUE;
    /**
     * Same readings as values but as floats, with each null stored as -1.
     */
    public float[] valueArray;

    public ChartHighlightController chartHelper;

    public SleepBreathingDisorderChartView(final Context context) {
        super(context);
        init(context);
    }

    public SleepBreathingDisorderChartView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SleepBreathingDisorderChartView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    // Places the colored range labels next to the chart at their y positions.
    public static void refreshYAxisLabels(final SleepBreathingDisorderChartView view) {
        final ArrayList labels = view.yAxisLabelViews;
        // Returns before touching the old labels when there is no chart, so they stay in the
        // container.
        if (view.chart == null) {
            return;
        }
        try {
            // Removing the previous labels first keeps repeated calls from stacking duplicates in
            // the container.
            for (final TextView currentLabel : (ArrayList<TextView>) labels) {
                view.chartContainer.removeView(currentLabel);
            }
            labels.clear();
            // Each value is the midpoint of one band between the axis limits and the threshold
            // lines, for example (50 + 70) / 2 = 60 and (95 + 100) / 2 = 97.5, so each label sits
            // vertically centred in its band.
            final float[] yValues = {60.0f, 77.5f, 90.0f, 97.5f};
            final String[] labelTexts = view.getYAxisLabelTexts();
            // Index i of colors, yValues and getYAxisLabelTexts describes the same band, so the
            // three arrays must keep the same length and order.
            final String[] colors = {"#E81037", "#FF8C00", "#09DC70", "#09DC70"};
            for (int i = 0; i < yValues.length; ++i) {
                final TextView label = new TextView(view.getContext());
                label.setText(labelTexts[i]);
                label.setTextSize(10.0f);
                label.setTextColor(Color.parseColor(colors[i]));
                label.setTypeface(Typeface.createFromAsset(view.getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
                label.setShadowLayer(4.0f, 0.0f, 2.0f, Integer.MIN_VALUE);
                // The left-axis transformer turns the axis value into a pixel position in the
                // chart's current viewport, so the result depends on the chart already having its
                // size.
                final MPPointD pixel = view.chart.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(0.0f, yValues[i]);
                final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
                final float xOffset = view.chart.getX();
                params.leftMargin = 0;
                // Subtracting half the text size lifts the label so its middle, rather than its
                // top, lines up with the band's pixel y.
                params.topMargin = (int) (xOffset + pixel.y - label.getTextSize() / 2.0f) - e.c(5);
                view.chartContainer.addView(label, params);
                labels.add(label);
                // The point came from the library's object pool and is handed back once its y has
                // been read.
                MPPointD.recycleInstance(pixel);
            }
        } catch (Exception ignored) {
        }
    }

    // Dashed threshold lines at 70, 85 and 95.
    public static void addLimitLines(final YAxis axis) {
        // Each threshold is a 1-pixel line in the same dark grey with equal dash and gap lengths;
        // the thresholds at 70, 85 and 95 split the 50 to 100 axis into the four bands labelled by
        // refreshYAxisLabels.
        final LimitLine line60 = new LimitLine(70.0f);
        line60.setLineWidth(1.0f);
        line60.setLineColor(Color.parseColor("#2B2B2B"));
        line60.enableDashedLine(e.b(4.0f), e.b(4.0f), 0.0f);
        axis.addLimitLine(line60);
        final LimitLine line78 = new LimitLine(85.0f);
        line78.setLineWidth(1.0f);
        line78.setLineColor(Color.parseColor("#2B2B2B"));
        line78.enableDashedLine(e.b(4.0f), e.b(4.0f), 0.0f);
        axis.addLimitLine(line78);
        final LimitLine line90 = new LimitLine(95.0f);
        line90.setLineWidth(1.0f);
        line90.setLineColor(Color.parseColor("#2B2B2B"));
        line90.enableDashedLine(e.b(4.0f), e.b(4.0f), 0.0f);
        axis.addLimitLine(line90);
    }

    /**
     * Builds four strings, one per band from lowest to highest, by joining a localized string
     * resource to a ≥ sign and the band's lower bound (50, 70, 85, 95).
     */
    private String[] getYAxisLabelTexts() {
        return new String[]{this.getContext().getString(2131951756) + "\u226550",
                this.getContext().getString(2131951754) + "\u226570",
                this.getContext().getString(2131951755) + "\u226585",
                this.getContext().getString(2131951753) + "\u226595"};
    }

    /**
     * Turns off zoom, description and legend, and hides the left axis's own labels and grid. The
     * fixed 50 to 100 range plus the limit lines are what the band labels and their y positions
     * rely on.
     */
    private void setupLineChart(final LeftYAxisLabelLineChart chart) {
        chart.getDescription().setEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setTouchEnabled(true);
        chart.setPinchZoom(false);
        chart.setScaleEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.getLegend().setEnabled(false);
        final XAxis xAxis = chart.getXAxis();
        a_2.z(xAxis, XAxis.XAxisPosition.BOTTOM, false, 1.0f, true);
        xAxis.setDrawAxisLine(true);
        xAxis.setTextColor(Color.parseColor("#5A5A5A"));
        xAxis.setTextSize(11.0f);
        xAxis.setTypeface(Typeface.createFromAsset(this.getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
        xAxis.setValueFormatter(new AxisLabelFormatter(this));
        final YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTextColor(Color.parseColor("#5A5A5A"));
        leftAxis.setTextSize(11.0f);
        leftAxis.setDrawLabels(false);
        leftAxis.setTypeface(Typeface.createFromAsset(this.getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setGridColor(Color.parseColor("#2B2B2B"));
        leftAxis.setGridLineWidth(e.b(0.5f));
        leftAxis.setXOffset(0.0f);
        leftAxis.setYOffset(0.0f);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setAxisMinimum(50.0f);
        leftAxis.setAxisMaximum(100.0f);
        addLimitLines(leftAxis);
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawLimitLinesBehindData(true);
        chart.setRendererLeftYAxis(new FilteredYAxisRenderer(chart.getViewPortHandler(), leftAxis, chart.getTransformer(YAxis.AxisDependency.LEFT)));
        chart.getAxisRight().setEnabled(false);
        final String[] labelTexts = this.getYAxisLabelTexts();
        final Paint paint = new Paint();
        // The Paint uses the same 10 sp size and font as the TextViews in refreshYAxisLabels, so
        // the measured widths match the labels actually drawn.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10.0f, this.getContext().getResources().getDisplayMetrics()));
        paint.setTypeface(Typeface.createFromAsset(this.getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
        // Reserve room on the left for the widest range label.
        float maxWidth = 0.0f;
        for (final String text : labelTexts) {
            final float width = paint.measureText(text);
            if (width > maxWidth) {
                maxWidth = width;
            }
        }
        // The widest label's pixel width plus a small gap is divided by the screen density before
        // being passed on, turning pixels into density-independent units.
        chart.applyLeftOffset((maxWidth + e.c(5)) / d_2.a.getResources().getDisplayMetrics().density);
        this.chartHelper = new ChartHighlightController(chart, this.findViewById(2131361932), 2131361934,
                "", true, this.highlightLine, 20, new WelteLinDataProvider(this), null, new WelteLinDataProvider(this));
        // Touches on the highlight line are passed to a listener built with the chart, so dragging
        // over that overlay reaches the chart.
        this.highlightLine.setOnTouchListener(new ChartTouchListener(chart, 0));
    }

    // Fills the seven days ending at the given date.
    public final void fillWeekDates(final Date date) {
        // Arrays are replaced rather than reused, so a previous week's dates never mix with the
        // new ones.
        this.timestamps = new long[7];
        this.weekdayLabels = new String[7];
        final Calendar calendar = CalendarUtils.getCalendar();
        calendar.setTime(date);
        // Calendar.DAY_OF_WEEK runs from 1 to 7 starting on Sunday and is used minus one as the
        // index here, so this array must list the day names in that order.
        final String[] weekdays = {this.getContext().getString(2131952765),
                this.getContext().getString(2131952304),
                this.getContext().getString(2131952821),
                this.getContext().getString(2131952862),
                this.getContext().getString(2131952779),
                this.getContext().getString(2131952054),
                this.getContext().getString(2131952536)};
        for (int i = 0; i < 7; i++) {
            final Calendar dayCalendar = (Calendar) calendar.clone();
            // Field 6 is Calendar.DAY_OF_YEAR, so slot i is the given date moved by i - 6 days:
            // slot 0 is six days earlier and slot 6 is the date itself. The date's time of day is
            // kept.
            dayCalendar.add(6, i - 6);
            this.timestamps[i] = dayCalendar.getTimeInMillis();
            final int dayOfWeek = dayCalendar.get(7);
            final int arrayIndex = dayOfWeek - 1;
            this.weekdayLabels[i] = weekdays[arrayIndex];
        }
    }

    /**
     * Every constructor calls this, so the chart and its overlays exist before setData or
     * setEndDate can run.
     */
    public final void init(final Context context) {
        this.setOrientation(LinearLayout.VERTICAL);
        final View view = LayoutInflater.from(context).inflate(2131558725, this, true);
        this.chartContainer = view.findViewById(R.id.chart_container);
        this.highlightLine = view.findViewById(R.id.reading_indicator);
        this.contentLayout = view.findViewById(R.id.chart_bottom_bar_container);
        this.averageText = view.findViewById(R.id.breathing_avg_text);
        this.latestText = view.findViewById(R.id.breathing_last_text);
        this.emptyStateText = new CustomTextView(context);
        this.emptyStateText.setId(R.id.empty_state_text);
        // The empty text wraps its content and is centred (gravity 17) in the chart container; it
        // starts hidden until setData receives null.
        this.emptyStateText.setLayoutParams(new FrameLayout.LayoutParams(-2, -2, 17));
        this.emptyStateText.setText(context.getResources().getString(2131952392));
        this.emptyStateText.setTextColor(context.getResources().getColor(2131099821));
        this.emptyStateText.setTextSize(14.0f);
        this.emptyStateText.setVisibility(View.GONE);
        // Any highlight line from the inflated layout is found before the container is cleared, so
        // the same view can be added back.
        HighlightLineView existingLine = null;
        if (this.chartContainer.getChildCount() > 0) {
            for (int i = 0; i < this.chartContainer.getChildCount(); ++i) {
                final View child = this.chartContainer.getChildAt(i);
                if (child instanceof HighlightLineView) {
                    existingLine = (HighlightLineView) child;
                    break;
                }
            }
        }
        // Clearing and rebuilding in this order puts the chart first, then the highlight line and
        // finally the empty text. Later children of a FrameLayout draw on top, so both overlays
        // sit above the chart.
        this.chartContainer.removeAllViews();
        this.chart = new LeftYAxisLabelLineChart(this.getContext());
        this.chartContainer.addView(this.chart);
        this.setupLineChart(this.chart);
        if (existingLine != null) {
            this.chartContainer.addView(existingLine);
        } else {
            this.highlightLine = new HighlightLineView(this.getContext());
            this.chartContainer.addView(this.highlightLine);
        }
        this.chartContainer.addView(this.emptyStateText);
    }

    /**
     * A null list shows the empty state and an empty chart; any other list is treated as one
     * reading per day slot, where null or -1 means no reading.
     */
    public void setData(final List<Integer> breathingDataList) {
        // On this path the axes are set up again as in setupLineChart, including another
        // addLimitLines call, and the stored values and timestamps are left as they were.
        if (breathingDataList == null) {
            if (this.contentLayout != null) {
                this.contentLayout.setVisibility(View.GONE);
            }
            if (this.chart == null) {
                return;
            }
            this.chart.setData(new LineData());
            final XAxis xAxis = this.chart.getXAxis();
            a_2.z(xAxis, XAxis.XAxisPosition.BOTTOM, false, 1.0f, true);
            xAxis.setDrawAxisLine(true);
            xAxis.setTextColor(Color.parseColor("#5A5A5A"));
            xAxis.setTextSize(11.0f);
            xAxis.setTypeface(Typeface.createFromAsset(this.getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
            // The range -0.5 to 6.5 leaves half a slot on each side of slots 0 to 6, so the first
            // and last days are not drawn on the chart edge.
            xAxis.setAxisMinimum(-0.5f);
            xAxis.setAxisMaximum(6.5f);
            xAxis.setValueFormatter(new ViewLabelFormatter(this, 1));
            final YAxis leftAxis = this.chart.getAxisLeft();
            leftAxis.setTextColor(Color.parseColor("#5A5A5A"));
            leftAxis.setTextSize(11.0f);
            leftAxis.setDrawLabels(false);
            leftAxis.setTypeface(Typeface.createFromAsset(this.getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
            leftAxis.setDrawAxisLine(false);
            leftAxis.setDrawGridLines(false);
            leftAxis.setGridColor(Color.parseColor("#2B2B2B"));
            leftAxis.setGridLineWidth(e.b(0.5f));
            leftAxis.setXOffset(0.0f);
            leftAxis.setYOffset(0.0f);
            leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            leftAxis.setAxisMinimum(50.0f);
            leftAxis.setAxisMaximum(100.0f);
            addLimitLines(leftAxis);
            if (this.emptyStateText != null) {
                this.emptyStateText.setVisibility(View.VISIBLE);
            }
            this.chart.invalidate();
            this.postDelayed(new ChartRefreshTask(this, 1), 500L);
            this.chart.getViewTreeObserver().addOnGlobalLayoutListener(new ViewLayoutListener(this, 1));
            return;
        }
        if (this.contentLayout != null) {
            this.contentLayout.setVisibility(View.VISIBLE);
        }
        if (this.emptyStateText != null) {
            this.emptyStateText.setVisibility(View.GONE);
        }
        // The list is copied before use, so passing this.values back in from setEndDate reads a
        // stable list.
        this.values = new ArrayList(breathingDataList);
        this.valueArray = new float[breathingDataList.size()];
        for (int i = 0; i < breathingDataList.size(); ++i) {
            this.valueArray[i] = (float) ((breathingDataList.get(i) != null) ? breathingDataList.get(i) : -1);
        }
        double sum = 0.0;
        int count = 0;
        boolean hasValidReading = false;
        // The average counts only real readings. For example [90, null, -1, 97] gives a sum of 187
        // over 2 readings, and floor(93.5) shows 93. With no real reading the average text keeps
        // whatever it showed before.
        for (final Integer breathingData : breathingDataList) {
            if (breathingData != null && breathingData != -1) {
                sum += breathingData;
                ++count;
                hasValidReading = true;
            }
        }
        if (hasValidReading && this.averageText != null) {
            this.averageText.setText(Integer.toString((int) Math.floor((double) (sum / (double) count))));
        }
        if (this.latestText != null) {
            // The latest text shows "--" when the list is empty or the value read from its end is
            // -1.
            if (breathingDataList.size() > 0 && ((Integer) TextHelper.getFromEndList(1, breathingDataList)).intValue() != -1) {
                this.latestText.setText(Integer.toString(((Integer) TextHelper.getFromEndList(1, breathingDataList)).intValue()));
            } else {
                this.latestText.setText("--");
            }
        }
        // Only fills dates when none exist yet, so a week chosen earlier through setEndDate is
        // kept.
        if (this.timestamps == null) {
            this.fillWeekDates(new Date());
        }
        if (this.values != null && this.chart != null) {
            final XAxis localXAxis = this.chart.getXAxis();
            localXAxis.setAxisMinimum(-0.5f);
            localXAxis.setAxisMaximum(6.5f);
            localXAxis.setValueFormatter(new ViewLabelFormatter(this, 0));
        }
        if (this.chart != null && this.values != null) {
            final ArrayList<Entry> entries = new ArrayList<>();
            for (int i = 0; i < this.values.size(); ++i) {
                final Integer breathingData = (Integer) this.values.get(i);
                // Missing readings add no entry but the x value stays the list index, so later
                // readings stay in their own day slot and the line skips the gap.
                if (breathingData != null && breathingData != -1) {
                    // Clamp into the visible axis range.
                    final float yValue = Math.max(50.0f, Math.min((float) breathingData, 100.0f));
                    entries.add(new Entry((float) i, yValue));
                }
            }
            final LineDataSet dataSet = new LineDataSet(entries, "Breathing Disorder");
            dataSet.setColor(Color.parseColor("#3AD987"));
            dataSet.setCircleColor(Color.parseColor("#3AD987"));
            dataSet.setLineWidth(1.0f);
            dataSet.setCircleRadius(e.b(1.0f));
            dataSet.setDrawValues(false);
            // A transparent highlight color keeps the library's own highlight lines from showing,
            // and the highlight line view set up in setupLineChart is used instead.
            dataSet.setHighLightColor(Color.TRANSPARENT);
            dataSet.setDrawCircleHole(false);
            final LineData lineData = new LineData(dataSet);
            this.chart.setData(lineData);
            this.chart.invalidate();
            this.chart.getViewTreeObserver().addOnGlobalLayoutListener(new ViewLayoutListener(this, 0));
        }
        // This runs after both the data and the empty path have set the chart up, so the delayed
        // task sees the new data.
        this.postDelayed(new ChartRefreshTask(this, 0), 500L);
    }

    /**
     * Rebuilds the seven day slots to end at endDate and, if readings were already given, redraws
     * them under the new day labels.
     */
    public void setEndDate(final Date endDate) {
        this.fillWeekDates(endDate);
        if (this.values != null) {
            this.setData(this.values);
        }
    }

    static {
        DEFAULT_VALUE = 0;
    }
}
