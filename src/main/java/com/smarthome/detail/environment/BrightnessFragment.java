/*
 * Shows one sleep report's brightness readings as a line chart inside a fragment. onCreate decodes
 * the report from the argument bytes, onCreateView inflates the binding, and onViewCreated does
 * all the chart setup. It styles the chart and left axis, sizes the stage bar area, and places
 * start, midpoint and end time labels taken from the report's son and soff times before building
 * the entries. With no readings it shows placeholders on a fixed 0 to 100 axis and returns early;
 * otherwise it fits the axis to the report's min and max and draws a thin band at 30. Both paths
 * end by posting a task to the chart, and onDestroyView detaches the labels kept in textLabels and
 * drops the binding.
 */
package com.smarthome.detail.environment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import chart.BandedLineChartRenderer;
import highlight.ChartHighlightController;
import chart.ColoredRangeBand;

import app.sleep.ClickHandler;
import app.weltelin.FilteredYAxisRenderer;
import app.detail.sleep.AxisLabelTask;
import app.dispatch.TaskRunnable;
import app.test.oqc.TouchHandler;
import app.compat.TimestampUtils;

import com.bumptech.glide.d_2;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.a_2;
import com.smarthome.detail.signs.LeftYAxisLabelLineChart;
import com.welvetra.sleepal.android.R;
import com.welvetra.sleepal.android.databinding.FragmentBrightnessBinding;

import elvovio.common.time_series.v1.TimeSeriesData;
import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;

import java.util.ArrayList;
import java.util.List;

public class BrightnessFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is only usable while the view
     * exists.
     */
    public FragmentBrightnessBinding binding;
    public LeftYAxisLabelLineChart chart;
    /**
     * Stays null when the "arg_report" argument is absent or its bytes fail to parse, and every
     * branch in onViewCreated checks for that case.
     */
    public ReportOuterClass.Report report;
    /**
     * Holds the chart's parent, but only when that parent is a FrameLayout; otherwise it stays
     * null and onDestroyView skips label removal.
     */
    public FrameLayout container;
    public ChartHighlightController valueMarker;
    /**
     * Labels listed here are removed from container in onDestroyView before the list is emptied.
     */
    public final ArrayList<TextView> textLabels = new ArrayList<>();

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            byte[] bytes = getArguments().getByteArray("arg_report");
            if (bytes != null) {
                // A parse failure is only printed, which leaves report null so the fragment falls
                // back to its empty-data layout.
                try {
                    this.report = ReportOuterClass.Report.parseFrom(bytes);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_brightness, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Labels are only detached when container was captured; either way binding is dropped so
        // the old view hierarchy is not kept alive.
        if (container != null) {
            for (TextView text : textLabels) {
                container.removeView(text);
            }
            textLabels.clear();
        }
        binding = null;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (binding != null) {
            binding.footerLayout.setOnClickListener(new ClickHandler(this, 26));
        }

        chart = binding.brightnessChart;
        chart.getDescription().setEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setTouchEnabled(true);
        chart.setPinchZoom(false);
        chart.setScaleEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);
        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        XAxis xAxis = chart.getXAxis();
        // The three trailing arguments are passed as they stand to a helper whose body is not part
        // of this file.
        a_2.z(xAxis, XAxis.XAxisPosition.BOTTOM,
                false,
                1.0f,
                false);
        xAxis.setDrawAxisLine(false);

        YAxis leftAxis = chart.getAxisLeft();
        // Fixed 0 to 100 bounds are a starting point only; both later branches reconfigure this
        // same left axis object and override them.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(100f);
        leftAxis.setLabelCount(3, true);
        leftAxis.setTextColor(Color.parseColor("#898989"));
        leftAxis.setTextSize(11f);
        leftAxis.setDrawLabels(true);
        leftAxis.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#2B2B2B"));
        leftAxis.setGridLineWidth(1f);
        leftAxis.enableGridDashedLine(com.bumptech.glide.e.b(4f), com.bumptech.glide.e.b(4f), 0f);
        leftAxis.setXOffset(0f);
        leftAxis.setYOffset(0f);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

        // The custom renderer is built around the current axis and transformer, and it is replaced
        // again in each later branch.
        chart.setRendererLeftYAxis(new FilteredYAxisRenderer(chart.getViewPortHandler(), leftAxis, chart.getTransformer(YAxis.AxisDependency.LEFT)));

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        ViewGroup p = (ViewGroup) chart.getParent();
        if (p instanceof FrameLayout) {
            container = (FrameLayout) p;
        }

        // Values picked on the chart are shown with the "%.0flux" pattern, so 12.4 would appear as
        // "12lux".
        valueMarker = new ChartHighlightController(chart, binding.chartContainer, R.id.value_label, "%.0flux", false, binding.highlightLine);

        binding.highlightLine.setOnTouchListener(new TouchHandler(this, 4));

        // With a report the stage bar is shown and its parent grows to 134dp; for example, at
        // density 2.0 that is 268 pixels, against 216 pixels for the 108dp used without a report.
        if (report != null && report.getData() != null) {
            binding.stageBar.setVisibility(View.VISIBLE);
            binding.stageBar.setSleepData(report.getData());
            View parentContainer = (View) binding.stageBar.getParent();
            ViewGroup.LayoutParams params = parentContainer.getLayoutParams();
            params.height = (int) (134 * getResources().getDisplayMetrics().density);
            parentContainer.setLayoutParams(params);
        } else {
            binding.stageBar.setVisibility(View.GONE);
            View parentContainer = (View) binding.stageBar.getParent();
            ViewGroup.LayoutParams params = parentContainer.getLayoutParams();
            params.height = (int) (108 * getResources().getDisplayMetrics().density);
            parentContainer.setLayoutParams(params);
        }

        long from;
        long to;
        long average;

        if (report != null && report.getData() != null) {
            from = TimestampUtils.toMillis(report.getData().getSon());
            to = TimestampUtils.toMillis(report.getData().getSoff());
            // Midpoint is half the span added to from; with from at 0 and to at 28,800,000 ms
            // (eight hours), average is 14,400,000 ms. Integer division drops a trailing odd
            // millisecond.
            average = ((to - from) / 2) + from;

            String unit = d_2.g(from);
            String middle = d_2.g(average);
            String time = d_2.g(to);

            binding.unitText.setText(unit);
            binding.averageText.setText(middle);
            binding.timeText.setText(time);
            binding.unitText.setVisibility(View.VISIBLE);
            binding.averageText.setVisibility(View.VISIBLE);
            binding.timeText.setVisibility(View.VISIBLE);

            View linearParent = (View) binding.unitText.getParent();
            LinearLayout.LayoutParams linearLayout = (LinearLayout.LayoutParams) linearParent.getLayoutParams();
            linearLayout.topMargin = com.bumptech.glide.e.b(20f);
            linearParent.setLayoutParams(linearLayout);

            // Anchoring the header under time_text and the content under average_text depends on
            // those labels being visible, which this branch has just ensured.
            RelativeLayout.LayoutParams headerParams = (RelativeLayout.LayoutParams) binding.headerLayout.getLayoutParams();
            headerParams.addRule(RelativeLayout.BELOW, R.id.time_text);
            headerParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.time_text);
            headerParams.topMargin = com.bumptech.glide.e.b(20f);
            binding.headerLayout.setLayoutParams(headerParams);

            RelativeLayout.LayoutParams dataParams = (RelativeLayout.LayoutParams) binding.contentLayout.getLayoutParams();
            dataParams.addRule(RelativeLayout.BELOW, R.id.average_text);
            dataParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.average_text);
            dataParams.topMargin = com.bumptech.glide.e.b(20f);
            binding.contentLayout.setLayoutParams(dataParams);
        } else {
            binding.unitText.setVisibility(View.GONE);
            binding.averageText.setVisibility(View.GONE);
            binding.timeText.setVisibility(View.GONE);

            View linearParent = (View) binding.unitText.getParent();
            LinearLayout.LayoutParams linearLayout = (LinearLayout.LayoutParams) linearParent.getLayoutParams();
            linearLayout.topMargin = com.bumptech.glide.e.b(10f);
            linearParent.setLayoutParams(linearLayout);

            RelativeLayout.LayoutParams headerParams = (RelativeLayout.LayoutParams) binding.headerLayout.getLayoutParams();
            // An anchor of 0 drops the BELOW rule that the report branch would set, since the time
            // labels are hidden here.
            headerParams.addRule(RelativeLayout.BELOW, 0);
            headerParams.addRule(RelativeLayout.ALIGN_LEFT, 9);
            headerParams.addRule(RelativeLayout.ALIGN_TOP, 10);
            headerParams.topMargin = 0;
            binding.headerLayout.setLayoutParams(headerParams);

            RelativeLayout.LayoutParams dataParams = (RelativeLayout.LayoutParams) binding.contentLayout.getLayoutParams();
            dataParams.addRule(RelativeLayout.BELOW, 0);
            dataParams.addRule(RelativeLayout.ALIGN_LEFT, 0);
            dataParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            dataParams.addRule(RelativeLayout.ALIGN_TOP, 10);
            dataParams.topMargin = 0;
            binding.contentLayout.setLayoutParams(dataParams);
        }

        ArrayList<Entry> values = new ArrayList<>();

        if (report != null && report.getData() != null && report.getData().hasBrightnessData()) {
            List<TimeSeriesData.TimeSeriesDoubleData> readings = report.getData().getBrightnessData().getBrightnessSeriesList();
            // Times are stored relative to the report's son time, so each x value is a millisecond
            // offset from that start.
            long baseTime = TimestampUtils.toMillis(report.getData().getSon());

            for (TimeSeriesData.TimeSeriesDoubleData point : readings) {
                long ts = TimestampUtils.toMillis(point.getTs());
                // Values are rounded to whole units; a reading of 12.6 taken five minutes after
                // son becomes an Entry at x 300000, y 13, with the absolute timestamp kept as
                // entry data.
                float val = Math.round((float) point.getValue());
                values.add(new Entry(ts - baseTime, val, ts));
            }
        }

        // Reached when the report is missing, has no brightness data, or has an empty series.
        if (values.isEmpty()) {
            binding.minValueText.setText("--");
            binding.maxValueText.setText("--");

            YAxis leftAxis0 = chart.getAxisLeft();
            leftAxis0.setAxisMinimum(0f);
            leftAxis0.setAxisMaximum(100f);
            leftAxis0.setLabelCount(3, true);
            leftAxis0.setTextColor(Color.parseColor("#898989"));
            leftAxis0.setTextSize(11f);
            leftAxis0.setDrawLabels(true);
            leftAxis0.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
            leftAxis0.setXOffset(0f);
            leftAxis0.setYOffset(0f);
            leftAxis0.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            // Grid lines are turned off here even though they were enabled earlier on the same
            // axis.
            leftAxis0.setDrawGridLines(false);

            chart.setRendererLeftYAxis(new FilteredYAxisRenderer(chart.getViewPortHandler(), leftAxis0, chart.getTransformer(YAxis.AxisDependency.LEFT)));

            // The band is fixed at 29.4 to 30.6 because the axis is the fixed 0 to 100 range, so
            // the 0.006 margin used below gives 100 × 0.006 = 0.6 on each side of 30.
            ColoredRangeBand band = new ColoredRangeBand("#33FF0F3B", 29.4f, 30.6f);
            chart.setRenderer(new BandedLineChartRenderer(chart, chart.getAnimator(), chart.getViewPortHandler(), new ColoredRangeBand[]{band}));

            // The data set is empty, yet it is still attached so the chart draws its axis and
            // band.
            LineDataSet dataSet = new LineDataSet(values, "Brightness");
            dataSet.setColor(Color.parseColor("#FFAF00"));
            dataSet.setLineWidth(1f);
            dataSet.setHighlightLineWidth(2f);
            dataSet.setDrawCircles(false);
            dataSet.setCircleColor(Color.parseColor("#FFAF00"));
            dataSet.setCircleRadius(com.bumptech.glide.e.b(1f));
            dataSet.setDrawCircleHole(false);
            dataSet.setDrawValues(false);
            dataSet.setMode(LineDataSet.Mode.LINEAR);
            dataSet.setDrawFilled(true);

            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                    Color.parseColor("#66FFC443"),
                    Color.parseColor("#00FFC443")
            });

            dataSet.setFillDrawable(gd);

            LineData data = new LineData(dataSet);
            chart.setData(data);
            chart.invalidate();

            // Posting queues the task to run after onViewCreated returns, and the early return
            // skips the fitted-axis path below.
            chart.post(new TaskRunnable(this, 18));

            return;
        }

        if (binding != null && binding.currentValueText != null) {
            binding.currentValueText.setVisibility(View.GONE);
        }

        float minValue;
        float maxValue;
        float avgValue;

        if (report != null && report.getData() != null && report.getData().hasBrightnessData()) {
            avgValue = (float) report.getData().getBrightnessData().getAvg();
            minValue = (float) report.getData().getBrightnessData().getMin();
            maxValue = (float) report.getData().getBrightnessData().getMax();
        } else {
            avgValue = 0f;
            minValue = 0f;
            maxValue = 0f;
        }

        // minValueText receives the average and maxValueText receives the min to max range, both
        // printed without decimals.
        binding.minValueText.setText(String.format("%.0flux", avgValue));
        binding.maxValueText.setText(String.format("%.0f ~ %.0flux", minValue, maxValue));

        // Pad the axis range by 10 around the data, snapped to multiples of 10
        float axisMax = maxValue + 10f;
        // For min 3 and max 47, axisMax becomes 57 and axisMax2 becomes ceil(5.7) × 10 = 60.
        float axisMax2 = (float) (Math.ceil(axisMax / 10.0) * 10.0);
        // The floor step would give −10 for min 3, but the −2 clamp keeps the axis from going
        // further below zero, so axisMin is never less than −2.
        float axisMin = Math.max(-2f, (float) (Math.floor((minValue - 10f) / 10.0) * 10.0));

        // A flat series keeps the unsnapped max + 10 and uses min − 10 below, so a constant 25
        // gives an axis from 15 to 35.
        if (maxValue == minValue) {
            axisMin = Math.max(-2f, maxValue - 10f);
        } else {
            axisMax = axisMax2;
        }

        YAxis leftAxis1 = chart.getAxisLeft();
        leftAxis1.setAxisMinimum(axisMin);
        leftAxis1.setAxisMaximum(axisMax);
        leftAxis1.setLabelCount(3, true);
        leftAxis1.setTextColor(Color.parseColor("#898989"));
        leftAxis1.setTextSize(11f);
        // Axis labels are turned off on this path, unlike the empty-data path.
        leftAxis1.setDrawLabels(false);
        leftAxis1.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
        leftAxis1.setXOffset(0f);
        leftAxis1.setYOffset(0f);
        leftAxis1.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis1.setDrawGridLines(false);

        chart.setRendererLeftYAxis(new FilteredYAxisRenderer(chart.getViewPortHandler(), leftAxis1, chart.getTransformer(YAxis.AxisDependency.LEFT)));

        // Thin marker band at 30 lux, scaled to the visible range
        float margin = (axisMax - axisMin) * 0.006f;
        ColoredRangeBand band;

        // The band is only drawn when 30 lies within the fitted axis, which a range such as 40 to
        // 80 would exclude.
        if (axisMin <= 30f && 30f <= axisMax) {
            band = new ColoredRangeBand("#33FF0F3B", 30f - margin, 30f + margin);
        } else {
            band = null;
        }

        if (band != null) {
            chart.setRenderer(new BandedLineChartRenderer(chart, chart.getAnimator(), chart.getViewPortHandler(), new ColoredRangeBand[]{band}));
        } else {
            // An empty band array is still passed, so the renderer is always replaced and this
            // path keeps no band at all.
            chart.setRenderer(new BandedLineChartRenderer(chart, chart.getAnimator(), chart.getViewPortHandler(), new ColoredRangeBand[0]));
        }

        LineDataSet dataSet = new LineDataSet(values, "Brightness");
        dataSet.setColor(Color.parseColor("#FFAF00"));
        dataSet.setLineWidth(1f);
        dataSet.setHighlightLineWidth(2f);
        dataSet.setDrawCircles(false);
        dataSet.setCircleColor(Color.parseColor("#FFAF00"));
        dataSet.setCircleRadius(com.bumptech.glide.e.b(1f));
        dataSet.setDrawCircleHole(false);
        dataSet.setDrawValues(false);
        dataSet.setMode(LineDataSet.Mode.LINEAR);
        dataSet.setDrawFilled(true);

        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#66FFAF00"),
                Color.parseColor("#00000000")
        });

        dataSet.setFillDrawable(gd);

        LineData data = new LineData(dataSet);
        chart.setData(data);
        chart.invalidate();

        float finalAxisMin = axisMin;
        float finalAxisMax = axisMax;

        // The fitted bounds are handed to the posted task, which runs after onViewCreated returns
        // and the chart has received its data.
        chart.post(new AxisLabelTask(this, finalAxisMin, finalAxisMax, 0));
    }
}
