/*
 * Draws a stacked bar chart of per-slot sleep durations for six series held in a
 * SleepPostureStats, with one checkbox per series, percentage labels, and an optional dashed
 * reference line parsed from the stats' average label. setData is the entry point. It stores the
 * stats, parses limitValue, then runs updateLimitLine, updateYAxisScale, populateBarData and
 * updatePercentLabels in that order, so the axis maximum is fixed before the bars are added.
 * rebuildChart runs at construction and on setChartMode; it replaces the chart inside
 * chartContainer and configures it through setupBarChart. Week mode always uses seven slots, month
 * mode uses one slot per timestamps element, every series marks a missing minute value with -1,
 * and minutes are plotted as hours.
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
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.w0_2;

import highlight.ChartHighlightController;

import com.bumptech.glide.e;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.MPPointD;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.a_2;
import com.smarthome.detail.signs.HighlightLineView;
import com.smarthome.view.chart.LeftYAxisLabelBarChart;
import com.welvetra.view.CustomTextView;

import app.sleep.AxisLabelFormatter;
import app.sleep.ClickHandler;
import app.test.oqc.TouchHandler;
import app.update.CalendarUtils;
import app.model.SleepPostureStats;
import app.weltelin.FilteredYAxisRenderer;
import trend.chart.axis.EvenHourAxisFormatter;
import trend.chart.axis.ExcludingStepAxisFormatter;
import trend.chart.axis.IndexAxisFormatter;
import trend.chart.axis.SleepPosturePeriod;
import trend.chart.axis.SleepRegularityAxisFormatter;
import trend.chart.axis.StepAxisFormatter;

import java.util.ArrayList;
import java.util.Calendar;

public class SleepPostureChartView extends LinearLayout {
    /**
     * Holds the bar chart, the highlight line and the placeholder; rebuildChart empties it and
     * refills it in that order, so the later children draw above the bars.
     */
    public FrameLayout chartContainer;
    public LeftYAxisLabelBarChart chart;
    /**
     * Found in the inflated layout, and replaced only when rebuildChart finds no HighlightLineView
     * in chartContainer; setupBarChart hands it to ChartHighlightController.
     */
    public HighlightLineView highlightLine;
    /**
     * setChartMode is the setter that changes the mode, and it rebuilds the chart afterwards.
     */
    public SleepPosturePeriod chartMode = SleepPosturePeriod.WEEK;
    
    /**
     * Set from stats.timestamps in setData, the same array that sizes the month mode slots.
     */
    public long[] durations;
    /**
     * Read only by the empty-data month axis in setData; when it is null the current calendar is
     * used instead.
     */
    public Calendar currentMonth;
    /**
     * Null until setData gets non-null stats. While it is null, populateBarData and
     * updatePercentLabels do nothing and updateYAxisScale uses a maximum of 100.
     */
    public SleepPostureStats postureData;
    public TextView headerText;
    public CustomTextView placeholderText;
    /**
     * Each box gates one series: checkAwake supineMinutes, checkLight leftLateralMinutes,
     * checkDeep rightLateralMinutes, checkRem proneMinutes, checkSnore offBedMinutes, checkHeart
     * otherMinutes.
     */
    public CheckBox checkAwake, checkLight, checkDeep, checkRem, checkSnore, checkHeart;
    /**
     * Written by updatePercentLabels; durationLabel shows the offBedMinutes share and otherLabel
     * the otherMinutes share, the others follow the checkbox with the like name.
     */
    public TextView awakeLabel, lightLabel, deepLabel, remLabel, durationLabel, otherLabel;
    /**
     * Created anew in setupBarChart for each chart; its hiddenValues list names the Y tick values
     * whose labels are left out.
     */
    public FilteredYAxisRenderer renderer;
    public ChartHighlightController chartOverlay;
    /**
     * Any negative value counts as no line: updateLimitLine tests >= 0, and updateYAxisFormatter
     * and updateLimitLabel test < 0.
     */
    public float limitValue = -1.0F; // -1表示无限制线
    
    /**
     * The TextView that updateLimitLabel adds to chartContainer, kept so the next call or a
     * negative limit can remove it.
     */
    public TextView limitLabel;

    public static final int ZERO_VALUE = 0;
    
    /**
     * Every constructor ends in initViews, so the layout, the checkboxes and a first chart exist
     * before any setter is called.
     */
    public SleepPostureChartView(Context context) {
        super(context);
        initViews();
    }
    
    public SleepPostureChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }
    
    public SleepPostureChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With attachToRoot true the call returns this layout itself, so the lookups below search
        // the inflated children.
        View view = inflater.inflate(R.layout.posture_chart_layout, this, true);
        chartContainer = view.findViewById(R.id.chart_container);
        highlightLine = view.findViewById(R.id.highlight_line);
        headerText = view.findViewById(R.id.header_text);
        // Built in code rather than found in the layout, centred in the FrameLayout, and hidden
        // until setData receives null.
        placeholderText = new CustomTextView(getContext());
        placeholderText.setId(R.id.no_data_placeholder);
        placeholderText.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
        ));
        placeholderText.setText(getResources().getString(R.string.no_data));
        placeholderText.setTextColor(getResources().getColor(R.color.no_data_color));
        placeholderText.setTextSize(14f);
        placeholderText.setVisibility(View.GONE);

        checkAwake = view.findViewById(R.id.check_awake);
        checkLight = view.findViewById(R.id.check_light);
        checkDeep = view.findViewById(R.id.check_deep);
        checkRem = view.findViewById(R.id.check_rem);
        checkSnore = view.findViewById(R.id.check_snore);
        checkHeart = view.findViewById(R.id.check_heart);

        awakeLabel = view.findViewById(R.id.awake_percent);
        lightLabel = view.findViewById(R.id.light_percent);
        deepLabel = view.findViewById(R.id.deep_percent);
        remLabel = view.findViewById(R.id.rem_percent);
        durationLabel = view.findViewById(R.id.duration_percent);
        otherLabel = view.findViewById(R.id.other_percent);
        // One listener instance serves all six boxes, so every toggle goes through the same
        // handler.
        CompoundButton.OnCheckedChangeListener listener = new com.google.android.material.chip.a_2(this, 3);
        checkAwake.setOnCheckedChangeListener(listener);
        checkLight.setOnCheckedChangeListener(listener);
        checkDeep.setOnCheckedChangeListener(listener);
        checkRem.setOnCheckedChangeListener(listener);
        checkSnore.setOnCheckedChangeListener(listener);
        checkHeart.setOnCheckedChangeListener(listener);
        // The click handler goes on the header's parent, and only when the header exists and has a
        // parent.
        if (headerText != null && headerText.getParent() != null) {
            ((View) headerText.getParent()).setOnClickListener(new ClickHandler(this, 12));
        }
        // Runs last because rebuildChart and setupBarChart use chartContainer, highlightLine,
        // placeholderText and the checkboxes assigned above.
        rebuildChart();
    }

    public final void populateBarData() {
        // Needs both a chart and data. The checkboxes are read without null checks, so initViews
        // must already have run.
        if (chart == null || postureData == null) return;
        ArrayList<BarEntry> entries = new ArrayList<>();
        // Week view always uses 7 slots. Month view uses one slot per timestamps element
        // and falls back to 7 when that array is null. updateYAxisScale and updatePercentLabels
        // compute the count the same way.
        int numEntries = (chartMode == SleepPosturePeriod.WEEK)
                ? 7
                : (postureData.timestamps != null ? postureData.timestamps.length : 7);
        XAxis xAxis = chart.getXAxis();
        // 月视图时按条目数设置X轴范围
        if (chartMode == SleepPosturePeriod.MONTH) {
            // Week mode keeps the -0.5 to 6.5 range set in setupBarChart. Month mode sizes the
            // range here so each bar sits centred on its index; for example, 30 timestamps give
            // -0.5 to 29.5.
            xAxis.setAxisMinimum(-0.5f);
            xAxis.setAxisMaximum(numEntries - 0.5f);
        }
        for (int i = 0; i < numEntries; i++) {
            // hasData turns true when at least one checked series has a value for slot i that is
            // in range and not -1.
            boolean hasData = false;
            ArrayList<Float> values = new ArrayList<>();
            if (checkHeart.isChecked() && postureData.otherMinutes != null && i < postureData.otherMinutes.length && postureData.otherMinutes[i] != -1) {
                hasData = true;
            }
            if (checkSnore.isChecked() && postureData.offBedMinutes != null && i < postureData.offBedMinutes.length && postureData.offBedMinutes[i] != -1) {
                hasData = true;
            }
            if (checkRem.isChecked() && postureData.proneMinutes != null && i < postureData.proneMinutes.length && postureData.proneMinutes[i] != -1) {
                hasData = true;
            }
            if (checkDeep.isChecked() && postureData.rightLateralMinutes != null && i < postureData.rightLateralMinutes.length && postureData.rightLateralMinutes[i] != -1) {
                hasData = true;
            }
            if (checkLight.isChecked() && postureData.leftLateralMinutes != null && i < postureData.leftLateralMinutes.length && postureData.leftLateralMinutes[i] != -1) {
                hasData = true;
            }
            if (checkAwake.isChecked() && postureData.supineMinutes != null && i < postureData.supineMinutes.length && postureData.supineMinutes[i] != -1) {
                hasData = true;
            }
            // A slot with nothing to show still gets an entry holding one NaN per checked series,
            // so its stack length matches the color list and its x position stays taken; with no
            // box checked the array is empty.
            if (!hasData) {
                int barCount = 0;
                if (checkHeart.isChecked()) barCount++;
                if (checkSnore.isChecked()) barCount++;
                if (checkRem.isChecked()) barCount++;
                if (checkDeep.isChecked()) barCount++;
                if (checkLight.isChecked()) barCount++;
                if (checkAwake.isChecked()) barCount++;
                float[] allNaN = new float[barCount];
                for (int k = 0; k < barCount; k++) {
                    allNaN[k] = Float.NaN;
                }
                entries.add(new BarEntry(i, allNaN));
                continue;
            }
            // 以下正常处理
            if (checkHeart.isChecked()) {
                // Stack order from the bottom is otherMinutes, offBedMinutes, proneMinutes,
                // rightLateralMinutes, leftLateralMinutes, supineMinutes. The color list further
                // down is built in the same order, so each segment keeps its color only while both
                // orders agree.
                if (postureData.otherMinutes != null && i < postureData.otherMinutes.length) {
                    int durationMinutes = postureData.otherMinutes[i];
                    // Inside a slot that has data, a -1 or out-of-range value becomes 0 rather
                    // than NaN, so the segment still exists and later segments keep their places.
                    // Minutes become hours; 90 gives 1.5.
                    if (durationMinutes != -1) {
                        float heartHours = durationMinutes / 60f;
                        values.add(heartHours);
                    } else {
                        values.add(0f);
                    }
                } else {
                    values.add(0f);
                }
            }
            if (checkSnore.isChecked()) {
                if (postureData.offBedMinutes != null && i < postureData.offBedMinutes.length) {
                    int durationMinutes = postureData.offBedMinutes[i];
                    if (durationMinutes != -1) {
                        float snoreHours = durationMinutes / 60f;
                        values.add(snoreHours);
                    } else {
                        values.add(0f);
                    }
                } else {
                    values.add(0f);
                }
            }
            if (checkRem.isChecked()) {
                if (postureData.proneMinutes != null && i < postureData.proneMinutes.length) {
                    int durationMinutes = postureData.proneMinutes[i];
                    if (durationMinutes != -1) {
                        float remHours = durationMinutes / 60f;
                        values.add(remHours);
                    } else {
                        values.add(0f);
                    }
                } else {
                    values.add(0f);
                }
            }
            if (checkDeep.isChecked()) {
                if (postureData.rightLateralMinutes != null && i < postureData.rightLateralMinutes.length) {
                    int durationMinutes = postureData.rightLateralMinutes[i];
                    if (durationMinutes != -1) {
                        float deepHours = durationMinutes / 60f;
                        values.add(deepHours);
                    } else {
                        values.add(0f);
                    }
                } else {
                    values.add(0f);
                }
            }
            if (checkLight.isChecked()) {
                if (postureData.leftLateralMinutes != null && i < postureData.leftLateralMinutes.length) {
                    int durationMinutes = postureData.leftLateralMinutes[i];
                    if (durationMinutes != -1) {
                        float lightHours = durationMinutes / 60f;
                        values.add(lightHours);
                    } else {
                        values.add(0f);
                    }
                } else {
                    values.add(0f);
                }
            }
            if (checkAwake.isChecked()) {
                if (postureData.supineMinutes != null && i < postureData.supineMinutes.length) {
                    int durationMinutes = postureData.supineMinutes[i];
                    if (durationMinutes != -1) {
                        float awakeHours = durationMinutes / 60f;
                        values.add(awakeHours);
                    } else {
                        values.add(0f);
                    }
                } else {
                    values.add(0f);
                }
            }
            // Copies the boxed list into the primitive array that BarEntry takes.
            float[] barValues = new float[values.size()];
            for (int k = 0; k < values.size(); k++) {
                barValues[k] = values.get(k);
            }
            if (barValues.length > 0) {
                entries.add(new BarEntry(i, barValues));
            }
        }
        BarDataSet dataSet = new BarDataSet(entries, "Sleep Posture");
        // One color per checked box, appended in the same order as the stack values above.
        ArrayList<Integer> colors = new ArrayList<>();
        
        if (checkHeart.isChecked()) {
            colors.add(getResources().getColor(R.color.posture_deep));
        }
        if (checkSnore.isChecked()) {
            colors.add(getResources().getColor(R.color.posture_rem));
        }
        if (checkRem.isChecked()) {
            colors.add(getResources().getColor(R.color.posture_other));
        }
        if (checkDeep.isChecked()) {
            colors.add(getResources().getColor(R.color.posture_light));
        }
        if (checkLight.isChecked()) {
            colors.add(getResources().getColor(R.color.posture_light2));
        }
        if (checkAwake.isChecked()) {
            colors.add(getResources().getColor(R.color.posture_snore));
        }
        
        dataSet.setColors(colors);
        dataSet.setDrawValues(false);
        // Alpha 0 makes the library's own highlight invisible when a bar is selected.
        dataSet.setHighLightAlpha(0);

        BarData barData = new BarData(dataSet);
        // Each bar takes 0.6 of one x unit, leaving 0.4 of every slot as the gap.
        barData.setBarWidth(0.6f);
        // setData replaces any earlier data set, so each call redraws every bar from the current
        // boxes.
        chart.setData(barData);
        chart.invalidate();
        
        // 添加图表布局完成后的监听器
        chart.getViewTreeObserver().addOnGlobalLayoutListener(new androidx.appcompat.view.menu.d_2(this, 4));
    }

    private void setupBarChart(LeftYAxisLabelBarChart chart) {
        chart.getDescription().setEnabled(false);
        chart.setDrawGridBackground(false);
        // Touch stays on for selection while pinch, scale and double-tap zoom are all off, so the
        // visible range is not changed by gestures.
        chart.setTouchEnabled(true);
        chart.setPinchZoom(false);
        chart.setScaleEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.getLegend().setEnabled(false);

        // X轴设置
        XAxis xAxis = chart.getXAxis();
        a_2.z(xAxis, XAxis.XAxisPosition.BOTTOM, false, 1.0F, true);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(Color.parseColor("#5A5A5A"));
        xAxis.setTextSize(11f);
        xAxis.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
        // Only week mode fixes the X range here: slots 0 to 6 with half a unit of margin on each
        // side. Month mode gets its range from populateBarData or from setData.
        if (chartMode == SleepPosturePeriod.WEEK) {
            xAxis.setAxisMinimum(-0.5f);
            xAxis.setAxisMaximum(6.5f);
        }
        xAxis.setValueFormatter(new SleepRegularityAxisFormatter(this));

        // Y轴设置
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTextColor(Color.parseColor("#5A5A5A")); // Y轴刻度颜色
        leftAxis.setTextSize(11f); // Y轴刻度字体大小
        leftAxis.setDrawLabels(true); // 确保绘制标签
        leftAxis.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
        leftAxis.setDrawAxisLine(false); // 不绘制Y轴线
        leftAxis.setDrawGridLines(true); // 绘制网格线
        leftAxis.setGridColor(Color.parseColor("#2B2B2B")); // 网格线颜色为#2B2B2B
        leftAxis.setGridLineWidth(e.b(0.5f)); // 网格线宽度
        leftAxis.setXOffset(0f); // X轴方向偏移量为0
        leftAxis.setYOffset(0f); // Y轴方向偏移量为0
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART); // 位置在外部
        leftAxis.setDrawLimitLinesBehindData(true); // 将限制线绘制在数据后面
        
        // 设置Y轴自定义渲染器，实现选择性标签显示
        renderer = new FilteredYAxisRenderer(
            chart.getViewPortHandler(),
            leftAxis,
            chart.getTransformer(YAxis.AxisDependency.LEFT)
        );
        // The renderer is kept in a field so updateYAxisFormatter can tell it which tick labels to
        // skip on this chart.
        chart.setRendererLeftYAxis(renderer);

        // 右侧Y轴不显示
        chart.getAxisRight().setEnabled(false);

        // 36 is passed to the chart's own resetOffsets as the extra right offset.
        float extraRightOffset = 36f;
        chart.resetOffsets(extraRightOffset);

        // 初始化图表覆盖层
        View parentView = findViewById(R.id.sleep_posture_chart_view);
        chartOverlay = new ChartHighlightController(
            chart,
            parentView,
            R.id.time_tooltip,
            highlightLine,
            new w0_2(this, 22)
        );
        
        // 初始化时设置Y轴比例
        updateYAxisScale();
    }

    // 更新Y轴标签，特殊处理被LimitLine占用的刻度
    public final void updateYAxisFormatter() {
        // Does nothing without a chart, a non-negative limit and a renderer.
        if (chart == null || limitValue < 0 || renderer == null) {
            return;
        }
        
        try {
            YAxis leftAxis = chart.getAxisLeft();
            // Reads the maximum that updateYAxisScale already set, so this method gives the
            // intended ticks only after that one has run.
            float maxValue = leftAxis.getAxisMaximum();
            
            // 确定步长 - 根据Y轴范围决定标签间隔
            int stepValue = 1;
            // Uses the same thresholds as updateYAxisScale: above 20 the step is 5, above 12 it is
            // 4, above 6 it is 2, otherwise 1; a maximum of 16 gives step 4.
            if (maxValue > 20) {
                stepValue = 5;
            } else if (maxValue > 12) {
                stepValue = 4;
            } else if (maxValue > 6) {
                stepValue = 2;
            }
            
            // 查找最接近限制值的刻度索引
            Integer limitValueInt = null;
            // Walks the ticks 0, step, 2*step up to the maximum and stops at the first tick within
            // 15% of a step from the limit. With maximum 10 and step 2 the window is 0.3, so a
            // limit of 8.2 hides tick 8 while 8.5 hides none.
            for (int i = 0; i * stepValue <= maxValue; i++) {
                int yValue = i * stepValue;
                float diff = Math.abs(limitValue - yValue);
                
                // 如果差距小于步长的15%，则认为是相同的刻度
                if (diff < stepValue * 0.15f) {
                    limitValueInt = yValue;
                    break;
                }
            }
            
            // 设置Y轴标签格式化器，排除与限制线重叠的刻度
            leftAxis.setValueFormatter(new ExcludingStepAxisFormatter(
                stepValue, maxValue, limitValueInt, 1));
                
            // 通知渲染器哪个标签需要被过滤
            renderer.clearHiddenValues();
            // The hidden list was cleared just before, so a tick hidden for an earlier limit shows
            // again; a null limitValueInt leaves every tick visible.
            if (limitValueInt != null) {
                renderer.hiddenValues.add(limitValueInt);
            }
            
            // 刷新图表
            chart.invalidate();
            
        } catch (Exception e) {
            // 出错时使用默认格式化
            if (chart != null) {
                // Any exception falls back to a plain step formatter with the same step thresholds
                // and no hidden ticks.
                YAxis leftAxis = chart.getAxisLeft();
                float maxValue = leftAxis.getAxisMaximum();
                
                // 使用步进式格式化，使用统一标签步长
                int stepValue = 1;
                if (maxValue > 20) {
                    stepValue = 5;
                } else if (maxValue > 12) {
                    stepValue = 4;
                } else if (maxValue > 6) {
                    stepValue = 2;
                }
                
                leftAxis.setValueFormatter(new StepAxisFormatter(maxValue, stepValue, 3));
                
                // 清除任何可能的隐藏值
                if (renderer != null) {
                    renderer.clearHiddenValues();
                }
                
                chart.invalidate();
            }
        }
    }

    public final void rebuildChart() {
        // 保存高亮线
        HighlightLineView existingHighlight = null;
        // Keeps the first HighlightLineView already in the container so it survives
        // removeAllViews.
        if (chartContainer.getChildCount() > 0) {
            for (int i = 0; i < chartContainer.getChildCount(); i++) {
                View child = chartContainer.getChildAt(i);
                if (child instanceof HighlightLineView) {
                    existingHighlight = (HighlightLineView) child;
                    break;
                }
            }
        }
        
        // Removing everything also detaches placeholderText, which lets it be added again below
        // without a second parent.
        chartContainer.removeAllViews();
        // Both branches build and configure the chart the same way. The mode-dependent axis
        // settings are applied in setupBarChart, populateBarData and setData.
        if (chartMode == SleepPosturePeriod.WEEK) {
            chart = new LeftYAxisLabelBarChart(getContext());
            chartContainer.addView(chart);
            setupBarChart(chart);
        } else {
            chart = new LeftYAxisLabelBarChart(getContext());
            chartContainer.addView(chart);
            setupBarChart(chart);
        }
        // The children end up as chart, highlight line, placeholder, so the line and the
        // placeholder draw over the bars.
        if (existingHighlight != null) {
            chartContainer.addView(existingHighlight);
        } else {
            // A new line replaces the field, so later code refers to the view that is actually in
            // the container.
            highlightLine = new HighlightLineView(getContext());
            chartContainer.addView(highlightLine);
        }
        chartContainer.addView(placeholderText);
        // The touch listener goes on whichever line ended up in the container.
        highlightLine.setOnTouchListener(new TouchHandler(this, 1));
    }

    // 更新限制线
    public final void updateLimitLine() {
        if (chart == null) return;
        
        // 清除现有的限制线
        chart.getAxisLeft().removeAllLimitLines();
        
        // 只有在limitValue大于等于0时才添加限制线
        if (limitValue >= 0) {
            // Earlier limit lines were removed just above, so the axis holds at most one, placed
            // at limitValue in hours, with equal dash and gap lengths.
            LimitLine limitLine = new LimitLine(limitValue);
            limitLine.setLineWidth(2f);
            limitLine.setLineColor(Color.parseColor("#246443"));
            limitLine.enableDashedLine(e.b(4f), e.b(4f), 0f);
            
            // 添加限制线到左侧Y轴
            chart.getAxisLeft().addLimitLine(limitLine);
        }
        
        // 通知图表刷新
        chart.invalidate();
    }
    
    // 更新Y轴比例
    public final void updateYAxisScale() {
        if (chart == null) return;
        
        YAxis leftAxis = chart.getAxisLeft();
        // Bars always start from zero.
        leftAxis.setAxisMinimum(0f); // 设置最小值为0
        
        float maxValue = 0f;
        
        // 如果数据为空，设置一个默认的最大值为100
        if (postureData == null) {
            // With no data the maximum is 100, which the steps below keep at 100 with step 5 and
            // 21 labels.
            maxValue = 100f;
        } else {
            // 计算所有选中指标的最大值
            int numEntries = (chartMode == SleepPosturePeriod.WEEK) 
                ? 7 // 周视图时固定7天
                : (postureData.timestamps != null ? postureData.timestamps.length : 7);
            
            // Each slot sums its checked, present series in hours, the same height as its stacked
            // bar. The tallest stack becomes the maximum.
            for (int i = 0; i < numEntries; i++) {
                float sum = 0f;
                
                if (checkAwake.isChecked() && postureData.supineMinutes != null && i < postureData.supineMinutes.length && postureData.supineMinutes[i] != -1) {
                    sum += postureData.supineMinutes[i] / 60f;
                }
                if (checkLight.isChecked() && postureData.leftLateralMinutes != null && i < postureData.leftLateralMinutes.length && postureData.leftLateralMinutes[i] != -1) {
                    sum += postureData.leftLateralMinutes[i] / 60f;
                }
                if (checkDeep.isChecked() && postureData.rightLateralMinutes != null && i < postureData.rightLateralMinutes.length && postureData.rightLateralMinutes[i] != -1) {
                    sum += postureData.rightLateralMinutes[i] / 60f;
                }
                if (checkRem.isChecked() && postureData.proneMinutes != null && i < postureData.proneMinutes.length && postureData.proneMinutes[i] != -1) {
                    sum += postureData.proneMinutes[i] / 60f;
                }
                if (checkSnore.isChecked() && postureData.offBedMinutes != null && i < postureData.offBedMinutes.length && postureData.offBedMinutes[i] != -1) {
                    sum += postureData.offBedMinutes[i] / 60f;
                }
                if (checkHeart.isChecked() && postureData.otherMinutes != null && i < postureData.otherMinutes.length && postureData.otherMinutes[i] != -1) {
                    sum += postureData.otherMinutes[i] / 60f;
                }
                
                maxValue = Math.max(maxValue, sum);
            }
            
            // 未选中任何指标时使用默认值
            if (!checkAwake.isChecked() && !checkLight.isChecked() && !checkDeep.isChecked() 
                && !checkRem.isChecked() && !checkSnore.isChecked() && !checkHeart.isChecked()) {
                // With no box checked the maximum is 10, giving an axis of 0 to 10 in steps of 2.
                maxValue = 10f;
            }
        }
        
        // 向上取整到最接近的整数
        maxValue = (float) Math.ceil(maxValue);
        
        // 根据最大值确定步长
        int stepValue = 1;
        if (maxValue > 20) {
            stepValue = 5;
        } else if (maxValue > 12) {
            stepValue = 4;
        } else if (maxValue > 6) {
            stepValue = 2;
        }
        
        // 调整最大值为步长的倍数
        maxValue = (float) (Math.ceil(maxValue / stepValue) * stepValue);
        // A tallest stack of 13.2 hours rounds up to 14, takes step 4, is raised to 16, and then
        // gives 16/4+1 = 5 labels at 0, 4, 8, 12 and 16.
        leftAxis.setAxisMaximum(maxValue);
        
        // 设置标签数量
        int labelCount = Math.max(2, (int)(maxValue / stepValue) + 1);
        // Passing true forces exactly labelCount evenly spaced labels. These land on step
        // multiples because the maximum is one. At least 2 labels are kept.
        leftAxis.setLabelCount(labelCount, true);
        
        // 确保Y轴标签的格式化器使用一致的步长
        leftAxis.setValueFormatter(new StepAxisFormatter(maxValue, stepValue, 2));
        
        // 刷新图表以应用更改
        chart.invalidate();
    }

    /**
     * Rebuilds the chart without repopulating it. Bars show again only after setData or
     * populateBarData runs for the new mode.
     */
    public void setChartMode(SleepPosturePeriod mode) {
        chartMode = mode;
        rebuildChart();
    }

    /**
     * Only stored here; it takes effect on the next setData(null) call made in month mode.
     */
    public void setCurrentMonth(Calendar month) {
        currentMonth = month;
    }

    public void setData(SleepPostureStats stats) {
        // Null stats clear the data, uncheck and disable every box, and draw an empty chart with
        // fixed axes and the visible placeholder.
        if (stats == null) {
            postureData = null;
            if (checkAwake != null) {
                // Unchecking a box that was checked fires the shared listener from initViews, and
                // postureData is already null at that point.
                checkAwake.setChecked(false);
                checkAwake.setEnabled(false);
            }
            if (checkLight != null) {
                checkLight.setChecked(false);
                checkLight.setEnabled(false);
            }
            if (checkDeep != null) {
                checkDeep.setChecked(false);
                checkDeep.setEnabled(false);
            }
            if (checkRem != null) {
                checkRem.setChecked(false);
                checkRem.setEnabled(false);
            }
            if (checkSnore != null) {
                checkSnore.setChecked(false);
                checkSnore.setEnabled(false);
            }
            if (checkHeart != null) {
                checkHeart.setChecked(false);
                checkHeart.setEnabled(false);
            }
            LeftYAxisLabelBarChart currentChart = (LeftYAxisLabelBarChart) getCurrentChart();
            if (currentChart != null) {
                // An empty BarData is set when there is none, so the chart draws its axes and grid
                // rather than its own no-data state.
                if (currentChart.getData() == null) {
                    currentChart.setData(new BarData());
                }
                XAxis xAxis = currentChart.getXAxis();
                a_2.z(xAxis, XAxis.XAxisPosition.BOTTOM, false, 1.0F, true);
                xAxis.setDrawAxisLine(false);
                xAxis.setTextColor(Color.parseColor("#5A5A5A"));
                xAxis.setTextSize(11f);
                xAxis.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
                if (chartMode == SleepPosturePeriod.WEEK) {
                    xAxis.setAxisMinimum(-0.5f);
                    xAxis.setAxisMaximum(6.5f);
                    xAxis.setValueFormatter(new AxisLabelFormatter(this));
                } else {
                    // The X axis is sized from the month's day count; a 31-day month gives -0.5 to
                    // 30.5, which is 31 slots.
                    Calendar c = currentMonth != null ? currentMonth : CalendarUtils.currentCalendar();
                    int daysInMonth = c.getActualMaximum(Calendar.DAY_OF_MONTH);
                    xAxis.setAxisMinimum(-0.5f);
                    xAxis.setAxisMaximum(daysInMonth - 0.5f);
                    xAxis.setValueFormatter(new IndexAxisFormatter(daysInMonth, 3));
                }
                YAxis leftAxis = currentChart.getAxisLeft();
                leftAxis.setAxisMinimum(0f);
                // A fixed 0 to 10 range with 6 forced labels puts ticks at 0, 2, 4, 6, 8 and 10.
                leftAxis.setAxisMaximum(10f);
                leftAxis.setLabelCount(6, true);
                leftAxis.setValueFormatter(new EvenHourAxisFormatter(1));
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
                if (placeholderText != null) {
                    placeholderText.setVisibility(VISIBLE);
                }
                currentChart.invalidate();
            }
            return;
        }
        // Real data hides the placeholder before anything else is updated.
        if (placeholderText != null) {
            placeholderText.setVisibility(GONE);
        }
        postureData = stats;
        
        // 解析limitValue，并处理小时：分钟格式
        String limitText = stats.averageLabel;
        if (limitText != null && !limitText.isEmpty()) {
            try {
                // For "8h 30m" the hours text is "8" and the minutes text is what lies between h
                // and m, " 30", which Float.parseFloat accepts after trimming; the result is 8 +
                // 30/60 = 8.5.
                if (limitText.contains("h")) {
                    // 解析小时格式，如"8h 30m"
                    float hours = Float.parseFloat(limitText.substring(0, limitText.indexOf("h")));
                    float minutes = 0f;
                    
                    if (limitText.contains("m")) {
                        minutes = Float.parseFloat(
                            limitText.substring(
                                limitText.indexOf("h") + 1, 
                                limitText.indexOf("m")
                            )
                        );
                    }
                    
                    // 转换为小时
                    limitValue = hours + minutes / 60f;
                } else {
                    // 尝试直接解析为浮点数
                    limitValue = Float.parseFloat(limitText);
                }
            } catch (NumberFormatException e) {
                // Text that does not parse turns the limit line off.
                limitValue = -1;
            }
        } else {
            limitValue = -1; // 无效值时不显示限制线
        }
        
        // 启用所有复选框
        if (checkAwake != null) checkAwake.setEnabled(true);
        if (checkLight != null) checkLight.setEnabled(true);
        if (checkDeep != null) checkDeep.setEnabled(true);
        if (checkRem != null) checkRem.setEnabled(true);
        if (checkSnore != null) checkSnore.setEnabled(true);
        if (checkHeart != null) checkHeart.setEnabled(true);

        // 设置持续时间
        this.durations = stats.timestamps;

        // 更新Y轴限制线
        updateLimitLine();
        
        // 更新Y轴比例
        updateYAxisScale();

        // 如果有数据，更新图表
        if (postureData != null) {
            // Both branches call populateBarData, which reads chartMode itself to size the slots.
            if (chartMode == SleepPosturePeriod.WEEK) {
                populateBarData();
            } else {
                // 月视图模式也调用populateBarData方法来更新数据
                populateBarData();
            }
        }

        // Runs for every non-null stats, whether or not any box is checked.
        updatePercentLabels();
    }
    
    // 更新百分比标签
    public final void updatePercentLabels() {
        // Counts every series whatever its checkbox says, so the percentages describe the whole
        // period rather than the visible stacks.
        if (postureData == null) return;

        // 计算各姿势在当前周期内的百分比
        int numEntries = (chartMode == SleepPosturePeriod.WEEK)
                ? 7
                : (postureData.timestamps != null ? postureData.timestamps.length : 7);
        // 计算周期内的总时长
        float totalDuration = 0f;
        for (int i = 0; i < numEntries; i++) {
            if (postureData.supineMinutes != null && i < postureData.supineMinutes.length && postureData.supineMinutes[i] != -1) {
                totalDuration += postureData.supineMinutes[i] / 60f;
            }
            if (postureData.leftLateralMinutes != null && i < postureData.leftLateralMinutes.length && postureData.leftLateralMinutes[i] != -1) {
                totalDuration += postureData.leftLateralMinutes[i] / 60f;
            }
            if (postureData.rightLateralMinutes != null && i < postureData.rightLateralMinutes.length && postureData.rightLateralMinutes[i] != -1) {
                totalDuration += postureData.rightLateralMinutes[i] / 60f;
            }
            if (postureData.proneMinutes != null && i < postureData.proneMinutes.length && postureData.proneMinutes[i] != -1) {
                totalDuration += postureData.proneMinutes[i] / 60f;
            }
            if (postureData.offBedMinutes != null && i < postureData.offBedMinutes.length && postureData.offBedMinutes[i] != -1) {
                totalDuration += postureData.offBedMinutes[i] / 60f;
            }
            if (postureData.otherMinutes != null && i < postureData.otherMinutes.length && postureData.otherMinutes[i] != -1) {
                totalDuration += postureData.otherMinutes[i] / 60f;
            }
        }

        // A zero total leaves the labels as they were and avoids dividing by zero.
        if (totalDuration <= 0) return;

        // 计算各个姿势的总时长
        float awakeDuration = 0f;
        float lightDuration = 0f;
        float deepDuration = 0f;
        float remDuration = 0f;
        float snoreDuration = 0f;
        float heartDuration = 0f;

        for (int i = 0; i < numEntries; i++) {
            if (postureData.supineMinutes != null && i < postureData.supineMinutes.length && postureData.supineMinutes[i] != -1) {
                awakeDuration += postureData.supineMinutes[i] / 60f;
            }
            if (postureData.leftLateralMinutes != null && i < postureData.leftLateralMinutes.length && postureData.leftLateralMinutes[i] != -1) {
                lightDuration += postureData.leftLateralMinutes[i] / 60f;
            }
            if (postureData.rightLateralMinutes != null && i < postureData.rightLateralMinutes.length && postureData.rightLateralMinutes[i] != -1) {
                deepDuration += postureData.rightLateralMinutes[i] / 60f;
            }
            if (postureData.proneMinutes != null && i < postureData.proneMinutes.length && postureData.proneMinutes[i] != -1) {
                remDuration += postureData.proneMinutes[i] / 60f;
            }
            if (postureData.offBedMinutes != null && i < postureData.offBedMinutes.length && postureData.offBedMinutes[i] != -1) {
                snoreDuration += postureData.offBedMinutes[i] / 60f;
            }
            if (postureData.otherMinutes != null && i < postureData.otherMinutes.length && postureData.otherMinutes[i] != -1) {
                heartDuration += postureData.otherMinutes[i] / 60f;
            }
        }

        // 计算百分比
        int awakePercent = Math.round((awakeDuration / totalDuration) * 100);
        // Each share is rounded on its own, so the six values need not add up to 100; three equal
        // series with the rest at zero give 33 each, 99 in total.
        int lightPercent = Math.round((lightDuration / totalDuration) * 100);
        int deepPercent = Math.round((deepDuration / totalDuration) * 100);
        int remPercent = Math.round((remDuration / totalDuration) * 100);
        int snorePercent = Math.round((snoreDuration / totalDuration) * 100);
        int heartPercent = Math.round((heartDuration / totalDuration) * 100);
        
        // 更新标签文本
        awakeLabel.setText(getContext().getString(R.string.awake) + " " + awakePercent + "%");
        lightLabel.setText(getContext().getString(R.string.light) + " " + lightPercent + "%");
        deepLabel.setText(getContext().getString(R.string.deep) + " " + deepPercent + "%");
        remLabel.setText(getContext().getString(R.string.REM) + " " + remPercent + "%");
        // durationLabel also shows postureData.offBedCount followed by the R.string.hour text,
        // placed before the off-bed percentage.
        durationLabel.setText(getContext().getString(R.string.snore) + " " + postureData.offBedCount + getContext().getString(R.string.hour) + " " + snorePercent + "%");
        otherLabel.setText(getContext().getString(R.string.heart_rate) + " " + heartPercent + "%");
    }

    // 获取当前使用的图表
    private Object getCurrentChart() {
        // Returns the chart field typed as Object; setData casts it back.
        return chart;
    }

    // 更新限制标签位置
    public final void updateLimitLabel() {
        try {
            // A negative limit removes the label and turns the left Y labels back on.
            if (limitValue < 0) {
                // 如果没有有效的限制值，移除标签
                if (limitLabel != null) {
                    chartContainer.removeView(limitLabel);
                    limitLabel = null;
                }
                
                // 确保左侧Y轴标签正常显示
                if (chart != null) {
                    chart.getAxisLeft().setDrawLabels(true);
                    chart.invalidate();
                }
                return;
            }
            
            // 如果标签已存在，先移除
            if (limitLabel != null) {
                // An existing label is removed first, so the container never holds more than one.
                chartContainer.removeView(limitLabel);
                limitLabel = null;
            }
            
            // 创建标签，确保做好异常处理
            TextView label = new TextView(getContext());
            label.setText(getContext().getString(R.string.limit));
            label.setTextSize(11.0f);
            label.setTextColor(Color.parseColor("#3AD987"));
            label.setTypeface(Typeface.createFromAsset(
                    getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
            
            // 创建布局参数
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
            );
            
            // 确保chart不为null再计算位置
            if (chart != null) {
                // 计算限制线在Y轴上的位置
                MPPointD pos = chart.getTransformer(YAxis.AxisDependency.LEFT)
                        .getPixelForValues(0f, limitValue);
                
                // getPixelForValues maps (0, limitValue) to pixels and only its y is used. The top
                // margin adds that y to the chart's x position, subtracts half the text size to
                // centre the text on the line, and then subtracts e.c(5).
                float chartPaddingTop = chart.getX();
                float chartWidth = chart.getWidth();
                String text = getContext().getString(R.string.limit);

                float textWidth = label.getPaint().measureText(text);

                // 放在Y轴左侧
                params.leftMargin = 0;
                params.topMargin = (int) (chartPaddingTop + pos.y - label.getTextSize() / 2) - e.c(5);

                // 添加到容器中
                chartContainer.addView(label, params);
                limitLabel = label;
                
                // 隐藏左侧Y轴对应位置的标签
                updateYAxisFormatter();
            }
        } catch (Exception e) {
            // 发生异常时不影响其他功能
            if (limitLabel != null) {
                // Any failure removes a label that may have been added, and leaves the rest of the
                // view as it was.
                chartContainer.removeView(limitLabel);
                limitLabel = null;
            }
        }
    }
}
