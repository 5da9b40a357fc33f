/*
 * Shows one sleep report's heart-rate curve in a styled line chart, together with sleep-window
 * times and summary numbers. onCreate parses the report from the "arg_report" byte array.
 * onViewCreated then configures the chart, lays out the stage bar and time header according to
 * whether report data exists, and builds chart entries from the heart-rate series. From there it
 * takes one of two paths: an empty placeholder chart fixed at 0–100, or a chart whose Y range
 * comes from the report's min and max. Each path ends by posting a task to the chart to run later
 * on the UI thread, and onDestroyView removes the tracked label views and drops the binding.
 */
package com.smarthome.detail.signs;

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

import chart.BandedLineChartRenderer;
import highlight.ChartHighlightController;
import chart.ColoredRangeBand;

import com.bumptech.glide.d_2;
import com.bumptech.glide.e;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.a_2;
import com.welvetra.sleepal.android.R;
import com.welvetra.sleepal.android.databinding.FragmentHeartRateBinding;

import app.dispatch.TaskRunnable;

import elvovio.common.time_series.v1.TimeSeriesData;
import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;

import java.util.ArrayList;

import app.weltelin.FilteredYAxisRenderer;
import app.weltelin.FragmentClickListener;

import app.detail.sleep.AxisLabelTask;

import app.compat.TimestampUtils;

import app.test.oqc.TouchHandler;

public class HeartRateFragment extends Fragment {

    /**
     * Non-null only between onCreateView and onDestroyView; anything still holding this fragment
     * after the view is destroyed sees null here.
     */
    public FragmentHeartRateBinding binding;

    /**
     * Stays null when no argument is given or parsing fails; every view path below checks it and
     * falls back to the no-data layout.
     */
    public ReportOuterClass.Report report;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            byte[] reportBytes = getArguments().getByteArray("arg_report");
            if (reportBytes != null) {
                try {
                    // A malformed byte array throws; the exception is printed and report stays
                    // null rather than the fragment crashing.
                    report = ReportOuterClass.Report.parseFrom(reportBytes);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHeartRateBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 清理Fragment级别的左侧标签
        if (chartContainer != null) {
            // Each tracked label is detached from chartContainer and the list is cleared, so the
            // list keeps no references into the destroyed view hierarchy.
            for (TextView label : labelViews) {
                chartContainer.removeView(label);
            }
            labelViews.clear();
        }
        // Cleared only after the labels are removed; the binding must not be used again until
        // onCreateView inflates a new one.
        binding = null;
    }

    public LeftYAxisLabelLineChart chart; // 使用自定义的图表类

    public ChartHighlightController highlightController;
    /**
     * Stays null unless the chart's parent is a FrameLayout, in which case onDestroyView skips
     * label cleanup.
     */
    public FrameLayout chartContainer; // 图表的父容器
    /**
     * Nothing in this class adds to the list; onDestroyView is where it is emptied.
     */
    public final ArrayList<TextView> labelViews = new ArrayList<>();


    @SuppressLint("MissingInflatedId")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 设置点击事件
        if (binding != null) {
            binding.chartLayout.setOnClickListener(new FragmentClickListener(this, 1));
        }

        // 配置图表样式
        chart = binding.heartRateChart;

        // 禁用图表默认描述
        chart.getDescription().setEnabled(false);

        // 设置图表背景透明
        chart.setDrawGridBackground(false);

        // 启用触摸交互
        chart.setTouchEnabled(true);

        // 设置缩放和拖拽
        chart.setPinchZoom(false);
        chart.setScaleEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);

        // 配置图例
        Legend legend = chart.getLegend();
        legend.setEnabled(false); // 不显示图例

        // 配置X轴
        XAxis xAxis = chart.getXAxis();
        a_2.z(xAxis, 
            XAxis.XAxisPosition.BOTTOM, // 底部显示
                false,
                1f, false);
        xAxis.setDrawAxisLine(false); // 不显示X轴线

        // 配置Y轴（左边，用于基本设置）
        YAxis yAxisLeft = chart.getAxisLeft();
        // These first axis settings are partly overridden below: both data paths reset the range
        // and turn grid lines off, and the data path also hides the labels.
        yAxisLeft.setAxisMinimum(0f);
        yAxisLeft.setAxisMaximum(100f);
        yAxisLeft.setLabelCount(3, true);
                yAxisLeft.setTextColor(Color.parseColor("#898989"));
        yAxisLeft.setTextSize(11);
        yAxisLeft.setDrawLabels(true);
        yAxisLeft.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
        yAxisLeft.setDrawAxisLine(false); // 不显示Y轴线
        yAxisLeft.setDrawGridLines(true); // 显示网格线
        yAxisLeft.setGridColor(Color.parseColor("#2B2B2B")); // 设置网格线颜色
        yAxisLeft.setGridLineWidth(1f); // 设置网格线宽度
        yAxisLeft.enableGridDashedLine(e.b(4f), e.b(4f), 0f); // 启用虚线
        yAxisLeft.setXOffset(0f); // 标签X轴偏移量
        yAxisLeft.setYOffset(0f); // 标签Y轴偏移量
        yAxisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART); // Y轴标签位置
        // Both branches further down install a fresh FilteredYAxisRenderer again after changing
        // the axis.
        chart.setRendererLeftYAxis(new FilteredYAxisRenderer(chart.getViewPortHandler(), yAxisLeft, chart.getTransformer(YAxis.AxisDependency.LEFT)));

        // 禁用右侧Y轴
        YAxis yAxisRight = chart.getAxisRight();
        yAxisRight.setEnabled(false);

        // 初始化图表容器引用（用于创建左侧标签）
        ViewGroup parent = (ViewGroup) chart.getParent();
        if (parent instanceof FrameLayout) {
            chartContainer = (FrameLayout) parent;
        }

        // 初始化图表高亮控制器
        highlightController = new ChartHighlightController(
                chart,
                binding.chartContainer, // 使用FrameLayout作为容器
                R.id.tv_current_value,
                "",
                true,
                binding.highlightLine
        );

        // The same highlight line view that is handed to the controller above also receives its
        // own touch handler.
        binding.highlightLine.setOnTouchListener(new TouchHandler(this, 8));

        // 配置睡眠阶段条 - 只显示睡眠的开始和结束时间
        if (report != null && report.getData() != null) {
            binding.stageBar.setVisibility(View.VISIBLE);
            binding.stageBar.setSleepData(report.getData());
            
            // 调整StageBar高度为134dp
            View stageBarContainer = (View) binding.stageBar.getParent();
            ViewGroup.LayoutParams layoutParams = stageBarContainer.getLayoutParams();
            // dp is converted by density and truncated, e.g. 134 × 2.75 = 368.5 gives 368 px; the
            // container is taller when the bar has data to show.
            layoutParams.height = (int) (134 * getResources().getDisplayMetrics().density);
            stageBarContainer.setLayoutParams(layoutParams);
        } else {
            binding.stageBar.setVisibility(View.GONE);

            // 调整StageBar高度为108dp
            View stageBarContainer = (View) binding.stageBar.getParent();
            ViewGroup.LayoutParams layoutParams = stageBarContainer.getLayoutParams();
            // Without data the container shrinks to 108dp, using the same truncating conversion.
            layoutParams.height = (int) (108 * getResources().getDisplayMetrics().density);
            stageBarContainer.setLayoutParams(layoutParams);
        }

        // 配置时间轴 - 根据数据情况显示或隐藏
        if (report != null && report.getData() != null) {
            // 有数据时显示时间轴
            long startTime = TimestampUtils.toMillis(report.getData().getSon());
            long endTime = TimestampUtils.toMillis(report.getData().getSoff());
            // The span is halved before adding it to the start, e.g. a window from 22:00 to 06:00
            // gives 02:00.
            long middleTime = startTime + (endTime - startTime) / 2;

            String startTimeStr = d_2.g(startTime);
            String middleTimeStr = d_2.g(middleTime);
            String endTimeStr = d_2.g(endTime);

            binding.unitText.setText(startTimeStr);
            binding.averageText.setText(middleTimeStr);
            binding.timeText.setText(endTimeStr);
            binding.unitText.setVisibility(View.VISIBLE);
            binding.averageText.setVisibility(View.VISIBLE);
            binding.timeText.setVisibility(View.VISIBLE);
            
            // 恢复topMargin为20dp
            LinearLayout.LayoutParams topHeaderParams = (LinearLayout.LayoutParams) ((View)binding.unitText.getParent()).getLayoutParams();
            topHeaderParams.topMargin = e.b(20f);
            ((View)binding.unitText.getParent()).setLayoutParams(topHeaderParams);
            
            RelativeLayout.LayoutParams headerLayoutParams = (RelativeLayout.LayoutParams) binding.headerLayout.getLayoutParams();
            // These rules restack header under the chart layout and content under the header,
            // undoing what the no-data branch sets.
            headerLayoutParams.addRule(RelativeLayout.BELOW, R.id.chart_layout);
            headerLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.chart_layout);
            headerLayoutParams.topMargin = e.b(20f);
            binding.headerLayout.setLayoutParams(headerLayoutParams);
            
            // 恢复content_layout位置
            RelativeLayout.LayoutParams contentLayoutParams = (RelativeLayout.LayoutParams) binding.contentLayout.getLayoutParams();
            contentLayoutParams.addRule(RelativeLayout.BELOW, R.id.header_layout);
            contentLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.header_layout);
            contentLayoutParams.topMargin = e.b(20f);
            binding.contentLayout.setLayoutParams(contentLayoutParams);
        } else {
            // 无数据时隐藏时间轴
            binding.unitText.setVisibility(View.GONE);
            binding.averageText.setVisibility(View.GONE);
            binding.timeText.setVisibility(View.GONE);
            
            // 设置topMargin为10dp
            LinearLayout.LayoutParams topHeaderParams = (LinearLayout.LayoutParams) ((View)binding.unitText.getParent()).getLayoutParams();
            topHeaderParams.topMargin = e.b(10f);
            ((View)binding.unitText.getParent()).setLayoutParams(topHeaderParams);
            
            RelativeLayout.LayoutParams headerLayoutParams = (RelativeLayout.LayoutParams) binding.headerLayout.getLayoutParams();
            // A subject of 0 clears a RelativeLayout rule, so BELOW is removed and, with a zero
            // margin, the header is no longer pushed under the chart.
            headerLayoutParams.addRule(RelativeLayout.BELOW, 0);
            headerLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, RelativeLayout.ALIGN_PARENT_LEFT);
            headerLayoutParams.addRule(RelativeLayout.ALIGN_TOP, RelativeLayout.ALIGN_PARENT_TOP);
            headerLayoutParams.topMargin = 0;
            binding.headerLayout.setLayoutParams(headerLayoutParams);
            
            // 修改content_layout位置
            RelativeLayout.LayoutParams contentLayoutParams = (RelativeLayout.LayoutParams) binding.contentLayout.getLayoutParams();
            // BELOW and ALIGN_LEFT are cleared and the content is centred horizontally instead of
            // stacked under the header.
            contentLayoutParams.addRule(RelativeLayout.BELOW, 0);
            contentLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, 0);
            contentLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            contentLayoutParams.addRule(RelativeLayout.ALIGN_TOP, RelativeLayout.ALIGN_PARENT_TOP);
            contentLayoutParams.topMargin = 0;
            binding.contentLayout.setLayoutParams(contentLayoutParams);
        }

        // 提取心率数据
        ArrayList<Entry> entries = new ArrayList<>();
        // Each sample's x is its offset in milliseconds from sleep start, its y is the heart rate
        // value, and its data holds the epoch millisecond timestamp. Without heart rate data the
        // list stays empty.
        if (report != null && report.getData() != null && report.getData().hasHeartRateData()) {
            // Same sleep-start value as the time header, so x = 0 is sleep start; a sample 15
            // minutes later gets x = 900000.
            long baseTime = TimestampUtils.toMillis(report.getData().getSon());
            for (TimeSeriesData.TimeSeriesIntData data : report.getData().getHeartRateData().getHeartRateSeriesList()) {
                long      timestamp = TimestampUtils.toMillis(data.getTs());
                entries.add(new Entry(timestamp - baseTime, data.getValue(), timestamp));
            }
        }

        // Reached when there are no samples, including when report is null: summaries show "--",
        // the axis stays at 0–100 with labels, and the method returns early.
        if (entries.isEmpty()) {
            // 如果没有数据，使用默认值
            binding.minValueText.setText("--");
            binding.maxValueText.setText("--");

            YAxis yAxisLeft1 = chart.getAxisLeft();
            yAxisLeft1.setAxisMinimum(0f);
            yAxisLeft1.setAxisMaximum(100f);
            yAxisLeft1.setLabelCount(3, true);
                    yAxisLeft1.setTextColor(Color.parseColor("#898989"));
            yAxisLeft1.setTextSize(11);
            yAxisLeft1.setDrawLabels(true);
            yAxisLeft1.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
            yAxisLeft1.setXOffset(0f); // 标签X轴偏移量
            yAxisLeft1.setYOffset(0f); // 标签Y轴偏移量
            yAxisLeft1.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART); // Y轴标签位置
            // Overrides the grid lines turned on during the initial axis setup.
            yAxisLeft1.setDrawGridLines(false); // 禁用原生网格线
            // 设置自定义的Y轴左侧渲染器
            chart.setRendererLeftYAxis(new FilteredYAxisRenderer(chart.getViewPortHandler(), yAxisLeft1, chart.getTransformer(YAxis.AxisDependency.LEFT)));

            // 设置高亮限制线
            ColoredRangeBand heartRateLimit= new ColoredRangeBand("#33FFAF00",39.5f, 40.5f);
            ColoredRangeBand pulseLimit = new ColoredRangeBand("#33FF0F3B",89.5f, 90.5f);
            // With the axis fixed at 0–100, both bands (each one unit wide, around 40 and 90) lie
            // inside the range, so neither slot is null here, unlike the data path.
            chart.setRenderer(new BandedLineChartRenderer(chart,chart.getAnimator(),chart.getViewPortHandler(),new ColoredRangeBand[] {heartRateLimit, pulseLimit}));

            // The data set is empty but still set, so the chart has non-null data to render its
            // axes and bands with.
            LineDataSet dataSet = new LineDataSet(entries, "Heart Rate");
            dataSet.setColor(Color.parseColor("#FF0F3B"));
            dataSet.setLineWidth(1f);
            dataSet.setHighlightLineWidth(2f);
            dataSet.setDrawCircles(false);
            dataSet.setCircleColor(Color.parseColor("#FFAF00"));
            dataSet.setCircleRadius(e.b(1f));
            dataSet.setDrawCircleHole(false);
            dataSet.setDrawValues(false);
            dataSet.setMode(LineDataSet.Mode.LINEAR);
            dataSet.setDrawFilled(true);

            GradientDrawable gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[] {Color.parseColor("#66FF0F3B"), Color.TRANSPARENT}
            );
            dataSet.setFillDrawable(gradientDrawable);

            LineData lineData = new LineData(dataSet);
            chart.setData(lineData);
            chart.invalidate();

            chart.post(new TaskRunnable(this, 23));
            return;
        }

        // 隐藏当前值显示
        if (binding != null && binding.currentValueText != null) {
            // Only the data path hides currentValueText; the empty path leaves its visibility
            // unchanged.
            binding.currentValueText.setVisibility(View.GONE);
        }

        float averageHeartRate = 0;
        float minHeartRate = 0;
        float maxHeartRate = 0;

        // Entries are non-empty here, so heart-rate data is present; the summary values come from
        // the report, not from the series.
        if (report != null && report.getData() != null) {
            averageHeartRate = report.getData().getHeartRateData().getAvg();
            minHeartRate = report.getData().getHeartRateData().getMin();
            maxHeartRate = report.getData().getHeartRateData().getMax();
        }

        // minValueText receives the rounded average and maxValueText the "min ~ max" range, e.g.
        // 58.6, 48 and 82 show "59" and "48 ~ 82".
        binding.minValueText.setText(String.format("%.0f", averageHeartRate));
        binding.maxValueText.setText(String.format("%.0f ~ %.0f", minHeartRate, maxHeartRate));

        // 配置Y轴 - 确保坐标轴可见且有正确的范围
        float minY = Math.max(0f, (float) (Math.floor((minHeartRate - 5f) / 5.0) * 5));
        // The range is padded by 5 and snapped outward to multiples of 5, with a floor of 0: min
        // 52 and max 78 give floor(47/5)·5 = 45 and ceil(83/5)·5 = 85, and min 3 gives −5, which
        // is clamped to 0.
        float maxY = (float) (Math.ceil((maxHeartRate + 5f) / 5.0) * 5);

        // When min equals max, the padding is applied without snapping, e.g. 62 gives 57–67
        // instead of 55–70.
        if (maxHeartRate == minHeartRate) {
            minY = Math.max(0f, maxHeartRate - 5f);
            maxY = maxHeartRate + 5f;
        }

        YAxis yAxisLeft1 = chart.getAxisLeft();
        yAxisLeft1.setAxisMinimum(minY);
        yAxisLeft1.setAxisMaximum(maxY);
        yAxisLeft1.setLabelCount(3, true);
                yAxisLeft1.setTextColor(Color.parseColor("#898989"));
        yAxisLeft1.setTextSize(11);
        // Labels are off on this path, unlike the empty path; minY and maxY are passed on to the
        // task posted at the end.
        yAxisLeft1.setDrawLabels(false); // 不绘制Y轴标签
        yAxisLeft1.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
        yAxisLeft1.setXOffset(0f); // 标签X轴偏移量
        yAxisLeft1.setYOffset(0f); // 标签Y轴偏移量
        yAxisLeft1.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART); // Y轴标签位置
        yAxisLeft1.setDrawGridLines(false); // 禁用原生网格线
        // 设置自定义的Y轴左侧渲染器
        chart.setRendererLeftYAxis(new FilteredYAxisRenderer(chart.getViewPortHandler(), yAxisLeft1, chart.getTransformer(YAxis.AxisDependency.LEFT)));

        // 设置高亮限制线
        ColoredRangeBand heartRateLimit = (minY <= 40 && 40 <= maxY) ? new ColoredRangeBand("#33FFAF00",39.5f, 40.5f) : null; // 下值线
        // A band is kept only when its value (40 or 90) lies within minY..maxY, otherwise its
        // array slot is null; a range of 45–85 leaves both null, while 30–100 keeps both.
        ColoredRangeBand pulseLimit =(minY <= 90 && 90 <= maxY) ?new ColoredRangeBand("#33FF0F3B",89.5f, 90.5f):null;  // 上值线
        chart.setRenderer(new BandedLineChartRenderer(chart,chart.getAnimator(),chart.getViewPortHandler(),new ColoredRangeBand[] {heartRateLimit, pulseLimit}));

        // Styled the same way as on the empty path: a red line with no circles or value text,
        // filled with a red-to-transparent gradient.
        LineDataSet dataSet = new LineDataSet(entries, "Heart Rate");
        dataSet.setColor(Color.parseColor("#FF0F3B"));
        dataSet.setLineWidth(1f);
        dataSet.setHighlightLineWidth(2f);

        dataSet.setDrawCircles(false);
        dataSet.setCircleColor(Color.parseColor("#FFAF00"));
        dataSet.setCircleRadius(e.b(1f));
        dataSet.setDrawCircleHole(false);
        dataSet.setDrawValues(false);
        dataSet.setMode(LineDataSet.Mode.LINEAR);

        // 添加从上到下的渐变填充
        dataSet.setDrawFilled(true);
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[] {Color.parseColor("#66FF0F3B"), Color.TRANSPARENT}
        );
        dataSet.setFillDrawable(gradientDrawable);

        LineData lineData = new LineData(dataSet);
        chart.setData(lineData);
        chart.invalidate();

        // Runs later on the UI thread, after the data and renderers set above are in place.
        chart.post(new AxisLabelTask(this, minY, maxY, 4));
    }

}
