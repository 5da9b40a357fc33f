/*
 * Draws a candlestick chart with one candle per day, spanning that day's sleep start hour to its
 * end hour, and adds dashed lines at the average start and end hours. The constructors call
 * initView, which looks up the header, rating label, chart container and highlight line, creates
 * the empty-state text, and then calls rebuildChart. rebuildChart replaces the chart and
 * configures it through setupCandleChart. setData(Tag) either shows the empty state or converts
 * the timestamp arrays into hours after midnight using dayStarts through hoursSinceDayStart, then
 * hands the candles to renderCandles and adds the average limit lines. Because setChartMode
 * rebuilds an empty chart, setData has to be called again after a mode change.
 */
package com.smarthome.trend.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.Tag;
import app.sleep.AxisLabelFormatter;
import app.sleep.ClickHandler;
import app.weltelin.FilteredYAxisRenderer;
import app.test.oqc.TouchHandler;
import app.update.CalendarUtils;

import highlight.ChartHighlightController;

import com.bumptech.glide.e;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointD;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.a_2;
import com.smarthome.detail.signs.HighlightLineView;
import com.smarthome.view.chart.LeftYAxisLabelCandleStickChart;
import com.welvetra.view.CustomTextView;

import java.util.ArrayList;
import java.util.Calendar;

import trend.chart.axis.ChartActionListener;
import trend.chart.axis.ChartMode;
import trend.chart.axis.IndexAxisFormatter;
import trend.chart.axis.SleepRegularityAxisFormatter;

public class SleepRegularityChartView extends LinearLayout {
    public CustomTextView emptyView;
    public static final int DEFAULT_POSITION = 0;
    
    public TextView headerView;
    public FrameLayout chartContainer;

    /**
     * Replaced with a new instance on every rebuildChart; every method reads this field, so they
     * always act on the chart that is currently attached.
     */
    public LeftYAxisLabelCandleStickChart chart;
    public HighlightLineView highlightLine;
    /**
     * Created again inside setupCandleChart on each rebuild, bound to the chart that was just
     * built.
     */
    public ChartHighlightController chartHelper;
    /**
     * Both averages are in hours relative to the midnight taken from dayStarts, so a start can be
     * negative (the evening before); -1 is the value used when no day has both timestamps.
     */
    public float averageStart = -1;  // 平均开始时间
    public float averageEnd = -1;    // 平均结束时间
    /**
     * primaryLabel and secondaryLabel hold the last TextView that addValueLabel created for its
     * isPrimary true or false case.
     */
    public TextView primaryLabel;
    public TextView secondaryLabel;
    
    // 用于存储每天的开始和结束时间（时间戳）
    public long[] startTimes;
    /**
     * setData assigns tag.ends to both endTimes and dayStarts, so each day's midnight base is the
     * midnight of the day containing its end timestamp.
     */
    public long[] endTimes;
    // 用于计算每天0点的时间戳
    public long[] dayStarts;
    
    // 评价字段（“较差”、“优秀”等）
    public TextView ratingLabel;

    /**
     * Read only by setData's empty-data branch to size the month axis; setting it does not redraw
     * anything.
     */
    public Calendar currentMonth;
    /**
     * Read by setupCandleChart, renderCandles and setData to choose the axis range, the formatter
     * and the candle spacing.
     */
    public ChartMode chartMode = ChartMode.WEEK;

    // 构造函数
    public SleepRegularityChartView(Context context) {
        super(context);
        initView(context);
    }

    public SleepRegularityChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    
    public SleepRegularityChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    // 将小时转换为时间（格式：HH:mm）
    public static String formatHourOfDay(float hours) {
        // 处理小于0的小时值
        if (hours < 0) {
            // Only one day is added, so inputs from -24 up to 24 end up in 00:00–23:59; for
            // example, -1.5 becomes 22.5, which formats as "22:30".
            hours += 24;
        }
        
        // 取整数部分作为小时
        int hour = (int) hours;
        
        // 计算小数部分并转换为分钟
        float fraction = hours - hour;
        int minutes = Math.round(fraction * 60);
        
        // 处理边界情况：60分钟转为小时
        if (minutes == 60) {
            hour++;
            minutes = 0;
        }
        
        // 确保小时在0-23范围内
        if (hour >= 24) {
            hour -= 24;
        }
        
        return String.format("%02d:%02d", hour, minutes);
    }

    // 获取当前图表实例（统一返回候选的CandleStick图表）
    private Object getCurrentChart() {
        // Returned as Object, which is why setData checks the type before casting.
        return chart;
    }

    private void setupCandleChart(LeftYAxisLabelCandleStickChart candleChart) {
        // 设置基本属性
        candleChart.getDescription().setEnabled(false);
        candleChart.setDrawGridBackground(false);
        
        // 设置触摸与缩放
        candleChart.setTouchEnabled(true);      // 启用触摸
        candleChart.setPinchZoom(false);        // 禁用缩放
        candleChart.setScaleEnabled(false); // 禁用缩放
        candleChart.setDoubleTapToZoomEnabled(false); // 禁用双击缩放
        

        // 设置图例
        Legend legend = candleChart.getLegend();
        legend.setEnabled(false);

        // 设置X轴
        XAxis xAxis = candleChart.getXAxis();
        a_2.z(
                xAxis,
                XAxis.XAxisPosition.BOTTOM,
                false,
                1.0f,
                true
        );
        xAxis.setDrawAxisLine(true); // 启用X轴线

        // 设置X轴标签颜色
        xAxis.setTextColor(Color.parseColor("#5A5A5A")); // 设置为 #5A5A5A
        xAxis.setTextSize(11f); // 设置字体大小为11sp
        // 设置字体
        xAxis.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
        // 周模式下使用7天，左右各留白0.5个单位
        if (chartMode == ChartMode.WEEK) {
            // Seven slots centred on x = 0..6 with half a unit of margin on each side, so the
            // first and last candles are not clipped at the edges. Other modes get their X range
            // in setData.
            xAxis.setAxisMinimum(-0.5f);
            xAxis.setAxisMaximum(6.5f);
        }
        // 设置X轴标签格式化器
        xAxis.setValueFormatter(new SleepRegularityAxisFormatter(this));
        
        // 设置左侧Y轴
        YAxis leftAxis = candleChart.getAxisLeft();
        // With the axis inverted below, 0 h is at the top and later hours lie further down.
        // renderCandles later replaces these bounds with the range of the data.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(24f);
        leftAxis.setLabelCount(6, true); // 固定显示6个Y轴标签
        leftAxis.setTextColor(Color.parseColor("#5A5A5A"));
        leftAxis.setTextSize(11f);
        leftAxis.setDrawLabels(false); // 隐藏左侧Y轴标签
        leftAxis.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
        leftAxis.setDrawAxisLine(false); // 隐藏Y轴线
        leftAxis.setDrawGridLines(false); // 关闭网格线
        leftAxis.setGridColor(Color.parseColor("#2B2B2B")); // 设置网格线颜色
        leftAxis.setGridLineWidth(e.b(0.5f)); // 设置网格线宽度

        leftAxis.setXOffset(0f);
        leftAxis.setYOffset(0f);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART); // 设置Y轴标签在图表外侧
        leftAxis.setInverted(true); // 反转Y轴，使0点在上方
        
        // 限制线绘制在数据后面
        leftAxis.setDrawLimitLinesBehindData(true);
        // The replacement left-axis renderer gets this chart's viewport handler, left axis and
        // left transformer, so it shares the coordinate mapping that the candles use.
        candleChart.setRendererLeftYAxis(new FilteredYAxisRenderer(
                candleChart.getViewPortHandler(),
                leftAxis,
                candleChart.getTransformer(YAxis.AxisDependency.LEFT))
        );

        // 设置右侧Y轴
        YAxis rightAxis = candleChart.getAxisRight();
        rightAxis.setEnabled(false); // 隐藏右侧Y轴
        // 设置图表偏移
        candleChart.extraLeftOffset = 36f;  // 左侧偏移
        candleChart.extraRightOffset = 10f; // 右侧偏移
        candleChart.extraBottomOffset = 20f; // 底部偏移
        candleChart.calculateOffsets();

        // 设置高亮线和触摸事件
        chartHelper = new ChartHighlightController(
                candleChart,
                findViewById(2131362890),
                2131362892,
                "",
                true,
                highlightLine, // 使用统一的高亮线
                20,
                new ChartActionListener(this),
                new ChartActionListener(this),
                null
        );

        // highlightLine must already be non-null here: the controller above and this listener both
        // take it, which is why initView finds it before calling rebuildChart.
        highlightLine.setOnTouchListener(new TouchHandler(candleChart, 2));
    }
    
    /**
     * 在图表上添加Y值标签
     */
    public final void addValueLabel(float value, String text, int color, boolean isPrimary) {
        // Labels are positioned with the chart's transformer, so this does nothing until
        // rebuildChart has created a chart.
        LeftYAxisLabelCandleStickChart currentChart = chart;
        if (currentChart == null) return;
        
        // Each call adds a new TextView to chartContainer.
        TextView label = new TextView(getContext());
        label.setText(text);
        label.setTextSize(11f);
        label.setTextColor(color);
        // 设置字体
        label.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
        
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        );
        
        // 获取数值在图表上的像素位置（使用左侧Y轴变换器）
        MPPointD pixel = currentChart.getTransformer(YAxis.AxisDependency.LEFT)
            .getPixelForValues(0, value);
        
        // 相对于chartContainer的X坐标（相对于整个图表的位置）
        float x = currentChart.getX();
        currentChart.getWidth();
        label.getPaint().measureText(text);
        params.leftMargin = 0;
        // The vertical position adds the chart view's x to the pixel y of the value on the left
        // axis, subtracts half the text size so the text is centred on that y, and then subtracts
        // e.c(5); the horizontal margin stays 0.
        params.topMargin = (int)(x + pixel.y - label.getTextSize()/2) - e.c(5);
        // 添加到容器
        chartContainer.addView(label, params);
        
        // 保存引用
        if (isPrimary) {
            primaryLabel = label;
        } else {
            secondaryLabel = label;
        }
        
        // 回收 MPPointD
        MPPointD.recycleInstance(pixel);
    }

    public final float hoursSinceDayStart(int index, long epochMs) {
        // 需要检查 index 是否在 dayStarts 的范围内
        if (dayStarts == null || index < 0 || index >= dayStarts.length) {
            return 0f;
        }
        Calendar day0 = CalendarUtils.getCalendar();
        day0.setTimeInMillis(dayStarts[index]);
        // Truncating to midnight lets dayStarts hold any time on the reference day.
        day0.set(Calendar.HOUR_OF_DAY, 0);
        day0.set(Calendar.MINUTE, 0);
        day0.set(Calendar.SECOND, 0);
        day0.set(Calendar.MILLISECOND, 0);
        // The millisecond difference is divided by 3,600,000 to give hours. If the reference
        // midnight is day D, a timestamp at 23:30 on D-1 gives -0.5, 07:00 on D gives 7.0, and
        // 01:00 on D+1 gives 25.0.
        return (epochMs - day0.getTimeInMillis()) / 3_600_000f;
    }

    public final void initView(Context context) {
        // 设置布局方向
        setOrientation(LinearLayout.VERTICAL);

        // 加载布局
        LayoutInflater.from(context).inflate(2131558731, this, true);
        // These lookups must come before rebuildChart at the end of this method, because
        // rebuildChart reads chartContainer and setupCandleChart reads highlightLine.
        headerView = findViewById(2131363352);
        ratingLabel = findViewById(2131363311);
        chartContainer = findViewById(2131362084);
        highlightLine = findViewById(2131362308);

        // Created in code and added to chartContainer by rebuildChart. It stays hidden until
        // setData receives null.
        emptyView = new CustomTextView(context);
        emptyView.setId(2131363221);

        // 创建布局参数：设置宽度和高度为 wrap_content，并在父布局中居中
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
        );
        emptyView.setLayoutParams(params);

        // 设置文本
        emptyView.setText(context.getResources().getString(2131952392));
        emptyView.setTextColor(context.getResources().getColor(2131099821));
        emptyView.setTextSize(14); // 字体大小
        emptyView.setVisibility(GONE);


        // Guarded because the inflated layout might not contain the header, or it might not have a
        // parent yet.
        if (headerView != null && headerView.getParent() != null) {
            // 添加点击跳转逻辑
            ((View) headerView.getParent()).setOnClickListener(new ClickHandler(this, 13));
        }

        // 初始化图表
        rebuildChart();
    }
    
    /**
     * entries must be indexed by day, and dayStartArray[i] is the reference time for entries[i];
     * min and max become the Y range.
     */
    public final void renderCandles(ArrayList<CandleEntry> entries, long[] dayStartArray, float min, float max) {
        LeftYAxisLabelCandleStickChart candleChart = chart;
        if (candleChart == null) return;
        
        // 创建数据集
        CandleDataSet set = new CandleDataSet(entries, "Sleep Regularity");
        
        // 配置蜡烛图样式
        set.setDrawValues(false);  // 不显示值标签
        
        // 设置蜡烛条上的阴影颜色和宽度
        set.setShadowColor(Color.TRANSPARENT);  // 无阴影
        set.setShadowWidth(0f);
        
        // 根据模式设置条形间距
        if (chartMode == ChartMode.WEEK) {
            // 周模式：添加条形间距，让条形之间有间隔
            set.setBarSpace(0.3f);  // 适中的条形间距，让周模式的条形明显变纤细
        } else {
            // 月和年模式
            set.setBarSpace(0.2f);  // 适中的条形间距
        }
        
        // 设置颜色
        ArrayList<Integer> colors = new ArrayList<>();
        // 获取"今天"的0点时间戳
        Calendar todayStart = Calendar.getInstance();
        // Today's midnight in the default time zone; each day is compared against this value after
        // being truncated the same way.
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);
        
        for (int i = 0; i < entries.size(); i++) {
            // 检查这一天是否是"今天"
            boolean isToday = false;
            // An entry with no matching dayStartArray element is never treated as today and gets
            // the darker colour.
            if (dayStartArray != null && i < dayStartArray.length) {
                Calendar dayCal = Calendar.getInstance();
                dayCal.setTimeInMillis(dayStartArray[i]);
                dayCal.set(Calendar.HOUR_OF_DAY, 0);
                dayCal.set(Calendar.MINUTE, 0);
                dayCal.set(Calendar.SECOND, 0);
                dayCal.set(Calendar.MILLISECOND, 0);
                isToday = dayCal.getTimeInMillis() == todayStart.getTimeInMillis();
            }
            
            if (isToday) {
                // 今天：高亮蓝色
                colors.add(Color.parseColor("#36A6FF"));
            } else {
                // 其他天：深蓝色
                colors.add(Color.parseColor("#004D8A"));
            }
        }
        // One colour per entry in index order, so colour i belongs to the candle at x = i.
        set.setColors(colors);
        
        // 设置填充色和模式
        set.setIncreasingColor(ColorTemplate.COLOR_NONE);
        // With the increasing, decreasing and neutral colours all set to COLOR_NONE, the library's
        // candle renderer falls back to the per-entry colours from setColors, so only the
        // today/other-day colouring is visible.
        set.setDecreasingColor(ColorTemplate.COLOR_NONE);
        set.setNeutralColor(ColorTemplate.COLOR_NONE);
        
        // Both paint styles are FILL, so a candle is filled whether its end hour is above or below
        // its start hour.
        set.setDecreasingPaintStyle(Paint.Style.FILL);
        set.setIncreasingPaintStyle(Paint.Style.FILL);
        set.setDrawHorizontalHighlightIndicator(false);
        set.setDrawVerticalHighlightIndicator(false);
        
        CandleData cd = new CandleData(set);
        candleChart.setData(cd);
        // 应用Y轴范围
        YAxis left = candleChart.getAxisLeft();
        // Replaces the 0–24 range from setupCandleChart with the range of the data; the axis is
        // still inverted, so the earliest hour is at the top.
        left.setAxisMinimum(min);
        left.setAxisMaximum(max);
        // Old average lines are cleared here; setData adds new ones after this method returns.
        left.removeAllLimitLines();
        // 刷新图表
        candleChart.invalidate();

        entries.size();
        // 布局完成后的回调
        candleChart.getViewTreeObserver().addOnGlobalLayoutListener(
            new androidx.appcompat.view.menu.d_2(this, 5)
        );
    }

    public final void rebuildChart() {
        // 保存并移除高亮线
        HighlightLineView savedHighlightLine = null;
        // The highlight line is found by type because removeAllViews below would otherwise drop
        // it.
        if (chartContainer.getChildCount() > 0) {
            for (int i = 0; i < chartContainer.getChildCount(); i++) {
                View child = chartContainer.getChildAt(i);
                if (child instanceof HighlightLineView) {
                    savedHighlightLine = (HighlightLineView) child;
                    break;
                }
            }
        }
        
        // Clearing the container also detaches emptyView, so it can be added again at the end
        // without the error Android raises for a child that already has a parent.
        chartContainer.removeAllViews();
        // 重建为 CandleStick 图表
        chart = new LeftYAxisLabelCandleStickChart(getContext());
        chartContainer.addView(chart);
        // The chart is configured after it has been attached, so getContext and the font assets
        // used in setup resolve through the view hierarchy.
        setupCandleChart(chart);
        
        // 重新添加高亮线在图表之上
        if (savedHighlightLine != null) {
            // Added after the chart, so within the FrameLayout it is drawn on top of the chart and
            // gets touches first.
            chartContainer.addView(savedHighlightLine);
        } else {
            // Runs when the container held no HighlightLineView. setupCandleChart has already used
            // the previous highlightLine by then.
            highlightLine = new HighlightLineView(getContext());
            chartContainer.addView(highlightLine);
        }

        // 添加空视图到图表容器
        chartContainer.addView(emptyView);
    }

    // Getters and Setters
    public ChartMode getChartMode() { return chartMode; }
    /**
     * The rebuild gives an empty chart with the axis setup for the new mode; setData must be
     * called again to show data.
     */
    public void setChartMode(ChartMode mode) { this.chartMode = mode; rebuildChart(); }
    /**
     * Does not rebuild; the new month is only used the next time setData is called with null.
     */
    public void setCurrentMonth(Calendar date) { this.currentMonth = date; }
    /**
     * Null shows the empty state. Otherwise this method sets the rating badge, computes the
     * averages, builds the candles and draws the average lines.
     */
    public void setData(Tag tag) {
        if (tag == null) {
            // 没有数据：隐藏标签，显示空视图并刷新图表
            if (ratingLabel != null) ratingLabel.setVisibility(GONE);
            // 刷新空图表
            Object cur = getCurrentChart();
            // Only a candlestick chart is configured; if chart is null, this branch just hides the
            // rating.
            if (cur != null && (cur instanceof LeftYAxisLabelCandleStickChart)) {
                LeftYAxisLabelCandleStickChart lc = (LeftYAxisLabelCandleStickChart) cur;
                if (lc.getData() == null) {
                    lc.setData(new CandleData());
                }
                XAxis x = lc.getXAxis();
                a_2.z(
                        x,
                        XAxis.XAxisPosition.BOTTOM,
                        false,
                        1.0f,
                        true
                );
                x.setDrawAxisLine(true); // 启用X轴线

                x.setTextColor(Color.parseColor("#5A5A5A")); // 设置为 #5A5A5A
                x.setTextSize(11f); // 设置字体大小为11sp
                // 设置字体
                x.setTypeface(android.graphics.Typeface.createFromAsset(getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
                // 周模式：左右留白0.5
                if (chartMode == ChartMode.WEEK) {
                    // Week mode matches the seven-slot range from setupCandleChart but uses a
                    // different label formatter.
                    x.setAxisMinimum(-0.5f);
                    x.setAxisMaximum(6.5f);
                    x.setValueFormatter(new AxisLabelFormatter(SleepRegularityChartView.this));
                } else {
                    // 月/年：左右也留白0.5
                    java.util.Calendar cal = currentMonth != null ? currentMonth : CalendarUtils.getCalendar();
                    // Month and year use one slot per day of the month; a 30-day month gives an X
                    // range of -0.5 to 29.5, labelled by IndexAxisFormatter(daysInMonth, 4).
                    int daysInMonth = cal.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
                    x.setAxisMinimum(-0.5f);
                    x.setAxisMaximum(daysInMonth - 0.5f);
                    x.setValueFormatter(new IndexAxisFormatter(daysInMonth, 4));
                }
                // 设置"暂无数据"文本颜色
                lc.setNoDataText(getContext().getString(2131951850));
                lc.setNoDataTextColor(Color.parseColor("#898989"));
                // 显示空视图
                if(emptyView != null) emptyView.setVisibility(VISIBLE);
                lc.invalidate();
                // Returns before the averages and limit lines, so their previous values are left
                // as they were.
                return;
            }
            return;
        } else {
            // 有数据：隐藏空视图并显示标签
            if(emptyView != null) emptyView.setVisibility(GONE);
            if (ratingLabel != null) ratingLabel.setVisibility(VISIBLE);
            // 根据评价设置文本和颜色
            if (tag.name != null) {
                String displayText = tag.name;
                int textColor;
                int bgColor;
                // Four rating names are mapped to localized text and colours. Any other name is
                // shown as it is, with the green colours.
                switch (tag.name) {
                    case "糟糕":
                        displayText = getContext().getString(2131952636);
                        // 糟糕: 主颜色 E81037 背景 1AE81037
                        textColor = Color.parseColor("#E81037");
                        bgColor = Color.parseColor("#1aE81037");
                        break;
                    case "优秀":
                        displayText = getContext().getString(2131952639);
                        // 优秀: 主色 09DC70, 背景 1A09DC70
                        textColor = Color.parseColor("#09DC70");
                        bgColor = Color.parseColor("#1a09DC70");
                        break;
                    case "良好":
                        displayText = getContext().getString(2131952640);
                        textColor = Color.parseColor("#09DC70");
                        bgColor = Color.parseColor("#1a09DC70");
                        break;
                    case "较差":
                        displayText = getContext().getString(2131952641);
                        textColor = Color.parseColor("#FF8C00");
                        bgColor = Color.parseColor("#1aFF8C00");
                        break;
                    default:
                        textColor = Color.parseColor("#09DC70");
                        bgColor = Color.parseColor("#1a09DC70");
                        break;
                }
                // 为标签设置圆角背景
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.RECTANGLE);
                // The badge background is a rounded rectangle whose fill is the translucent
                // version of the text colour chosen above.
                drawable.setCornerRadius(e.c(9));
                drawable.setColor(bgColor);
                // 设置文本与内边距
                ratingLabel.setText(displayText);
                ratingLabel.setBackground(drawable);
                ratingLabel.setPadding(e.c(6), e.c(0), e.c(6), e.c(0));
                ratingLabel.setTextColor(textColor);
            }
        }

        // 保存数据
        startTimes = tag.starts;
        // The midnight base for every day comes from tag.ends, and hoursSinceDayStart reads it
        // from dayStarts.
        dayStarts = tag.ends;
        endTimes = tag.ends;
        // 计算每天开始和结束时间的平均值
        if (startTimes != null && endTimes != null && startTimes.length != 0 && endTimes.length != 0) {
            // A zero in either array marks a day with no record; such days are left out of both
            // averages.
            float startSum = 0;
            float endSum = 0;
            int validDays = 0;

            for (int i = 0; i < startTimes.length; i++) {
                // For example, a start at 23:00 the evening before and an end at 07:00 give -1.0
                // and 7.0; with a second day of -0.5 and 6.5, the averages are -0.75 and 6.75.
                if (startTimes[i] != 0 && endTimes[i] != 0) {
                    float startHour = hoursSinceDayStart(i, startTimes[i]);
                    float endHour   = hoursSinceDayStart(i, endTimes[i]);

                    startSum += startHour;
                    endSum += endHour;
                    validDays++;
                }
            }

            // validDays counts the days that passed the filter, so the division never runs with
            // zero days.
            if (validDays > 0) {
                averageStart = startSum / validDays;
                averageEnd = endSum / validDays;

                // 格式化平均开始时间和结束时间
                formatHourOfDay(averageStart);
                formatHourOfDay(averageEnd);
            } else {
                // -1 is the value used when no day has both timestamps.
                averageStart = -1.0f;
                averageEnd = -1.0f;
            }
        } else {
            averageStart = -1.0f;
            averageEnd = -1.0f;
        }

        ArrayList<CandleEntry> entries = new ArrayList<>();
        // minY tracks the smallest start hour and maxY the largest end hour seen; together they
        // set the axis range.
        float minY = Float.MAX_VALUE;
        float maxY = Float.MIN_VALUE;
        // 构造K线数据
        if (tag.ends != null && tag.ends.length > 0) {
            // Candles are built only when both arrays are non-empty and the same length, so index
            // i means the same day in both.
            if (tag.starts != null && tag.starts.length != 0 && tag.ends.length != 0 && tag.ends.length == tag.starts.length) {
                dayStarts = tag.ends;
                for (int i = 0; i < tag.starts.length; i++) {
                    // Missing days still get an entry at x = i, made of NaN values, so every later
                    // candle stays at its own day index.
                    if (tag.starts[i] != 0 && tag.ends[i] != 0) {
                        // 在各自"当天0点"基准上计算小时数
                        float startHour = hoursSinceDayStart(i, tag.starts[i]);
                        float endHour = hoursSinceDayStart(i, tag.ends[i]);
                        
                        long originalStart = tag.starts[i];
                        long originalEnd = tag.ends[i];
                        // Using the earlier example, starts of -1.0 and -0.5 and ends of 7.0 and
                        // 6.5 give an axis from floor(-1.0) = -1 to ceil(7.0) = 7.
                        minY = Math.min(minY, startHour);
                        maxY = Math.max(maxY, endHour);
                        // The arguments are x, high, low, open and close: the candle spans from
                        // startHour to endHour, and it opens at the start and closes at the end.
                        entries.add(new CandleEntry(i, endHour, startHour, startHour, endHour));
                    } else {
                        entries.add(new CandleEntry(i, Float.NaN, Float.NaN, Float.NaN, Float.NaN));
                    }
                }
                // 以 ends 作为每天的基准时间渲染
                renderCandles(entries, tag.ends, (float) Math.floor(minY), (float) Math.ceil(maxY));
            }
        } else if (tag.starts != null && tag.ends != null && tag.starts.length != 0 && tag.ends.length != 0) {
            for (int i = 0; i < tag.starts.length; i++) {
                if (tag.starts[i] != 0 && tag.ends[i] != 0) {
                    float start = hoursSinceDayStart(i, tag.starts[i]);
                    float end = hoursSinceDayStart(i, tag.ends[i]);
                    minY = Math.min(minY, start);
                    maxY = Math.max(maxY, end);
                    entries.add(new CandleEntry(i, end, start, start, end));
                } else {
                    entries.add(new CandleEntry(i, Float.NaN, Float.NaN, Float.NaN, Float.NaN));
                }
            }
            renderCandles(entries, tag.ends, (float) Math.floor(minY), (float) Math.ceil(maxY));
        }
        
        // 更新统计线（在图表创建和数据加载之后）
        if (chart != null) {
            YAxis leftAxis = chart.getAxisLeft();
            // Old lines are removed first so repeated setData calls do not stack average lines.
            leftAxis.removeAllLimitLines();
            
            // 添加平均开始时间限制线（支持负数时间表示前一天）
            if (averageStart >= -24 && averageStart <= 24) {
                // The start line accepts values from -24 to 24 because an average start can fall
                // on the previous evening; the end line below requires 0 to 24.
                LimitLine startLine = new LimitLine(averageStart);
                startLine.setLineWidth(2f);
                startLine.setLineColor(Color.parseColor("#2B2B2B"));

                // 设置虚线样式：实线长度4dp，间隔4dp
                float dashLength = e.b(4f);
                float gapLength = e.b(4f);
                startLine.enableDashedLine(dashLength, gapLength, 0f);

                leftAxis.addLimitLine(startLine);
            }
            
            // 添加平均结束时间限制线
            if (averageEnd >= 0 && averageEnd <= 24) {
                LimitLine endLine = new LimitLine(averageEnd);
                endLine.setLineWidth(2f);
                endLine.setLineColor(Color.parseColor("#2B2B2B"));

                // 设置虚线样式：实线长度4dp，间隔4dp
                float dashLength = e.b(4f);
                float gapLength = e.b(4f);
                endLine.enableDashedLine(dashLength, gapLength, 0f);

                // renderCandles has already invalidated the chart before these lines were added,
                // so the invalidate that follows is needed to draw them.
                leftAxis.addLimitLine(endLine);
            }

            // 刷新图表以应用限制线
            chart.invalidate();
        }
    }
}
