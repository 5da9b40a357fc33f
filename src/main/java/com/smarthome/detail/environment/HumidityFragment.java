/*
 * Shows one sleep report's relative humidity. onCreate parses the report from the fragment
 * arguments, onCreateView inflates the binding, and onViewCreated uses that report to set up the
 * line chart, stage bar, time labels and summary text. Each part of onViewCreated branches on
 * whether report data exists. The chart part returns early when no humidity samples became
 * entries, and then draws an empty series on a fixed 0 to 100 axis. With samples, the axis is
 * fitted to the report's min and max, bands at 40 and 60 are kept only inside that range, and the
 * range is handed to a posted task.
 */
package com.smarthome.detail.environment;

import android.annotation.SuppressLint;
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
import androidx.fragment.app.Fragment;

import com.bumptech.glide.d_2;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.a_2;
import com.smarthome.detail.signs.HighlightLineView;
import com.smarthome.detail.signs.LeftYAxisLabelLineChart;
import com.welvetra.sleepal.android.R;
import com.welvetra.sleepal.android.databinding.FragmentHumidityBinding;

import app.dispatch.TaskRunnable;
import elvovio.common.time_series.v1.TimeSeriesData;
import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;
import app.sleep.ClickHandler;
import app.detail.sleep.AxisLabelTask;
import chart.BandedLineChartRenderer;
import highlight.ChartHighlightController;
import chart.ColoredRangeBand;
import app.weltelin.FilteredYAxisRenderer;
import app.compat.TimestampUtils;
import app.test.oqc.TouchHandler;

import java.util.ArrayList;

/**
 * 湿度报告Fragment
 * 显示湿度数据（平均值和最小值-最大值范围）和湿度变化图表
 */
public class HumidityFragment extends Fragment {
    /**
     * Set in onCreateView and nulled in onDestroyView; onViewCreated reads it between those two
     * calls.
     */
    public FragmentHumidityBinding binding;
    /**
     * Same view as binding.humidityChart, assigned in onViewCreated.
     */
    public LeftYAxisLabelLineChart chart;
    /**
     * Stays null when there are no arguments, no byte array under arg_report, or parsing throws;
     * every null check below then takes the no-data path.
     */
    public ReportOuterClass.Report report;
    // 图表浮层容器和动态标签列表
    public FrameLayout chartContainer;
    /**
     * Views held here are removed from chartContainer and the list is emptied in onDestroyView, so
     * it must only hold children of that container.
     */
    public final ArrayList<TextView> dynamicLabels = new ArrayList<>();
    public ChartHighlightController marker; // 高亮控制器

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 从arguments中获取传递的byte数组
        if (getArguments() != null) {
            byte[] reportBytes = getArguments().getByteArray("arg_report");
            if (reportBytes != null) {
                try {
                    // Decodes the protobuf bytes. On failure the stack trace is printed and report
                    // stays null, so the fragment still starts and shows its empty state.
                    report = ReportOuterClass.Report.parseFrom(reportBytes);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // 使用DataBinding绑定布局
        binding = FragmentHumidityBinding.inflate(inflater, container, false);
        // The root is returned unattached because inflate was called with attachToParent false;
        // the fragment manager adds it to the container.
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // 移除动态标签
        if (chartContainer != null) {
            for (TextView v : dynamicLabels) {
                // Each label is detached before the list is cleared, so none stays in the
                // container after the view is gone.
                chartContainer.removeView(v);
            }
            dynamicLabels.clear();
        }
        // 清理binding引用
        binding = null;
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n", "SpUsage"})
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 设置点击事件
        if (binding != null) {
            binding.chartLayout.setOnClickListener(new ClickHandler(this, 27));
        }

        // 初始化图表
        chart = binding.humidityChart;
        // 配置图表样式
        chart.getDescription().setEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setTouchEnabled(true);
        // Pinch, scale and double-tap zoom are all off, so the chart keeps its full x range while
        // touch stays enabled.
        chart.setPinchZoom(false);
        chart.setScaleEnabled(false);
        // 禁用双击放大
        chart.setDoubleTapToZoomEnabled(false);
        chart.getLegend().setEnabled(false);

        // 配置X轴样式
        XAxis xAxis = chart.getXAxis();
        a_2.z(
                xAxis,
                XAxis.XAxisPosition.BOTTOM,
                false,
                1f,
                false
        );
        // 不显示X轴线
        xAxis.setDrawAxisLine(false);

        // 配置Y轴样式
        YAxis leftAxis = chart.getAxisLeft();
        // 设置Y轴固定范围：0 ~ 100
        leftAxis.setAxisMinimum(0f);
        // Both later branches set the range, labels and grid again, so what finally shows is
        // decided there; these calls are only the starting configuration.
        leftAxis.setAxisMaximum(100f);
        leftAxis.setLabelCount(3, true); // 强制显示3个标签
        leftAxis.setTextColor(Color.parseColor("#898989"));
        leftAxis.setTextSize(11f);
        leftAxis.setDrawLabels(true);
        leftAxis.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
        // 不显示Y轴轴线，只显示网格线
        leftAxis.setDrawAxisLine(false);        // 不显示Y轴线
        // 网格线为虚线样式
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#2B2B2B"));
        leftAxis.setGridLineWidth(1f);
        leftAxis.enableGridDashedLine(
                com.bumptech.glide.e.b(4f),
                com.bumptech.glide.e.b(4f),
                0f
        ); // 虚线：线长4dp，间隔4dp，偏移0
        leftAxis.setXOffset(0f);
        leftAxis.setYOffset(0f);

        // 将Y轴的标签位置设置到图表区域的左侧外部
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Swaps in FilteredYAxisRenderer built from the same viewport handler, axis and left
        // transformer; each branch below builds it again after reconfiguring the axis.
        chart.setRendererLeftYAxis(new FilteredYAxisRenderer(
                chart.getViewPortHandler(),
                leftAxis,
                chart.getTransformer(YAxis.AxisDependency.LEFT)
        ));
        YAxis rightAxis = chart.getAxisRight();
        // Only the left axis is drawn, so every value and band maps through the LEFT transformer.
        rightAxis.setEnabled(false);
        // 获取图表的父容器（FrameLayout），用于添加动态标签
        android.view.ViewGroup parent = (android.view.ViewGroup) chart.getParent();
        // chartContainer stays null when the parent is not a FrameLayout, and onDestroyView then
        // skips label cleanup.
        if (parent instanceof FrameLayout) {
            chartContainer = (FrameLayout) parent;
        }
        // 配置交互事件
        marker = new ChartHighlightController(
                chart,
                binding.chartContainer,
                R.id.time_text,
                "%.0f%%",
                false,
                binding.highlightLine
        );
        binding.highlightLine.setOnTouchListener(
                new TouchHandler(this, 5)
        ); // 竖线拖动处理

        // 设置睡眠阶段柱状图的数据
        if (report != null && report.getData() != null) {
            // 有数据时，显示睡眠阶段数据，高度为134dp
            binding.stageBar.setVisibility(View.VISIBLE);
            binding.stageBar.setSleepData(report.getData());
            // 设置SleepStageBarView容器的固定高度为134dp
            View stageBarParent = (View) binding.stageBar.getParent();
            ViewGroup.LayoutParams stageBarParams = stageBarParent.getLayoutParams();
            // The dp to px conversion truncates: at density 2.75, 134dp is 368.5 and becomes 368
            // px, while 108dp gives 297 px in the branch below.
            stageBarParams.height = (int) (134 * getResources().getDisplayMetrics().density);
            stageBarParent.setLayoutParams(stageBarParams);
        } else {
            // 没有数据时，高度设置为108dp
            binding.stageBar.setVisibility(View.GONE);
            // 设置SleepStageBarView容器的固定高度为108dp
            View stageBarParent = (View) binding.stageBar.getParent();
            ViewGroup.LayoutParams stageBarParams = stageBarParent.getLayoutParams();
            stageBarParams.height = (int) (108 * getResources().getDisplayMetrics().density);
            stageBarParent.setLayoutParams(stageBarParams);
        }

        // 设置时间文本（focusStart, focusAvg, focusEnd）
        if (report != null && report.getData() != null) {
            // 从报告数据中获取入睡时间和离床时间，转换为毫秒
            long sonMillis = TimestampUtils.toMillis(report.getData().getSon());
            // son and soff go through the same helper, so the midpoint and the chart's x offsets
            // share one time base.
            long soffMillis = TimestampUtils.toMillis(report.getData().getSoff());
            // 计算平均时间（中间时间）：入睡时间 + (离床时间 - 入睡时间) / 2
            long avgMillis = sonMillis + (soffMillis - sonMillis) / 2;
            // 准备左右两个focus时间：
            // focusStart: 显示入睡时间
            // focusEnd: 显示离床时间
            long focusStartTime = sonMillis;
            long focusEndTime = soffMillis;

            // 格式化时间并设置文本
            String focusStart = d_2.g(focusStartTime);
            // The midpoint is start plus half the span, so son + soff is never formed. For
            // example, son 0 and soff 28,800,000 (8 h) give 14,400,000. If soff were before son
            // the span is negative and the midpoint lands between them all the same.
            String focusAvg = d_2.g(avgMillis);
            String focusEnd = d_2.g(focusEndTime);

            // Despite their names, timeText, averageText and currentValueText show the start,
            // midpoint and end times.
            binding.timeText.setText(focusStart);
            binding.averageText.setText(focusAvg);
            binding.currentValueText.setText(focusEnd);

            // 显示时间文本
            binding.timeText.setVisibility(View.VISIBLE);
            binding.averageText.setVisibility(View.VISIBLE);
            binding.currentValueText.setVisibility(View.VISIBLE);

            // 设置timeText的marginTop为20
            View timeLayout = (View) binding.timeText.getParent();
            // The cast requires timeText's parent to sit in a LinearLayout, and the header and
            // content casts below require RelativeLayout parents; otherwise a ClassCastException
            // is thrown.
            LinearLayout.LayoutParams timeLayoutParams = (LinearLayout.LayoutParams) timeLayout.getLayoutParams();
            timeLayoutParams.topMargin = com.bumptech.glide.e.b(20f);
            timeLayout.setLayoutParams(timeLayoutParams);

            // 设置headerLayout约束依赖于timeLayout
            RelativeLayout.LayoutParams headerLayoutParams = (RelativeLayout.LayoutParams) binding.headerLayout.getLayoutParams();
            // The header goes below timeLayout and is left-aligned with it, and the content goes
            // below stageBar and is aligned with it, each 20dp down.
            headerLayoutParams.addRule(RelativeLayout.BELOW, R.id.timeLayout);
            headerLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.timeLayout);
            headerLayoutParams.topMargin = com.bumptech.glide.e.b(20f);
            binding.headerLayout.setLayoutParams(headerLayoutParams);

            // 设置contentLayout约束依赖于stageBar
            RelativeLayout.LayoutParams contentLayoutParams = (RelativeLayout.LayoutParams) binding.contentLayout.getLayoutParams();
            contentLayoutParams.addRule(RelativeLayout.BELOW, R.id.stageBar);
            contentLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.stageBar);
            contentLayoutParams.topMargin = com.bumptech.glide.e.b(20f);
            binding.contentLayout.setLayoutParams(contentLayoutParams);
        } else {
            // 没有数据时隐藏时间文本
            binding.timeText.setVisibility(View.GONE);
            binding.averageText.setVisibility(View.GONE);
            binding.currentValueText.setVisibility(View.GONE);

            // 设置timeText的marginTop为10
            View timeLayout = (View) binding.timeText.getParent();
            LinearLayout.LayoutParams timeLayoutParams = (LinearLayout.LayoutParams) timeLayout.getLayoutParams();
            timeLayoutParams.topMargin = com.bumptech.glide.e.b(10f);
            timeLayout.setLayoutParams(timeLayoutParams);

            // 重置headerLayout的约束
            RelativeLayout.LayoutParams headerLayoutParams = (RelativeLayout.LayoutParams) binding.headerLayout.getLayoutParams();
            // In RelativeLayout an anchor of 0 clears a rule, so BELOW is removed here and the
            // header is pinned to the parent's top with no margin.
            headerLayoutParams.addRule(RelativeLayout.BELOW, 0);
            headerLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, RelativeLayout.ALIGN_PARENT_LEFT);
            headerLayoutParams.addRule(RelativeLayout.ALIGN_TOP, RelativeLayout.ALIGN_PARENT_TOP);
            headerLayoutParams.topMargin = 0;
            binding.headerLayout.setLayoutParams(headerLayoutParams);

            // 内容布局水平居中
            RelativeLayout.LayoutParams contentLayoutParams = (RelativeLayout.LayoutParams) binding.contentLayout.getLayoutParams();
            contentLayoutParams.addRule(RelativeLayout.BELOW, 0); // 不依赖 stageBar
            contentLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, 0);     // 不再依赖左侧
            // addRule with one argument turns the verb on, centring the content horizontally once
            // its BELOW and ALIGN_LEFT anchors are cleared.
            contentLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            contentLayoutParams.addRule(RelativeLayout.ALIGN_TOP, RelativeLayout.ALIGN_PARENT_TOP);
            contentLayoutParams.topMargin = 0;
            binding.contentLayout.setLayoutParams(contentLayoutParams);
        }

        // 准备图表数据点列表
        ArrayList<Entry> entries = new ArrayList<>();
        if (report != null && report.getData() != null && report.getData().hasRelativeHumidityData()) {
            // Samples are placed on x as offsets from sleep onset. A sample 90 seconds after son
            // has x 90000, and one recorded before son gets a negative x.
            long baseTime = TimestampUtils.toMillis(report.getData().getSon());
            // 遍历相对湿度数据，转换为图表Entry
            for (TimeSeriesData.TimeSeriesDoubleData element : report.getData().getRelativeHumidityData().getRelativeHumiditySeriesList()) {
                // 转换时间戳为毫秒
                long timestampMillis = TimestampUtils.toMillis(element.getTs());
                // Math.round returns an int, so 47.5 becomes 48 and 47.49 becomes 47. The x value
                // is the offset in milliseconds from sleep start, small enough for a float to keep
                // samples apart, and the data is the timestamp.
                float humidityValue = Math.round((float) element.getValue());
                // The absolute timestamp is kept as the entry's data object, while x holds only
                // the offset.
                entries.add(new Entry(timestampMillis - baseTime, humidityValue, timestampMillis));
            }
        }
        //如果没有真实数据，确保在 UI 上显示 "--"
        if (entries.isEmpty()) {
            //强制将文本设为占位符 "--"
            binding.minValueText.setText("--");
            // An empty list covers three cases: no report, no humidity data, or a humidity series
            // with no samples; all of them show these placeholders.
            binding.maxValueText.setText("--");

            YAxis yAxis = chart.getAxisLeft();
            yAxis.setAxisMinimum(0f);
            yAxis.setAxisMaximum(100f);
            yAxis.setLabelCount(3, true);      // 强制显示3个标签
            yAxis.setTextColor(Color.parseColor("#898989"));
            yAxis.setTextSize(11f);
            yAxis.setDrawLabels(true);
            yAxis.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
            yAxis.setXOffset(0f);
            yAxis.setYOffset(0f);
            yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            // This path keeps labels on a fixed 0 to 100 axis and turns the grid lines back off
            // after the dashed setup above.
            yAxis.setDrawGridLines(false);    // 不绘制水平网格线
            chart.setRendererLeftYAxis(new FilteredYAxisRenderer(
                    chart.getViewPortHandler(),
                    yAxis,
                    chart.getTransformer(YAxis.AxisDependency.LEFT)
            ));

            // 创建范围带
            // 范围：39.4 ~ 40.6
            ColoredRangeBand band1 = new ColoredRangeBand("#33FFAF00", 39.4f, 40.6f);
            // 范围：59.4 ~ 60.6
            ColoredRangeBand band2 = new ColoredRangeBand("#33FF0F3B", 59.4f, 60.6f);
            // 重置渲染器以确保应用Y轴范围
            chart.setRenderer(new BandedLineChartRenderer(
                    chart, chart.getAnimator(), chart.getViewPortHandler(), new ColoredRangeBand[]{band1, band2}
            ));
            // The fixed bands above are 1.2 wide around 40 and 60. That is what the data path's
            // formula gives for a 0 to 100 range: 100 × 0.006 = 0.6 on each side. An empty
            // LineDataSet is still set, so the chart has a data object to draw its axis and bands
            // with.
            LineDataSet dataSet = new LineDataSet(entries, "Humidity");
            dataSet.setColor(Color.parseColor("#0A84FF"));  // 濕度為藍色
            dataSet.setLineWidth(1f);
            dataSet.setHighlightLineWidth(2f); // 高亮（拖动竖线）时变粗
            dataSet.setDrawCircles(false);     // 不显示数据点
            // Circle settings have no visible effect while setDrawCircles is false.
            dataSet.setCircleColor(Color.parseColor("#FFAF00"));
            dataSet.setCircleRadius(com.bumptech.glide.e.b(1f));
            dataSet.setDrawCircleHole(false);
            dataSet.setDrawValues(false);
            dataSet.setMode(LineDataSet.Mode.LINEAR);
            // 直线连接
            dataSet.setDrawFilled(true);
            // 添加渐变效果，由上到下的渐变
            android.graphics.drawable.GradientDrawable gradientDrawable =
                    new android.graphics.drawable.GradientDrawable(
                            android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,
                            new int[]{
                                    Color.parseColor("#660A84FF"), // 顶部：藍色，40%透明度
                                    Color.parseColor("#000A84FF")  // 底部：完全透明
                            }
                    );
            // The drawable is used because setDrawFilled is true, shading below the line from the
            // top colour down to fully transparent.
            dataSet.setFillDrawable(gradientDrawable);
            LineData lineData = new LineData(dataSet);
            chart.setData(lineData);
            chart.invalidate();
            // 图表布局完成后执行
            chart.post(new TaskRunnable(this, 19));

            // Returning here skips the summary values and the fitted axis, which need at least one
            // sample.
            return;
        }

        // 有数据时隐藏该视图
        if (binding != null && binding.unitText != null) {
            // Reached only when samples exist, so the unit label is hidden only for a filled
            // chart.
            binding.unitText.setVisibility(View.GONE);
        }

        // 处理有数据的情况，设置真实数值
        float avgHumidity = 0f;
        // Entries can only be filled when report, its data and the humidity series all exist, so
        // the condition below holds here and these zeros are replaced.
        float minHumidity = 0f;
        float maxHumidity = 0f;

        // 如果有真实数据，使用报告中的指标数据
        if (report != null && report.getData() != null && report.getData().hasRelativeHumidityData()) {
            // 使用报告中的平均、最小、最大湿度值
            avgHumidity = Math.round((float) report.getData().getRelativeHumidityData().getAvg());
            // Summary values come from the report's avg, min and max fields rather than from the
            // plotted samples, rounded to whole numbers like the entries.
            minHumidity = Math.round((float) report.getData().getRelativeHumidityData().getMin());
            maxHumidity = Math.round((float) report.getData().getRelativeHumidityData().getMax());
        }

        // 设置UI显示数值：平均值和最小值-最大值范围
        binding.minValueText.setText(String.format("%.0f%%", avgHumidity));
        // Despite the names, minValueText shows the average and maxValueText the range: avg 47,
        // min 42 and max 58 read 47% and 42 ~ 58%. String.format uses the default locale.
        binding.maxValueText.setText(String.format("%.0f ~ %.0f%%", minHumidity, maxHumidity));

        // 根据最小和最大值计算Y轴范围和范围带位置
        float dynamicMax = maxHumidity + 5f;
        // 向上取整到5的倍数
        float yAxisMax = (float) (Math.ceil(dynamicMax / 5.0) * 5.0);

        // 向下取整到5的倍数，下方留出5的间隔
        float yAxisMin = Math.max(0f, (float) (Math.floor((minHumidity - 5f) / 5.0) * 5.0));

        // 限制上限不超过100
        yAxisMax = Math.min(100f, yAxisMax);

        // Worked example: min 42 and max 58 give dynamicMax 63, ceil(12.6) × 5 = 65 and floor(7.4)
        // × 5 = 35, so the axis runs 35 to 65. Near the limits the clamps apply: max 98 gives 105,
        // capped to 100, and min 3 gives floor(-0.4) × 5 = -5, raised to 0.
        if (maxHumidity == minHumidity) {
            // 如果最大值和最小值相同，直接给上下5的空间
            yAxisMax = Math.min(100f, dynamicMax);
            // Equal min and max skip the rounding to fives. Both 50 give 45 to 55, both 0 give 0
            // to 5, and both 100 give 95 to 100.
            yAxisMin = Math.max(0f, maxHumidity - 5f);
        }

        // 配置Y轴样式
        YAxis yAxis = chart.getAxisLeft();
        yAxis.setAxisMinimum(yAxisMin);
        yAxis.setAxisMaximum(yAxisMax);
        yAxis.setLabelCount(3, true);
        yAxis.setTextColor(Color.parseColor("#898989"));
        yAxis.setTextSize(11f);
        // Unlike the empty path, axis labels are turned off here; the fitted range is passed to
        // AxisLabelTask at the end of the method.
        yAxis.setDrawLabels(false);
        yAxis.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
        yAxis.setXOffset(0f);
        yAxis.setYOffset(0f);
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.setDrawGridLines(false);
        chart.setRendererLeftYAxis(new FilteredYAxisRenderer(
                chart.getViewPortHandler(),
                yAxis,
                chart.getTransformer(YAxis.AxisDependency.LEFT)
        ));
        // 根据当前Y轴范围动态计算范围带的半宽
        float yAxisRangeCurrent = yAxisMax - yAxisMin;
        // Each band's half-width is 0.6% of the visible range, so bands take the same share of the
        // chart height whatever the range. For 35 to 65 it is 30 × 0.006 = 0.18, drawing 39.82 to
        // 40.18 and 59.82 to 60.18.
        float halfRangeValue = yAxisRangeCurrent * 0.006f;
        // 计算范围带1（40）：仅当40在Y轴范围内时显示
        ColoredRangeBand calculatedBand1 = null;
        // A band stays null when its centre falls outside the axis; a 45 to 55 axis leaves both
        // null.
        if (yAxisMin <= 40f && 40f <= yAxisMax) {
            float center1 = 40f;
            calculatedBand1 = new ColoredRangeBand(
                    "#33FFAF00",
                    center1 - halfRangeValue,
                    center1 + halfRangeValue
            );
        }

        // 计算范围带2（60）：仅当60在Y轴范围内时显示
        ColoredRangeBand calculatedBand2 = null;
        if (yAxisMin <= 60f && 60f <= yAxisMax) {
            float center2 = 60f;
            calculatedBand2 = new ColoredRangeBand(
                    "#33FF0F3B",
                    center2 - halfRangeValue,
                    center2 + halfRangeValue
            );
        }

        // 重置渲染器以确保应用Y轴范围
        chart.setRenderer(new BandedLineChartRenderer(
                chart, chart.getAnimator(), chart.getViewPortHandler(), new ColoredRangeBand[]{calculatedBand1, calculatedBand2}
        ));

        // The band array keeps slot order 40 then 60 and may hold nulls, which
        // BandedLineChartRenderer receives as given; the dataset styling matches the empty path.
        LineDataSet dataSet = new LineDataSet(entries, "Humidity");
        dataSet.setColor(Color.parseColor("#0A84FF"));  // 濕度為藍色
        dataSet.setLineWidth(1f);
        dataSet.setHighlightLineWidth(2f); // 高亮（拖动竖线）时变粗
        dataSet.setDrawCircles(false);     // 不显示数据点
        dataSet.setCircleColor(Color.parseColor("#FFAF00"));
        dataSet.setCircleRadius(com.bumptech.glide.e.b(1f));
        dataSet.setDrawCircleHole(false);
        dataSet.setDrawValues(false);
        dataSet.setMode(LineDataSet.Mode.LINEAR);
        // 直线连接
        dataSet.setDrawFilled(true);
        // 添加渐变效果，由上到下的渐变
        android.graphics.drawable.GradientDrawable gradientDrawable =
                new android.graphics.drawable.GradientDrawable(
                        android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[]{
                                Color.parseColor("#660A84FF"), // 顶部：藍色，40%透明度
                                Color.parseColor("#000A84FF")  // 底部：完全透明
                        }
                );
        dataSet.setFillDrawable(gradientDrawable);

        LineData lineData = new LineData(dataSet);
        chart.setData(lineData);
        chart.invalidate();


        // 图表布局完成后，按Y轴范围执行后续处理
        final float finalYAxisMax = yAxisMax;
        final float finalYAxisMin = yAxisMin;
        // AxisLabelTask receives this fragment and the fitted min and max. Posting runs it later
        // on the main thread, after onViewCreated returns.
        chart.post(new AxisLabelTask(this, finalYAxisMin, finalYAxisMax, 1));
    }
}
