/*
 * Shows a sleep report's respiratory rate as a line chart inside a fragment, together with start,
 * middle and end time labels, an average and range summary, and an optional sleep stage strip.
 * onCreate parses the report from the "arg_report" byte array and onCreateView inflates the
 * binding; onViewCreated depends on both, since it then configures the chart, arranges the labels
 * and loads the series. With no series points the chart keeps a fixed 0 to 40 scale with faint
 * bands at 8 and 30; otherwise the scale comes from the report's min and max, and a band is kept
 * only when its line falls inside it. onDestroyView removes the label views tracked in labelViews
 * and drops the binding.
 */
package com.smarthome.detail.signs;

import android.graphics.Color;
import android.graphics.Typeface;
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
import androidx.fragment.app.Fragment;

import chart.BandedLineChartRenderer;
import highlight.ChartHighlightController;
import chart.ColoredRangeBand;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.welvetra.sleepal.android.R;
import com.welvetra.sleepal.android.databinding.FragmentRespiratoryRateBinding;

import app.test.oqc.TouchHandler;

import app.dispatch.TaskRunnable;

import elvovio.common.time_series.v1.TimeSeriesData;
import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;

import app.compat.TimestampUtils;

import java.util.ArrayList;

import app.weltelin.FilteredYAxisRenderer;
import app.weltelin.FragmentClickListener;
import app.detail.sleep.AxisLabelTask;

/**
 * State is set up in lifecycle order: report in onCreate, binding in onCreateView, and chart,
 * chartContainer and highlightController in onViewCreated, so these fields are null before those
 * callbacks run.
 */
public class RespiratoryRateFragment extends Fragment {

    /**
     * Set to null in onDestroyView, so it is valid only between onCreateView and onDestroyView.
     */
    public FragmentRespiratoryRateBinding binding;
    /**
     * Stays null when the arguments carry no "arg_report" bytes or parsing fails; onViewCreated
     * then takes its empty, no-time-label path.
     */
    public ReportOuterClass.Report report;
    public LeftYAxisLabelLineChart chart;
    public ChartHighlightController highlightController;
    public FrameLayout chartContainer;
    /**
     * Final and reused across view recreations; onDestroyView detaches its views from
     * chartContainer and clears it so no stale views are kept.
     */
    public final ArrayList<TextView> labelViews = new ArrayList<>();

    public RespiratoryRateFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The report arrives as serialized protobuf bytes rather than a parcelable object, so
            // it is rebuilt here with parseFrom.
            byte[] reportBytes = getArguments().getByteArray("arg_report");
            if (reportBytes != null) {
                try {
                    // A malformed byte array throws here; the catch only logs it, leaving report
                    // null instead of crashing the fragment.
                    this.report = ReportOuterClass.Report.parseFrom(reportBytes);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentRespiratoryRateBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // chartContainer is set only when the chart's parent is a FrameLayout, so when it is null
        // there is nothing to detach and the list is left as it is.
        if (chartContainer != null) {
            for (TextView textView : labelViews) {
                chartContainer.removeView(textView);
            }
            labelViews.clear();
        }
        // Cleared after the label views are removed, so no view tree is held once the view is
        // gone, while the fragment instance itself may live on.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //Init chart
        chart = binding.lineChart;
        // Touch and drag stay on while every zoom gesture is off, so a drag moves the highlight
        // across points instead of scaling the chart.
        chart.getDescription().setEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setTouchEnabled(true);
        chart.setPinchZoom(false);
        chart.setScaleEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setDragEnabled(true);
        chart.setHighlightPerDragEnabled(true);
        chart.setBackgroundColor(Color.TRANSPARENT);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawLabels(false);
        // The X axis is fully hidden; time is shown by the maxText, titleText and minText views
        // set further down.
        xAxis.setEnabled(false);
        YAxis yAxis = chart.getAxisLeft();
        // With the minimum at 0, the maximum at 40 and the label count forced to 3, the labels
        // fall exactly on 0, 20 and 40.
        yAxis.setAxisMinimum(0f);
        yAxis.setAxisMaximum(40f);
        yAxis.setLabelCount(3, true);
        yAxis.setDrawGridLines(true);
        yAxis.setGridColor(Color.parseColor("#2B2B2B"));
        yAxis.setGridLineWidth(1f);
        yAxis.enableGridDashedLine(com.bumptech.glide.e.b(4f), com.bumptech.glide.e.b(4f), 0f);
        yAxis.setDrawAxisLine(false);
        yAxis.setDrawLabels(true);
        yAxis.setTextColor(Color.parseColor("#898989"));
        yAxis.setTextSize(11f);
        yAxis.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
        yAxis.setXOffset(0f);
        yAxis.setYOffset(0f);
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // The custom renderer is handed the same YAxis object that was just set up, so any later
        // change made through chart.getAxisLeft() also reaches it.
        chart.setRendererLeftYAxis(
                new FilteredYAxisRenderer(
                        chart.getViewPortHandler(),
                        yAxis,
                        chart.getTransformer(YAxis.AxisDependency.LEFT)
                )
        );
        chart.getAxisRight().setEnabled(false);
        chart.getLegend().setEnabled(false);
        // 获取chartContainer
        ViewGroup parent = (ViewGroup) chart.getParent();
        // Any other parent type leaves chartContainer null.
        if (parent instanceof FrameLayout) {
            chartContainer = (FrameLayout) parent;
        }
        // The highlight controller is bound to the chart and to binding.chartContainer, which is
        // the view from the binding and not necessarily the chartContainer field.
        highlightController = new ChartHighlightController(
                chart,
                binding.chartContainer,
                2131362791,
                "",
                true,
                binding.rateChart
        );
        binding.rateChart.setOnTouchListener(new TouchHandler(this, 9));
        // 根据报告中的sleepStagesList是否为空来决定SleepStageStripView的显示
        if (report != null && report.getData() != null && !report.getData().getSleepStagesList().isEmpty()) {
            binding.sleepStageView.setVisibility(android.view.View.VISIBLE);
            binding.sleepStageView.setSleepData(report.getData());
            // 显示sleepStageView时高度134
            ViewGroup.LayoutParams params = ((View)binding.sleepStageView.getParent()).getLayoutParams();
            // The parent's height is changed, not the strip's own, so the whole row grows or
            // shrinks together.
            params.height = com.bumptech.glide.e.b(134f);
            ((View)binding.sleepStageView.getParent()).setLayoutParams(params);

        } else {
            binding.sleepStageView.setVisibility(android.view.View.GONE);
            ViewGroup.LayoutParams params = ((View)binding.sleepStageView.getParent()).getLayoutParams();
            params.height = com.bumptech.glide.e.b(108f);
            ((View)binding.sleepStageView.getParent()).setLayoutParams(params);
        }
        // 根据报告中的start/end 时间戳显示图表时间标签
        if (report != null && report.getData() != null) {
            long startTime = TimestampUtils.toMillis(report.getData().getSon());
            long endTime = TimestampUtils.toMillis(report.getData().getSoff());
            // Midpoint of the two timestamps, for example a start of 0 and an end of 28,800,000 ms
            // gives 14,400,000 ms, the label shown under titleText.
            long midTime = (endTime - startTime) / 2 + startTime;
            
            // maxText gets the start time and minText the end time, so the text views are used as
            // start, middle and end labels whatever their names say.
            String maxText = com.bumptech.glide.d_2.g(startTime); // 开始时间
            String titleText = com.bumptech.glide.d_2.g(midTime); // 中间时间
            String minText = com.bumptech.glide.d_2.g(endTime); // 结束时间
            
            binding.maxText.setText(maxText);
            binding.titleText.setText(titleText);
            binding.minText.setText(minText);
            
            // 确保时间标题可见
            binding.maxText.setVisibility(android.view.View.VISIBLE);
            binding.titleText.setVisibility(android.view.View.VISIBLE);
            binding.minText.setVisibility(android.view.View.VISIBLE);
            
                 // 调整时间标签的上边距
           ((LinearLayout.LayoutParams)((View)binding.maxText.getParent()).getLayoutParams()).topMargin = com.bumptech.glide.e.b(20f);
           ((View)binding.maxText.getParent()).setLayoutParams(((View)binding.maxText.getParent()).getLayoutParams());
            
            // 更新headerLayout和summaryLayout的约束
            RelativeLayout.LayoutParams headerParams = (RelativeLayout.LayoutParams) binding.headerLayout.getLayoutParams();
            // Both rules are anchored to rate_chart, which must be a sibling in the same
            // RelativeLayout for the rules to take effect.
            headerParams.addRule(RelativeLayout.BELOW, R.id.rate_chart); // 在RespirationRateChart下方
            headerParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.rate_chart); // 与RespirationRateChart左对齐
            headerParams.topMargin = com.bumptech.glide.e.b(20f); // 微调量20dp
            binding.headerLayout.setLayoutParams(headerParams);
            
            RelativeLayout.LayoutParams summaryParams = (RelativeLayout.LayoutParams) binding.summaryLayout.getLayoutParams();
            summaryParams.addRule(RelativeLayout.BELOW, R.id.min_text); // 在MinText下方
            summaryParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.min_text); // 与MinText左对齐
            summaryParams.topMargin = com.bumptech.glide.e.b(20f); // 微调量20dp
            binding.summaryLayout.setLayoutParams(summaryParams);
        } else {
            // 如果没有时间数据，隐藏时间标题
            binding.maxText.setVisibility(android.view.View.GONE);
            binding.titleText.setVisibility(android.view.View.GONE);
            binding.minText.setVisibility(android.view.View.GONE);
            
                 // 重置微调量为默认值
           ((LinearLayout.LayoutParams)((View)binding.maxText.getParent()).getLayoutParams()).topMargin = com.bumptech.glide.e.b(10f);
           ((View)binding.maxText.getParent()).setLayoutParams(((View)binding.maxText.getParent()).getLayoutParams());
           
           // 重置头部和摘要布局位置到原始约束
           RelativeLayout.LayoutParams headerParams = (RelativeLayout.LayoutParams) binding.headerLayout.getLayoutParams();
           // An anchor of 0 removes a rule that the data branch may have added, so the header no
           // longer sits below the chart.
           headerParams.addRule(RelativeLayout.BELOW, 0); // 移除BELOW规则
           headerParams.addRule(RelativeLayout.ALIGN_LEFT, RelativeLayout.ALIGN_PARENT_LEFT);
           headerParams.addRule(RelativeLayout.ALIGN_TOP, RelativeLayout.ALIGN_PARENT_TOP);
           headerParams.topMargin = 0; // 重置为原始值
           binding.headerLayout.setLayoutParams(headerParams);
           
           RelativeLayout.LayoutParams summaryParams = (RelativeLayout.LayoutParams) binding.summaryLayout.getLayoutParams();
           summaryParams.addRule(RelativeLayout.BELOW, 0); // 移除BELOW规则
           summaryParams.addRule(RelativeLayout.ALIGN_LEFT, 0); // 移除ALIGN_LEFT规则
           // The single-argument form switches the rule on; the summary is centred horizontally
           // once its left alignment to min_text has been removed.
           summaryParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
           summaryParams.addRule(RelativeLayout.ALIGN_TOP, RelativeLayout.ALIGN_PARENT_TOP);
           summaryParams.topMargin = 0; // 重置为原始值
           binding.summaryLayout.setLayoutParams(summaryParams);
        }
        // 从报告中读取呼吸率数据
        ArrayList<Entry> entries = new ArrayList<>();
        // Each point's x is taken relative to the getSon time, the same start that is used for the
        // first time label.
        if (report != null && report.getData() != null && report.getData().getRespiratoryRateData() != null) {
            long baseTime = TimestampUtils.toMillis(report.getData().getSon());
            for (TimeSeriesData.TimeSeriesIntData data : report.getData().getRespiratoryRateData().getRespiratoryRateSeriesList()) {
                long timestamp = TimestampUtils.toMillis(data.getTs());
                float value = data.getValue();

                // Entry stores x as a float, so x is the offset in milliseconds from sleep start
                // and the data holds the epoch millisecond timestamp.
                entries.add(new Entry(timestamp - baseTime, value, timestamp));

            }
        }

        //Update data
        if (entries.isEmpty()) {
            // 没有数据时，显示空Y轴（只包含 0/20/40）
            binding.unitText.setText("--");
            binding.averageText.setText("--");
            // 设置Y轴样式
            YAxis emptyYAxis = chart.getAxisLeft();
            emptyYAxis.setAxisMinimum(0f);
            emptyYAxis.setAxisMaximum(40f);
            emptyYAxis.setLabelCount(3, true);
            emptyYAxis.setTextColor(Color.parseColor("#898989"));
            emptyYAxis.setTextSize(11f);
            emptyYAxis.setDrawLabels(true);
            emptyYAxis.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
            emptyYAxis.setXOffset(0f);
            emptyYAxis.setYOffset(0f);
            emptyYAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            emptyYAxis.setDrawGridLines(false);
            chart.setRendererLeftYAxis(
                    new FilteredYAxisRenderer(
                            chart.getViewPortHandler(),
                            emptyYAxis,
                            chart.getTransformer(YAxis.AxisDependency.LEFT)
                    )
            );

            // 空数据时也添加色带
            ColoredRangeBand emptyBandLine1 = new ColoredRangeBand("#33FFAF00", 7.8f, 8.2f);     // 8位置，黄色淡色
            ColoredRangeBand emptyBandLine2 = new ColoredRangeBand("#33FF0F3B", 29.8f, 30.2f);   // 30位置，粉红淡色
            chart.setRenderer(new BandedLineChartRenderer(chart, chart.getAnimator(), chart.getViewPortHandler(), new ColoredRangeBand[] { emptyBandLine1, emptyBandLine2 }));

            // The data set is built from the empty list, so no line is drawn, yet the styling
            // matches the data branch.
            LineDataSet emptyDataSet = new LineDataSet(entries, "Respiratory Rate");
            emptyDataSet.setColor(Color.parseColor("#0066FF"));
            emptyDataSet.setLineWidth(1f);
            emptyDataSet.setHighlightLineWidth(2f);
            emptyDataSet.setDrawCircles(false);
            emptyDataSet.setCircleColor(Color.parseColor("#FFAF00"));
            emptyDataSet.setCircleRadius(com.bumptech.glide.e.b(1f));
            emptyDataSet.setDrawCircleHole(false);
            emptyDataSet.setDrawValues(false);
            emptyDataSet.setMode(LineDataSet.Mode.LINEAR);

            // 添加渐变填充效果
            emptyDataSet.setDrawFilled(true);
            emptyDataSet.setFillDrawable(
                    new android.graphics.drawable.GradientDrawable(
                            android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,
                            new int[] { Color.parseColor("#6600A3FF"), Color.parseColor("#00000000") }
                    )
            );

            LineData emptyLineData = new LineData(emptyDataSet);
            chart.setData(emptyLineData);
            chart.invalidate();

            // 布局完成后执行
            chart.post(new TaskRunnable(this, 24));
        } else {
            // The null checks keep this step from failing if valueText is absent from the binding.
            if (binding != null && binding.valueText != null) {
                binding.valueText.setVisibility(android.view.View.GONE);
            }

            // 从report中获取avg、min、max数据
            float avg = 0f, min = 0f, max = 0f;
            if (report != null && report.getData() != null) {
                avg = report.getData().getRespiratoryRateData().getAvg();
                min = report.getData().getRespiratoryRateData().getMin();
                max = report.getData().getRespiratoryRateData().getMax();
            }

            // %.0f rounds to a whole number using the default locale, so an average of 15.6 is
            // shown as 16.
            binding.unitText.setText(String.format("%.0f", avg));
            binding.averageText.setText(String.format("%.0f ~ %.0f", min, max));

            // 根据min/max计算Y轴范围
            float axisMin = Math.max(0f, (float) (5.0 * Math.floor((min - 5f) / 5.0)));
            float axisMax = 5f + max;
            // For a flat series the range is the value minus 5 to the value plus 5, floored at 0;
            // for example min and max of 14 give 9 to 19.
            if (max == min) {
                // 最大值与最小值相同时，以该值为中心
                float representative = max;
                axisMin = Math.max(0f, representative - 5f);
                axisMax = 5f + representative;
            } else {
                axisMax = 5f + max;
                // The minimum is 5 below min, rounded down to a multiple of 5 and floored at 0;
                // for example min 12 gives floor(7/5) = 1, so 5, and min 3 gives -5, which is
                // raised to 0.
                axisMin = (float) Math.max(0f, (float) (5.0 * Math.floor((min - 5f) / 5.0)));
                // The maximum is 5 above max, rounded up to a multiple of 5; for example max 18
                // gives 23, then ceil(23/5) = 5, so 25.
                axisMax = (float) (5.0 * Math.ceil((axisMax) / 5.0));
            }

            YAxis dataYAxis = chart.getAxisLeft();
            dataYAxis.setAxisMinimum(axisMin); // 动态计算最小值
            dataYAxis.setAxisMaximum(axisMax); // 动态计算最大值
            dataYAxis.setLabelCount(3, true); // 设置Y轴标签数量
            dataYAxis.setTextColor(Color.parseColor("#898989"));
            dataYAxis.setTextSize(11f);
            // Labels are switched off here, unlike in the empty case, and the computed range is
            // passed to the task posted at the end instead.
            dataYAxis.setDrawLabels(false);
            dataYAxis.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
            dataYAxis.setXOffset(0f);
            dataYAxis.setYOffset(0f);
            dataYAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            dataYAxis.setDrawGridLines(false);
            chart.setRendererLeftYAxis(
                    new FilteredYAxisRenderer(
                            chart.getViewPortHandler(),
                            dataYAxis,
                            chart.getTransformer(YAxis.AxisDependency.LEFT)
                    )
            );

            // 有数据时：仅当平线在Y轴范围内，才添加色带；样式："#33" 淡色
            ColoredRangeBand bandLine1 = null;
            ColoredRangeBand bandLine2 = null;
            // With a range of 5 to 25 the band at 8 is kept and the one at 30 is left out; with 9
            // to 19 neither one is kept.
            if (axisMin <= 8f && 8f <= axisMax) {
                bandLine1 = new ColoredRangeBand("#33FFAF00", 7.8f, 8.2f); // 黄色淡色
            }
            if (axisMin <= 30f && 30f <= axisMax) {
                bandLine2 = new ColoredRangeBand("#33FF0F3B", 29.8f, 30.2f); // 粉红淡色
            }

            // 设置自定义渲染器
            chart.setRenderer(new BandedLineChartRenderer(chart, chart.getAnimator(), chart.getViewPortHandler(), new ColoredRangeBand[] { bandLine1, bandLine2 }));

            LineDataSet dataSet = new LineDataSet(entries, "Respiratory Rate");
            dataSet.setColor(Color.parseColor("#0066FF"));
            dataSet.setLineWidth(1f);
            dataSet.setHighlightLineWidth(2f);
            dataSet.setDrawCircles(false);
            dataSet.setCircleColor(Color.parseColor("#FFAF00"));
            dataSet.setCircleRadius(com.bumptech.glide.e.b(1f));
            dataSet.setDrawCircleHole(false);
            dataSet.setDrawValues(false);
            dataSet.setMode(LineDataSet.Mode.LINEAR);
            
            // 添加渐变填充效果
            dataSet.setDrawFilled(true);
            // The gradient runs from a partly transparent blue at the top to fully transparent at
            // the bottom, under the line.
            dataSet.setFillDrawable(
                new android.graphics.drawable.GradientDrawable(
                    android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[] {
                        Color.parseColor("#6600A3FF"), // respiratoryrate线着色 alpha=66
                        Color.parseColor("#00000000")
                    }
                )
            );
            
            
            LineData lineData = new LineData(dataSet);

            chart.setData(lineData);
            chart.invalidate();
            
            // 布局完成后按计算的Y轴范围执行
            chart.post(new AxisLabelTask(this, axisMin, axisMax, 5));
        }
        
         // The listener is attached only when contentLayout exists in the binding.
         if (binding != null && binding.contentLayout != null) {
             binding.contentLayout.setOnClickListener(new FragmentClickListener(this, 2));
         }
         
         // chartContainer已经在前面初始化
    }
}
