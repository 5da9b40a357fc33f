/*
 * Draws a summary bar chart of three side-by-side groups (start, end and duration), each showing a
 * current bar next to a previous bar, a centred label, the current value and a coloured change
 * badge with an arrow. Callers hand it a Range through setData, which stores the value and
 * invalidates; onDraw then reads that shared field. A null Range draws grey "--" placeholders and
 * a centred no-data message instead. initPaints runs from every constructor and sets the paints,
 * text sizes and chart height that onMeasure and onDraw rely on. The arrow bitmaps are recycled on
 * detach and decoded again on attach.
 */
package com.smarthome.trend.chart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import app.model.Range;

// 趋势汇总柱形图
public class TrendSummaryChartView extends View {
    /**
     * When null, onDraw draws placeholders; otherwise its start/end fields feed the first two
     * groups and its startKey/endKey strings feed the duration group.
     */
    public Range data;

    /**
     * labelPaint is shared by every text draw and has its size and colour changed mid-draw, so
     * each draw step sets it again before use.
     */
    public Paint titlePaint, labelPaint, barPaint, valuePaint, badgePaint;

    // 箭头图标的Bitmap
    public Bitmap upArrowBitmap;
    /**
     * Either bitmap may be null after detach or a failed decode, in which case the badge is drawn
     * without an arrow.
     */
    public Bitmap downArrowBitmap;

    // 设置值，控制图表元素间距和大小
    public float topMargin;
    /**
     * Set in initPaints from 14sp; drawing code restores labelPaint to this size after using 12sp
     * for change text.
     */
    public float labelTextSize;
    public float valueTextSize;
    /**
     * It is 80dp, the full height a bar reaches when its value equals the base passed to
     * drawTrendBar.
     */
    public float chartTop; // 柱形区域高度

    public TrendSummaryChartView(Context context) {
        super(context);
        initPaints();
    }

    public TrendSummaryChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public TrendSummaryChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    /**
     * 时间格式化方法
     */
    public static String formatHours(float hours) {
        // Zero and negative hours both give "0h".
        if (hours <= 0) return "0h";
        int h = (int) hours;
        // The fraction becomes whole minutes, e.g. 1.5 gives h = 1, m = 30 and the result "1h30m";
        // 2.0 gives "2h".
        int m = Math.round((hours - h) * 60);
        if (m == 0) return h + "h";
        return h + "h" + m + "m";
    }

    /**
     * 解析时间字符串
     */
    public static float parseHours(String s) {
        if (s == null || s.isEmpty()) return 0;
        try {
            // Trace for "1h30m": "h" becomes ":" giving "1:30m", "m" is removed giving "1:30", and
            // the split yields 1 and 30, so 1 + 30/60 = 1.5.
            if (s.contains("h") && s.contains("m")) {
                String[] parts = s.replace("h", ":").replace("m", "").split(":");
                float h = Float.parseFloat(parts[0]);
                float m = parts.length > 1 ? Float.parseFloat(parts[1]) : 0;
                return h + m / 60f;
            } else if (s.contains("h")) {
                // A string like "2h" parses to 2; a string with no "h" at all, or one that fails
                // to parse, falls through and returns 0.
                return Float.parseFloat(s.replace("h", ""));
            }
        } catch (Exception e) { e.printStackTrace(); }
        return 0;
    }

    // dp 转像素
    public final float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public final void initPaints() {
        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG); barPaint.setColor(0xFFFF8C00);
        barPaint.setStyle(Paint.Style.FILL);
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG); labelPaint.setColor(0xFFFFFFFF);
        // Called from the constructors, so spToPx and dpToPx must work as soon as super has run;
        // getResources is available then.
        titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG); titlePaint.setColor(0xFFFFFFFF); titlePaint.setTextSize(spToPx(14)); titlePaint.setFakeBoldText(true);
        badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG); badgePaint.setColor(0xFF192E23);
        badgePaint.setStyle(Paint.Style.FILL);
        valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG); valuePaint.setColor(0xFFFFFFFF); valuePaint.setTextSize(valueTextSize);

        // 设置字体
        try {
            Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.avertabold);
            if (typeface != null) valuePaint.setTypeface(typeface);
            else valuePaint.setTypeface(Typeface.DEFAULT_BOLD);
        } catch (Exception e) {
            e.getMessage();
            valuePaint.setTypeface(Typeface.DEFAULT_BOLD);
        }

        // 初始化箭头Bitmap
        try {
            upArrowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.arrow_up_icon);
            downArrowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.arrow_down_icon);
        } catch (Exception e) {
            e.getMessage();
        }

        // 初始化像素设置
        float summaryBarWidth = dpToPx(25);
        float summaryBarGap = dpToPx(26);

        // Also drives the measured height in onMeasure and the vertical position of every label
        // and value.
        chartTop = dpToPx(80);

        float arrowHardSize = dpToPx(45);
        float labelTextSizeSp = 14;  // 标签文本大小
        float valueTextSizeSp = 18; // 数值文本大小
        topMargin = dpToPx(15); // 顶部边距

        // 设置值大小
        labelTextSize = spToPx(labelTextSizeSp);
        valueTextSize = spToPx(valueTextSizeSp);

        labelPaint.setTextSize(labelTextSize);
        valuePaint.setTextSize(valueTextSize);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height is fixed and ignores the height spec: 15dp top margin + 80dp bars + 67dp for
        // label, value and badge, about 162dp.
        int height = (int) (topMargin + chartTop + dpToPx(67));
        setMeasuredDimension(width, height);
    }

    @Override
    public final void onDraw(Canvas c) {
        super.onDraw(c);
        float top = topMargin; // 顶部距离，控制上下边距

        // 自适应间距计算
        float totalWidth = getWidth() - dpToPx(0); // 图表总宽度
        // The units add up to 320dp: 25 left margin, three groups of 52 (two 26dp bars each), gaps
        // of 45 and 56, and 38 on the right.
        float totalUnits = dpToPx(25) + dpToPx(52) + dpToPx(45) + dpToPx(52) + dpToPx(56) + dpToPx(52) + dpToPx(38);

        // Scaling every horizontal distance by the same factor makes the 320dp layout fill the
        // actual width; at exactly 320dp wide the scale is 1 and left = 25dp, barWidth = 26dp.
        float scale = totalWidth / totalUnits; // 动态缩放比例

        float left = dpToPx(25) * scale; // 最左侧的空白
        float barWidth = dpToPx(26) * scale;
        float summaryGap = dpToPx(45) * scale;
        float durationGap = dpToPx(56) * scale;

        if (data == null) {
            // 无数据时的空柱形图
            float newLeft = drawEmptyBar(c, left, top, barWidth, chartTop, getContext().getString(R.string.start_work)) + summaryGap;
            newLeft = drawEmptyBar(c, newLeft, top, barWidth, chartTop, getContext().getString(R.string.end_work)) + durationGap;
            drawEmptyBar(c, newLeft, top, barWidth, chartTop, getContext().getString(R.string.duration));

            // 显示无数据信息
            String noDataText = getResources().getString(R.string.txt_no_data);
            float centerX = getWidth() / 2f;
            // Centres the message over the bar area by leaving out the 67dp label strip; with a
            // 162dp height, 15 + (162 - 67 - 15)/2 = 55dp.
            float centerY = top + (getHeight() - dpToPx(67) - top) / 2f;

            labelPaint.setTextSize(spToPx(14));
            labelPaint.setColor(0xFF898989); // 灰色

            float textWidth = labelPaint.measureText(noDataText);
            // Adding half the text size and subtracting descent puts the text's visual middle near
            // centerY rather than its baseline.
            c.drawText(noDataText, centerX - textWidth / 2f, centerY + labelPaint.getTextSize() / 2f - labelPaint.descent(), labelPaint);
        } else {
            // 第一组柱形
            float newLeft = left;
            // Start and end groups use a fixed base of 100, so values are treated as percentages
            // of the chart height.
            newLeft = drawTrendBar(c, newLeft, top, barWidth, chartTop, getContext().getString(R.string.start_work), data.startRow, data.startCol, 100f, true, false);
            newLeft += summaryGap;

            // 第二组柱形
            newLeft = drawTrendBar(c, newLeft, top, barWidth, chartTop, getContext().getString(R.string.end_work), data.endRow, data.endCol, 100f, false, false);
            newLeft += durationGap;

            // 时长柱形图
            float startTime = parseHours(data.startKey);
            float endTime = parseHours(data.endKey);
            float max = Math.max(startTime, endTime);
            // The duration group's base is the larger of the two hour values but never under 9,
            // e.g. 3h and 4h are drawn at 3/9 and 4/9 of 80dp.
            float minRightColunm = 9.0f;
            max = Math.max(max, minRightColunm);
            // Start hours are passed as the current value and end hours as the previous value, so
            // the badge compares those two.
            drawTrendBar(c, newLeft, top, barWidth, chartTop, getContext().getString(R.string.duration), startTime, endTime, max, false, true);
        }
    }

    // 绘制无数据时的标题和占位数值
    public final float drawEmptyBar(
            Canvas c,
            float left,
            float top,
            float width,
            float chartHeight,
            String label
    ) {
        // Each group occupies two bar widths; the returned right edge lets the caller chain the
        // next group after adding a gap.
        float totalBarWidth = width * 2;
        float labelX = totalBarWidth / 2 + left;
        float labelY = top + chartHeight + dpToPx(20);
        labelPaint.setTextSize(labelTextSize);
        labelPaint.setColor(0xFF898989);
        c.drawText(label, labelX - labelPaint.measureText(label) / 2, labelY, labelPaint);
        // The "--" placeholder sits 25dp below the label baseline, matching where drawTrendBar
        // puts the current value.
        c.drawText("--", labelX - valuePaint.measureText("--") / 2, dpToPx(25) + labelY, valuePaint);
        return left + totalBarWidth;
    }

    public final float drawTrendBar(
            Canvas c,
            float left,
            float top,
            float width,
            float chartHeight,
            String label,
            float normalValue,
            float valueLastMonth,
            float base,
            boolean showDate,
            boolean isFormatHour
    ) {
        float bh1 = 0, bh2 = 0;

        // A base of zero or less leaves both heights at 0, which avoids dividing by zero.
        if (base > 0) {
            bh1 = normalValue / base * chartHeight;
            bh2 = valueLastMonth / base * chartHeight;
        }

        float minBarHeight = dpToPx(8);
        // Any positive value gets at least 8dp of height so tiny values stay visible; e.g. 5 of
        // 100 on 80dp is 4dp, raised to 8dp.
        if (normalValue > 0 && bh1 < minBarHeight) {
            bh1 = minBarHeight;
        }
        if (valueLastMonth > 0 && bh2 < minBarHeight) {
            bh2 = minBarHeight;
        }

        float totalBarWidth = width * 2;
        float barWidth = width;

        float contentWidth = totalBarWidth;
        float startX = left;

        float x1, x2;
        // With both values positive the previous bar takes the left half and the current bar the
        // right half; with only one positive, that bar is centred by shifting it half a bar width
        // into the slot.
        if (valueLastMonth > 0 && normalValue > 0) {
            x1 = startX + width;
            x2 = startX;
        } else if (valueLastMonth > 0) {
            x1 = startX;
            x2 = startX + width / 2;
        } else if (normalValue > 0) {
            x1 = startX + width / 2;
            x2 = startX;
        } else {
            x1 = x2 = startX;
        }

        // ---------- 上期柱子 ----------
        if (valueLastMonth > 0) {
            RectF rect2 = new RectF(x2, top + chartHeight - bh2, x2 + barWidth, top + chartHeight);
            barPaint.setColor(0xFFFF8C00);
            float radius = dpToPx(2);
            c.drawRoundRect(rect2, radius, radius, barPaint);
            // The square rectangle over the bottom radius leaves only the top corners rounded.
            c.drawRect(new RectF(x2, top + chartHeight - radius, x2 + barWidth, top + chartHeight), barPaint);
        }

        // ---------- 本期柱子 ----------
        if (normalValue > 0) {
            RectF rect1 = new RectF(x1, top + chartHeight - bh1, x1 + barWidth, top + chartHeight);
            barPaint.setColor(0xFF0978FF);
            float radius = dpToPx(2);
            c.drawRoundRect(rect1, radius, radius, barPaint);
            c.drawRect(new RectF(x1, top + chartHeight - radius, x1 + barWidth, top + chartHeight), barPaint);
        }

        // ---------- 柱形图标题 ----------
        float labelX = left + contentWidth / 2 - 0;
        float labelY = top + chartHeight + dpToPx(20);
        labelPaint.setTextSize(labelTextSize);
        labelPaint.setColor(0xFF898989);
        float labelW = labelPaint.measureText(label);
        c.drawText(label, labelX - labelW / 2, labelY, labelPaint);

        // ---------- 柱形图本期数值 ----------
        String mainText;
        // Hours take priority over showDate, and the remaining case prints the value as a whole
        // percentage, e.g. 72.4 gives "72%".
        if (isFormatHour) {
            mainText = formatHours(normalValue);
        } else if (showDate) {
            mainText = String.valueOf((int) normalValue);
        } else {
            mainText = String.format("%.0f%%", normalValue);
        }

        // 计算差值
        float valueLastContract = normalValue - valueLastMonth;
        String diffText;
        // A change is only shown when there is a positive previous value to compare against.
        boolean isDiff = valueLastMonth > 0;
        int diffColor;

        if (isDiff) {
            if (valueLastContract > 0) {
                if (isFormatHour && valueLastMonth > 0) {
                    // For hours the change is relative to the previous value, e.g. 6h now against
                    // 8h before gives |-2/8 * 100| = "25%".
                    float days = Math.abs(valueLastContract / valueLastMonth * 100);
                    diffText = " " + String.format("%.0f%%", days);
                } else if (isFormatHour) {
                    diffText = " " + formatHours(Math.abs(valueLastContract));
                } else {
                    // For percentage values the change is the absolute point difference, e.g. 80
                    // against 60 gives " 20%".
                    diffText = " " + String.format("%.0f%%", Math.abs(valueLastContract));
                }
                diffColor = 0xFF09DC70;
            } else if (valueLastContract < 0) {
                if (isFormatHour && valueLastMonth > 0) {
                    float days = Math.abs(valueLastContract / valueLastMonth * 100);
                    diffText = " " + String.format("%.0f%%", days);
                } else if (isFormatHour) {
                    diffText = " " + formatHours(Math.abs(valueLastContract));
                } else {
                    diffText = " " + String.format("%.0f%%", Math.abs(valueLastContract));
                }
                diffColor = 0xFFF44336;
            } else {
                diffText = " - ";
                diffColor = 0xFF898989;
            }
        } else {
            diffText = "";
            diffColor = 0xFF898989;
        }

        // The change text uses 12sp; this must come before measureText so diffTextWidth matches
        // what is drawn.
        labelPaint.setTextSize(spToPx(12));

        float mainTextWidth = valuePaint.measureText(mainText);
        float diffTextWidth = labelPaint.measureText(diffText);

        // 水平间距
        float horizontalGap = dpToPx(12);
        float verticalGapTRDRD = dpToPx(10);

        // 计算总宽度：主文本 + 间距 + 箭头宽度 + 差值文本
        float totalTextWidth = isDiff && valueLastContract != 0
                ? mainTextWidth + horizontalGap + verticalGapTRDRD + diffTextWidth
                : mainTextWidth;

        // 确保文本居中对齐
        if (totalTextWidth > 0) {
            float textY = labelY + dpToPx(25);
            float textStartX = labelX - totalTextWidth / 2f;
            c.drawText(mainText, textStartX, textY, valuePaint);

            if (isDiff && valueLastContract != 0) {
                float arrowAreaLeft = textStartX + mainTextWidth + horizontalGap;
                float arrowX = arrowAreaLeft;
                // The arrow bitmap's top edge is placed 8dp above the text baseline.
                float arrowY = textY - verticalGapTRDRD / 2f - dpToPx(3); // 箭头的纵向位置

                // 差值文本位置：紧跟在箭头后面
                float diffTextX = verticalGapTRDRD + arrowX;
                float diffTextY = textY;

                float badgeLeft = arrowAreaLeft - dpToPx(6); // 让badge左边向左移一些
                float badgeRight = dpToPx(6) + (diffTextWidth + diffTextX);
                float badgeTop = textY - dpToPx(13);
                float badgeBottom = textY + dpToPx(5);

                // 确保badge宽度足够
                float minBadgeWidth = dpToPx(40);
                // A short change text still gets a 40dp badge, extended to the right.
                if (badgeRight - badgeLeft < minBadgeWidth) {
                    badgeRight = badgeLeft + minBadgeWidth;
                }

                RectF badgeRect = new RectF(badgeLeft, badgeTop, badgeRight, badgeBottom);
                float borderRadius = dpToPx(9);

                // 根据正负值选择不同的箭头图标和背景颜色
                Bitmap arrowBitmapToDraw = null;

                if (valueLastContract > 0) {
                    // 正值：上升箭头
                    badgePaint.setColor(0xFF192E23);
                    arrowBitmapToDraw = upArrowBitmap;
                } else if (valueLastContract < 0) {
                    // 负值：下降箭头
                    badgePaint.setColor(0xFF321A1E);
                    arrowBitmapToDraw = downArrowBitmap;
                }

                // The badge is drawn before the arrow and text so it stays behind them.
                c.drawRoundRect(badgeRect, borderRadius, borderRadius, badgePaint);

                // 箭头
                if (arrowBitmapToDraw != null) {
                    // 绘制箭头Bitmap
                    Paint arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    c.drawBitmap(arrowBitmapToDraw, arrowX, arrowY, arrowPaint);

                    float bitmapWidth = arrowBitmapToDraw.getWidth();
                    float bitmapHeight = arrowBitmapToDraw.getHeight();

                }

                // Green for a rise, red for a fall; labelPaint keeps this colour until the next
                // label draw resets it.
                labelPaint.setColor(diffColor);
                c.drawText(diffText, diffTextX, diffTextY, labelPaint);

            }
        }

        // Returns the group's right edge, so the caller adds the next gap to it.
        return left + totalBarWidth;
    }

    public final float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    // 设置数据
    public void setData(Range item) {
        this.data = item;
        // Stores the value and asks for a redraw; onDraw reads data on its next pass.
        invalidate();
    }

    // 重新附加时重新加载箭头Bitmap
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            // Only reloads what onDetachedFromWindow cleared, so a view attached for the first
            // time keeps the bitmaps decoded in initPaints.
            if (upArrowBitmap == null) upArrowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.arrow_up_icon);
            if (downArrowBitmap == null) downArrowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.arrow_down_icon);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    // 回收Bitmap资源，避免内存泄漏
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Fields are set to null after recycling so onAttachedToWindow knows to decode them again.
        if (upArrowBitmap != null && !upArrowBitmap.isRecycled()) {
            upArrowBitmap.recycle();
            upArrowBitmap = null;
        }
        if (downArrowBitmap != null && !downArrowBitmap.isRecycled()) {
            downArrowBitmap.recycle();
            downArrowBitmap = null;
        }
    }
}
