/*
 * Draws a fixed-height strip with a thin baseline across the full width at mid-height, then one
 * narrow rounded bar per value, centred vertically on that baseline. The caller assigns values and
 * totalDuration directly and then invalidates. onDraw treats each value as a ten-minute slot and
 * scales the slot width so that totalDuration minutes span the view width. Bar colour and height
 * step up in three bands by value, and low values leave their slot empty.
 */
package com.smarthome.detail.respiratory;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.navigation.m0_2;

import com.bumptech.glide.e;

import java.util.ArrayList;

/**
 * 灰色中线 + 竖向条
 */
public class BreathingEventChartView extends View {

    public static final int COLOR_LOW      = Color.parseColor("#515169");
    public static final int COLOR_MEDIUM   = Color.parseColor("#A9D8FF");

    public static final int COLOR_BASELINE = Color.argb(77, 81, 81, 105);

    public final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint baselinePaint;
    public final float barWidth;
    public final float cornerRadius;
    public final float viewHeight;
    public final float baselineThickness;

    public ArrayList<Float> values;
    public long totalDuration; // 总时长 (分钟)

    public BreathingEventChartView(Context context) {
        this(context, null);
    }

    public BreathingEventChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BreathingEventChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Fill style and the baseline colour are set on the returned paint right after this call,
        // so the baseline's look is decided here.
        baselinePaint = m0_2.c(barPaint, Paint.Style.FILL, 1);
        baselinePaint.setStyle(Paint.Style.FILL);
        baselinePaint.setColor(COLOR_BASELINE);

        barWidth      = e.b(3f);
        cornerRadius  = e.b(1.5f);
        viewHeight    = e.b(30f);
        baselineThickness = e.b(1f);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        // Height ignores the measure spec and is always viewHeight; width takes whatever size the
        // spec offers.
        int h = (int) viewHeight;
        setMeasuredDimension(w, h);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 1. 中线
        {
            float centerY = viewHeight / 2f;
            float top     = centerY - baselineThickness / 2f;
            float bottom  = centerY + baselineThickness / 2f;
            // The baseline is drawn before the empty-data check, so a chart without values still
            // shows it.
            canvas.drawRect(0f, top, getWidth(), bottom, baselinePaint);
        }

        if (values == null || values.isEmpty()) return;

        // 2. 每条数据点的中心 Y 都是中线
        float centerY = viewHeight / 2f;

        int count = values.size();
        float viewW = getWidth();

        // 根据总时长动态计算每个数据点的宽度 (每10分钟一个点)
        float dataInterval = 10f; // 10分钟间隔
        // Example: totalDuration 480 and a 960 px view give 960 / 480 * 10 = 20 px per slot, so 48
        // values fill the width. When totalDuration is 0 or less, count * 10 is used instead,
        // which makes the values fill the width exactly.
        float totalDurationFloat = totalDuration > 0 ? totalDuration : (count * dataInterval);
        float totalWidth = viewW / totalDurationFloat * dataInterval;

        float x = 0f;

        for (int i = 0; i < count; i++) {
            float val = values.get(i);

            // 每根条中心 X
            float cx = x + totalWidth / 2f;
            // x advances before the threshold check, so a skipped value still takes up its slot.
            x += totalWidth;

            // 根据数值选择颜色和柱高
            int color;
            float barHeight;
            // Bands: below 0.2 no bar, 0.2 to under 0.35 COLOR_LOW, 0.35 to under 0.55
            // COLOR_MEDIUM, 0.55 and up white. For example, 0.4 gives a medium bar of e.b(20f)
            // height.
            if (val < 0.2f) {
                // 无条
                continue;
            } else if (val < 0.35f) {
                color = COLOR_LOW;
                barHeight = e.b(10f);
            } else if (val < 0.55f) {
                color = COLOR_MEDIUM;
                barHeight = e.b(20f);
            } else {
                color = Color.WHITE;
                barHeight = e.b(30f);
            }

            // 绘制
            barPaint.setColor(color);
            float l = cx - barWidth / 2f;
            float t = centerY - barHeight / 2f;
            float r = cx + barWidth / 2f;
            float b = centerY + barHeight / 2f;

            RectF rect = new RectF(l, t, r, b);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, barPaint);
        }
    }
}
