/*
 * Draws snore events as translucent filled bands, each with a solid line along its top edge, over
 * the time window from startTime to endTime. Each entry of events is a pair holding a start and an
 * end in the same unit as the window bounds. onDraw maps each pair to x positions in proportion to
 * the window, clamps them to the view width and skips pairs that collapse to nothing. The fields
 * are public and nothing here redraws when they change.
 */
package com.smarthome.detail.respiratory;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.e;

import java.util.ArrayList;

public class SnoreEventChartView extends View {

    public final Paint fillPaint;
    public final Paint strokePaint;
    public final float chartHeight;
    public final float strokeWidth;
    /**
     * ARGB with a low alpha of 0x1A, giving a faint tint; the stroke uses the same RGB fully
     * opaque.
     */
    public static final int EVENT_FILL_COLOR = Color.parseColor("#1AFFD374");
    public static final int EVENT_STROKE_COLOR = Color.parseColor("#FFD374");

    public long startTime;
    public long endTime;
    public ArrayList<long[]> events;

    public SnoreEventChartView(Context context) {
        this(context, null);
    }

    public SnoreEventChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SnoreEventChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        chartHeight = e.b(22.0F);
        strokeWidth = e.b(1.0F);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(EVENT_FILL_COLOR);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(EVENT_STROKE_COLOR);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height is fixed at chartHeight whatever the parent's spec is.
        int height = (int) chartHeight;
        setMeasuredDimension(width, height);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The guard also keeps totalDuration positive before it is used as a divisor.
        if (events == null || events.isEmpty() || endTime <= startTime) {
            return;
        }

        float width = getWidth();
        long totalDuration = endTime - startTime;

        for (long[] segment : events) {
            long segStart = segment[0];
            long segEnd = segment[1];

            // Example: window 0 to 3600 on a 360 px view, event 3500 to 3700, maps to 350 to 370,
            // which the clamp below cuts to 350 to 360.
            float rightSegStart = (segStart - startTime) / (float) totalDuration * width;
            float rightSegEnd = (segEnd - startTime) / (float) totalDuration * width;

            // 限制在视图宽度内，完全在范围外的段会被跳过
            float effectiveStart = Math.max(0, rightSegStart);
            float effectiveEnd = Math.min(width, rightSegEnd);

            if (effectiveEnd <= effectiveStart) {
                continue;
            }

            RectF fillRect = new RectF(effectiveStart, 0, effectiveEnd, chartHeight);
            canvas.drawRect(fillRect, fillPaint);

            // Offset by half the stroke width so the whole line stays inside the view instead of
            // half of it falling above y = 0.
            float lineY = strokeWidth / 2f;
            canvas.drawLine(effectiveStart, lineY, effectiveEnd, lineY, strokePaint);
        }
    }
}
