/*
 * Shows one night's noise as a bar chart with a shaded reference band at 40 dB, built from a
 * report passed in as protobuf bytes. onCreate parses the report, onCreateView inflates the
 * binding, and onViewCreated does all chart and layout work in one pass. Whether the report parsed
 * and has data decides the sleep stage header, the time labels and the positions of the header and
 * summary blocks. An empty noise series gives "--" texts and a fixed 20–80 axis. Otherwise the
 * axis is fitted to the series' min and max and the bars are coloured against 40 dB.
 */
package com.smarthome.detail.environment;

import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import highlight.ChartHighlightController;
import chart.ColoredRangeBand;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.smarthome.view.chart.LeftYAxisLabelBarChart;
import com.welvetra.sleepal.android.R;
import com.welvetra.sleepal.android.databinding.FragmentNoiseBinding;

import app.sleep.ClickHandler;
import app.test.oqc.TouchHandler;

import app.weltelin.renderer.BarHighlightRenderer;

import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;

/**
 * 噪音详情页面
 */
public class NoiseFragment extends Fragment {

    /**
     * Set in onCreateView and nulled in onDestroyView, so it is only valid between those two
     * callbacks.
     */
    public FragmentNoiseBinding binding;
    
    /**
     * The binding's noise bar chart, assigned at the start of onViewCreated.
     */
    public LeftYAxisLabelBarChart chart;
    public ChartHighlightController marker;
    /**
     * Null when no argument bytes were given or parsing failed; every later branch treats null the
     * same as a report without data.
     */
    public ReportOuterClass.Report report;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            
        if (getArguments() != null) {
            // The report arrives as serialized bytes under the "arg_report" key, not as a
            // parcelable object.
            byte[] reportBytes = getArguments().getByteArray("arg_report");
            if (reportBytes != null) {
                try {
                    // A parse failure is only printed, which leaves report null and makes the page
                    // fall through to its empty state.
                    report = ReportOuterClass.Report.parseFrom(reportBytes);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNoiseBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 清理动态添加的数值label
        if (chartContainer != null) {
            // Each label view is detached from the container and the list is emptied, so a
            // recreated view does not inherit labels from the old one.
            for (TextView labelView : labelViews) {
                chartContainer.removeView(labelView);
            }
            labelViews.clear();
        }
        // Drops the binding so the destroyed view hierarchy is not held after the view is gone.
        binding = null;
    }

    /**
     * Only set when the chart's direct parent is a FrameLayout; otherwise it stays null and
     * onDestroyView skips label cleanup.
     */
    public FrameLayout chartContainer;
    /**
     * Holds value labels added to chartContainer so they can be removed again when the view is
     * destroyed.
     */
    public final java.util.ArrayList<TextView> labelViews = new java.util.ArrayList<>();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        // 点击监听器
        if (binding != null) {
            binding.contentLayout.setOnClickListener(new ClickHandler(this, 28));
        }
        
        // Zooming and scaling are all turned off while touch stays on, so touches reach
        // highlighting rather than changing the chart's scale.
        chart = binding.noiseBarChart;
        chart.getDescription().setEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setTouchEnabled(true);
        chart.setPinchZoom(false);
        chart.setScaleEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);

        // Legend disabled
        chart.getLegend().setEnabled(false);
        
        // X轴样式
        XAxis xAxis = chart.getXAxis();
        com.google.android.gms.internal.mlkit_vision_barcode_bundled.a_2.z(
                xAxis,
                XAxis.XAxisPosition.BOTTOM,
                false,
                1f,
                false
        );
        xAxis.setDrawAxisLine(false);

        // 设置左轴：轴线不显示，标签和网格线显示
        YAxis leftAxis = chart.getAxisLeft();
        // These axis settings are a first pass; both the empty and the data branch below set
        // range, labels and grid lines again.
        leftAxis.setAxisMinimum(20f);
        leftAxis.setAxisMaximum(80f);
        leftAxis.setLabelCount(3, true);
        
        // 设置文字样式
        leftAxis.setTextColor(Color.parseColor("#898989"));
        leftAxis.setTextSize(11f);
        leftAxis.setDrawLabels(true);
        leftAxis.setTypeface(android.graphics.Typeface.createFromAsset(getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
        leftAxis.setDrawAxisLine(false); // 轴线不显示
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#2B2B2B"));
        leftAxis.setGridLineWidth(1f);
        leftAxis.enableGridDashedLine(com.bumptech.glide.e.b(4f), com.bumptech.glide.e.b(4f), 0);
        leftAxis.setXOffset(0);
        leftAxis.setYOffset(0);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // 使用自定义左轴renderer，传入transformer
        chart.setRendererLeftYAxis(new app.weltelin.FilteredYAxisRenderer(
            chart.getViewPortHandler(), 
            leftAxis, 
            chart.getTransformer(YAxis.AxisDependency.LEFT)
        ));

        final YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        // 获取图表容器，用于动态添加数值label
        android.view.ViewGroup parent = (android.view.ViewGroup) chart.getParent();
        if (parent instanceof android.widget.FrameLayout) {
            chartContainer = (android.widget.FrameLayout) parent;
        }

        // The controller formats highlighted values with "%.0fdB", so a bar of 42.6 shows as 43dB.
        marker = new ChartHighlightController(
                chart,
                binding.chartContainer,
                2131362684,
                "%.0fdB",  // Noise使用 %.0fdB 格式
                false,
                binding.noiseChart
        );

        // 添加触摸监听
        binding.noiseChart.setOnTouchListener(new TouchHandler(this, 6));

        // 初始化 Sleep Stage View 数据和标签
        if (report != null && report.getData() != null) {
            // A report is present, so the sleep stage view gets its data and its parent is sized
            // to 134 dp; the int cast truncates, e.g. density 2.75 gives 368.5 and then 368 px.
            binding.sleepStageView.setVisibility(View.VISIBLE);
            binding.sleepStageView.setSleepData(report.getData());
            
            // 根据 view 显示状态调整高度
            View viewContainer = (View) binding.sleepStageView.getParent();
            android.view.ViewGroup.LayoutParams params = viewContainer.getLayoutParams();
            float density = getResources().getDisplayMetrics().density;
            params.height = (int) (134 * density); // view 有内容时设置为 134dp
            viewContainer.setLayoutParams(params);
        } else {
            binding.sleepStageView.setVisibility(View.GONE);
            
            // 当 view 不显示时，调整 view 容器的高度（从 134dp 减去 26dp = 108dp）
            View viewContainer = (View) binding.sleepStageView.getParent();
            android.view.ViewGroup.LayoutParams params = viewContainer.getLayoutParams();
            float density = getResources().getDisplayMetrics().density;
            // Without a report the sleep stage view is gone and its parent shrinks to 108 dp, so
            // the blocks below move up.
            params.height = (int) (108 * density); // view 无内容时减少 26dp
            viewContainer.setLayoutParams(params);
        }
        
        // 根据 view 的显示状态动态设置标签显示和高度
        if (report != null && report.getData() != null) {
            // 有 view 数据，显示标签
            long sonMillis = app.compat.TimestampUtils.toMillis(report.getData().getSon());
            long soffMillis = app.compat.TimestampUtils.toMillis(report.getData().getSoff());
            // Halving the span before adding the start keeps the midpoint between the two times,
            // e.g. son 1000 and soff 5000 give 3000.
            long midTimeMillis = (soffMillis - sonMillis) / 2 + sonMillis;
            
            String son = com.bumptech.glide.d_2.g(sonMillis);
            String mid = com.bumptech.glide.d_2.g(midTimeMillis);
            String soff = com.bumptech.glide.d_2.g(soffMillis);
            
            binding.maxText.setText(son);
            binding.titleText.setText(mid); // 居中标签显示时间段的中间时间
            binding.minText.setText(soff);
            binding.maxText.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.VISIBLE);
            binding.minText.setVisibility(View.VISIBLE);
            
            // 设置时间标签的margin为20dp
            View timeViewContainer = (View) binding.maxText.getParent();
            LinearLayout.LayoutParams topParams = (LinearLayout.LayoutParams) timeViewContainer.getLayoutParams();
            topParams.topMargin = com.bumptech.glide.e.b(20f);
            timeViewContainer.setLayoutParams(topParams);
            
            // 设置 headerLayout 的位置：放在 sleepStageContainer 下面并左对齐，top为20dp
            RelativeLayout.LayoutParams headerParams = (RelativeLayout.LayoutParams) binding.headerLayout.getLayoutParams();
            // With the stage view shown, the header sits below its container and lines up with its
            // left edge.
            headerParams.addRule(RelativeLayout.BELOW, R.id.sleepStageContainer);
            headerParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.sleepStageContainer);
            headerParams.topMargin = com.bumptech.glide.e.b(20f);
            binding.headerLayout.setLayoutParams(headerParams);
            
            // 设置 summaryLayout 的位置：放在 sleepStageView 下面，margin-top 20dp
            RelativeLayout.LayoutParams summaryParams = (RelativeLayout.LayoutParams) binding.summaryLayout.getLayoutParams();
            summaryParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.sleepStageView);
            summaryParams.addRule(RelativeLayout.BELOW, R.id.sleepStageView);
            summaryParams.topMargin = com.bumptech.glide.e.b(20f);
            binding.summaryLayout.setLayoutParams(summaryParams);
        } else {
            // 没有 view 数据，隐藏标签
            binding.maxText.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.GONE);
            binding.minText.setVisibility(View.GONE);
            
            // 设置时间标签的margin为10dp（view隐藏时）
            View timeViewContainer = (View) binding.maxText.getParent();
            LinearLayout.LayoutParams topParams = (LinearLayout.LayoutParams) timeViewContainer.getLayoutParams();
            topParams.topMargin = com.bumptech.glide.e.b(10f);
            timeViewContainer.setLayoutParams(topParams);
            
            // 重置 headerLayout 的位置规则，margin 0dp
            RelativeLayout.LayoutParams headerParams = (RelativeLayout.LayoutParams) binding.headerLayout.getLayoutParams();
            // Passing 0 as the anchor clears the BELOW rule set by the other branch, so the header
            // no longer hangs under the stage container.
            headerParams.addRule(RelativeLayout.BELOW, 0); // 移除 BELOW 规则
            headerParams.addRule(RelativeLayout.ALIGN_LEFT, RelativeLayout.ALIGN_PARENT_LEFT);
            headerParams.addRule(RelativeLayout.ALIGN_TOP, RelativeLayout.ALIGN_PARENT_TOP);
            headerParams.topMargin = 0;
            binding.headerLayout.setLayoutParams(headerParams);
            
            // 设置 summaryLayout 的位置：水平居中，margin 0dp
            RelativeLayout.LayoutParams summaryParams = (RelativeLayout.LayoutParams) binding.summaryLayout.getLayoutParams();
            summaryParams.addRule(RelativeLayout.BELOW, 0); // 移除 BELOW 规则
            summaryParams.addRule(RelativeLayout.ALIGN_LEFT, 0); // 移除 ALIGN_LEFT 规则
            // The summary drops its BELOW and ALIGN_LEFT anchors and is centred horizontally
            // instead.
            summaryParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            summaryParams.addRule(RelativeLayout.ALIGN_TOP, RelativeLayout.ALIGN_PARENT_TOP);
            summaryParams.topMargin = 0;
            binding.summaryLayout.setLayoutParams(summaryParams);
        }
        
        // 从Report中获取Noise数据
        java.util.ArrayList<BarEntry> values = new java.util.ArrayList<>();
        if (report != null && report.getData() != null) {
            var data = report.getData();
            // A report whose data has no noise series leaves values empty, so the "--" branch runs
            // even though the stage view above is shown.
            if (data.hasNoiseData()) {
                int index = 0;
                for (elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesDoubleData item : data.getNoiseData().getNoiseSeriesList()) {
                    long timestamp = app.compat.TimestampUtils.toMillis(item.getTs());
                    float value = (float)item.getValue();
                    // 使用索引作为X坐标
                    BarEntry entry = new BarEntry(index, value);
                    // The x value is the sample index, not the time, so bars are evenly spaced;
                    // the millisecond timestamp rides along as the entry's data.
                    entry.setData(timestamp); // 保存时间戳用于格式化
                    values.add(entry);
                    index++;
                }
            }
        }

        // 如果没有数据，显示 '--'
        if (values.isEmpty()) {
            // Empty series: the averages show "--", the axis is fixed at 20–80 with labels, and
            // the method returns early.
            binding.unitText.setText("--");
            binding.averageText.setText("--");
            
            // 设置Y轴范围和样式
            leftAxis = chart.getAxisLeft();
            leftAxis.setAxisMinimum(20f);
            leftAxis.setAxisMaximum(80f);
            leftAxis.setLabelCount(3, true);
            
            // 设置文字样式
            leftAxis.setTextColor(Color.parseColor("#898989"));
            leftAxis.setTextSize(11f);
            leftAxis.setDrawLabels(true);
            leftAxis.setTypeface(android.graphics.Typeface.createFromAsset(getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
            leftAxis.setXOffset(0);
            leftAxis.setYOffset(0);
            leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            
            leftAxis.setDrawGridLines(false); // 不显示网格线
            
            // 使用自定义左轴renderer，传入transformer
            chart.setRendererLeftYAxis(new app.weltelin.FilteredYAxisRenderer(
                chart.getViewPortHandler(), 
                leftAxis, 
                chart.getTransformer(YAxis.AxisDependency.LEFT)
            ));
            
            // An empty data set is still installed so the chart has data to draw the axis and band
            // against.
            BarDataSet setEmpty = new BarDataSet(values, "Noise");
            setEmpty.setDrawValues(false);
            setEmpty.setBarBorderWidth(0f);
            
            BarData dataEmpty = new BarData(setEmpty);
            dataEmpty.setBarWidth(0.8f);
            chart.setData(dataEmpty);
            
            // 高亮40dB线并添加阴影
            BarHighlightRenderer rendererEmpty = new BarHighlightRenderer(chart, chart.getAnimator(), chart.getViewPortHandler());
            int highlightColor = Color.parseColor("#33FF0F3B");
            if (rendererEmpty.highlightRect == null) {
                rendererEmpty.highlightRect = new RectF();
            }
            RectF highlightRect = rendererEmpty.highlightRect;
            // The band's edges are in axis units: 0.006 of the 60 dB span is 0.36, giving 39.64 to
            // 40.36, the same padding rule the data branch uses.
            highlightRect.top = 40.36f;
            highlightRect.bottom = 39.64f;
            rendererEmpty.highlightPaint.setColor(highlightColor);
            chart.setRenderer(rendererEmpty);
            
            // 初始化缓冲区（即使空数据也要调用）
            rendererEmpty.initBuffers();
            
            // Buffers are built after setRenderer so the renderer matches the data set just
            // installed.
            chart.invalidate();
            
            // The posted task runs after this method returns, once the current layout pass has had
            // its turn.
            chart.post(new app.dispatch.TaskRunnable(this, 20));
            return;
        }

        // 有数据时隐藏该视图
        if (binding != null && binding.valueText != null) {
            // valueText is hidden only when there is data; in the empty branch it keeps its layout
            // state.
            binding.valueText.setVisibility(View.GONE);
        }

        // 更新顶部文本
        float avg = 0;
        float min = 0;
        float max = 0;
        // The summary uses the series' stored avg, min and max rather than values worked out from
        // the bars; all three stay 0 if the data lacks a noise series.
        if (report != null && report.getData() != null && report.getData().hasNoiseData()) {
            avg = (float)report.getData().getNoiseData().getAvg();
            min = (float)report.getData().getNoiseData().getMin();
            max = (float)report.getData().getNoiseData().getMax();
        }
        // 分别格式化数值和单位
        binding.unitText.setText(String.format("%.0fdB", avg));
        // 最小到最大数值，用"~"分隔
        binding.averageText.setText(String.format("%.0f ~ %.0fdB", min, max));

        // 设置Y轴的minimum和maximum为最大值基础上+5，最小值基础上-5，gap为5
        float yAxisMax = max + 5f;
        float yAxisMin = min - 5f;
        
        // 计算合适的Y轴范围，确保gap为5
        float chartMax = (float) (Math.ceil(yAxisMax / 5.0) * 5.0); // 向上取整到5的倍数
        // Bounds pad by 5 and snap outward to multiples of 5, floored at 0: min 32 and max 58 give
        // 27 → 25 and 63 → 65; min 3 gives −2 → −5 → 0.
        float chartMin = Math.max(0f, (float) (Math.floor(yAxisMin / 5.0) * 5.0)); // 向下取整到5的倍数，且不小于0
        
        // 如果max和min相同，Y轴最小值为max-5，最大值为max+5
        if (max == min) {
            // When min equals max the max is not snapped: max 3 gives 0 to 8, and max 42 gives 37
            // to 47.
            chartMin = Math.max(0, max - 5);
            chartMax = yAxisMax;
        }

        // 设置左轴范围
        leftAxis = chart.getAxisLeft();
        leftAxis.setAxisMinimum(chartMin);
        leftAxis.setAxisMaximum(chartMax);
        leftAxis.setLabelCount(3, true);
        
        // 隐藏Y轴文字效果
        leftAxis.setTextColor(Color.parseColor("#898989"));
        leftAxis.setTextSize(11f);
        // With data, the axis labels are hidden while range and label count are still set for the
        // posted label task.
        leftAxis.setDrawLabels(false); // 隐藏Y轴文字标签
        leftAxis.setTypeface(android.graphics.Typeface.createFromAsset(getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
        
        leftAxis.setXOffset(0);
        leftAxis.setYOffset(0);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(false); // 不显示网格线
        
        // 使用自定义左轴renderer，传入transformer
        chart.setRendererLeftYAxis(new app.weltelin.FilteredYAxisRenderer(
            chart.getViewPortHandler(), 
            leftAxis, 
            chart.getTransformer(YAxis.AxisDependency.LEFT)
        ));

        // 计算阴影的top和bottom
        float padding = (chartMax - chartMin) * 0.006f;
        // The band's half-height scales with the axis span so it looks the same thickness on any
        // range: a 25–65 axis gives padding 0.24, so 39.76 to 40.24.
        float shadowTop = 40 + padding;
        float shadowBottom = 40 - padding;
        
        // 只有当40dB在Y轴范围内时，才显示阴影
        ColoredRangeBand colorRange = null;
        // A range such as 0–8 excludes 40, so colorRange stays null and the band is not set up.
        if (chartMin <= 40f && 40f <= chartMax) {
            colorRange = new ColoredRangeBand(
                "#33FF0F3B",  // 阴影透明色
                shadowBottom,  // 基准线下
                shadowTop      // 基准线上
            );
        }

        BarDataSet set = new BarDataSet(values, "Noise");

        // 根据阈值上色（>40dB 显红，否则绿）
        java.util.ArrayList<Integer> colors = new java.util.ArrayList<>();
        final int green = Color.parseColor("#0ACA68");
        final int red = Color.parseColor("#EA123A");
        // The test is strict, so a bar of exactly 40 dB is green; colors line up with values by
        // index.
        for (BarEntry e : values) {
            if (e.getY() > 40f) colors.add(red); else colors.add(green);
        }
        set.setColors(colors);
        set.setDrawValues(false);
        // A tapped bar keeps its own red or green colour because the highlight overlay is fully
        // transparent.
        set.setHighLightAlpha(0); // 不显示高亮透明度
        set.setBarBorderWidth(0f);

        BarData data = new BarData(set);
        data.setBarWidth(0.8f);
        chart.setData(data);
        
        // X轴左右各增加0.4的间隙（两个柱子和柱子之间的1距离，所以左右各0.4）
        XAxis xAxisWithData = chart.getXAxis();
        if (values.size() > 0) {
            // With bar width 0.8, bar 0 spans −0.4 to 0.4, so for 10 bars the axis runs −0.4 to
            // 9.4 and both outer bar edges touch the chart edges.
            xAxisWithData.setAxisMinimum(-0.4f); // 左侧增加0.4间隙
            xAxisWithData.setAxisMaximum(values.size() - 1 + 0.4f); // 右侧增加0.4间隙
        }

        // 绘制阴影
        final ColoredRangeBand finalColorRange = colorRange;
        // The band object is only the test for whether the renderer's rect and paint get set; when
        // it is null they stay as the renderer built them.
        BarHighlightRenderer renderer = new BarHighlightRenderer(chart, chart.getAnimator(), chart.getViewPortHandler());
        
        // 设置阴影
        if (finalColorRange != null) {
            int highlightColor = Color.parseColor("#33FF0F3B");
            if (renderer.highlightRect == null) {
                renderer.highlightRect = new RectF();
            }
            RectF highlightRect = renderer.highlightRect;
            highlightRect.top = shadowTop;
            highlightRect.bottom = shadowBottom;
            renderer.highlightPaint.setColor(highlightColor);
        }
        
        // 初始化缓冲区
        chart.setRenderer(renderer);
        // Called after setRenderer and setData so the buffers are sized to the bars just set.
        renderer.initBuffers();
        chart.invalidate();
        
        float finalChartMin = chartMin;
        float finalChartMax = chartMax;
        // The posted task gets the final axis bounds because the chart's own labels are hidden in
        // this branch.
        chart.post(new app.detail.sleep.AxisLabelTask(this, finalChartMin, finalChartMax, 2));
    }

}
