/*
 * Draws a bar split into the low, normal and high segments. onDraw counts the segments whose ratio
 * is positive, takes their gaps off the width, and gives each segment a share of what is left in
 * proportion to its ratio. The public fields are read only in onDraw, so a change shows on the
 * next draw.
 */
package com.smarthome.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal ruler of up to three rounded segments, low, normal and high, sized by their ratios
 * and separated by segmentGap pixels (a segment with ratio 0 is left out).
 */
public class SleepRulerView extends View {
    public float lowRatio = 0.33f;
    public float normalRatio = 0.34f;
    public float highRatio = 0.33f;
    public float segmentGap;
    public int lowColor = 0xFFFFAF00;
    public int normalColor = 0xFF3AD987;
    public int highColor = 0xFFFF0F3B;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();

    public SleepRulerView(Context context) {
        this(context, null);
    }

    public SleepRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 2 dp gap, converted to pixels by the screen density.
        segmentGap = 2 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int segments = (lowRatio > 0 ? 1 : 0) + (normalRatio > 0 ? 1 : 0) + (highRatio > 0 ? 1 : 0);
        // For example, width 302 with three segments and 2-pixel gaps leaves 298 for the bars, so
        // the default ratios give 98.34, 101.32 and 98.34 pixels.
        float available = getWidth() - (segments > 1 ? (segments - 1) * segmentGap : 0);
        // A corner radius of half the height rounds each segment's ends into semicircles.
        float radius = getHeight() / 2f;
        float x = 0;
        float[] ratios = {lowRatio, normalRatio, highRatio};
        int[] colors = {lowColor, normalColor, highColor};
        for (int i = 0; i < 3; i++) {
            if (ratios[i] <= 0) {
                continue;
            }
            float width = ratios[i] * available;
            paint.setColor(colors[i]);
            rect.set(x, 0, x + width, getHeight());
            canvas.drawRoundRect(rect, radius, radius, paint);
            x += width + segmentGap;
        }
    }
}
