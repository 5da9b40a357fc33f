/*
 * Draws two concentric rings in the largest square that fits inside the padding. Each ring is
 * first stroked as a full circle in the background colour, then overdrawn clockwise from the top
 * by its ratio. Every setter stores its value and calls invalidate(), and onDraw works out all
 * sizes again from the current view size on each draw.
 */
package com.smarthome.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Two concentric progress rings over a background track: the outer ring (sleep efficiency on the
 * report card) and the inner ring (sleep score), each filled clockwise from the top by its ratio
 * (0 to 1) in its own colour. The scene type is kept for the screen that shows the rings.
 */
public class DoubleRingView extends View {
    /**
     * Shared by both rings and their tracks: onDraw sets style, cap and width once per frame, and
     * drawRing switches only the colour for each arc.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused bounds that drawRing resets for each ring, so drawing allocates nothing.
     */
    public final RectF oval = new RectF();
    public float innerRingRatio;
    public float outerRingRatio;
    public int innerRingColor = 0xFFFFFFFF;
    public int outerRingColor = 0xFFCCCCCC;
    public int ringBackgroundColor = 0x33FFFFFF;
    public int sceneType;

    public DoubleRingView(Context context) {
        super(context);
    }

    public DoubleRingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DoubleRingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Clamped to 0..1, so 1.4 becomes 1 and -0.2 becomes 0, and the arc's sweep never exceeds 360
     * degrees.
     */
    public void setInnerRingRatio(float ratio) {
        innerRingRatio = Math.max(0f, Math.min(1f, ratio));
        invalidate();
    }

    public void setOuterRingRatio(float ratio) {
        outerRingRatio = Math.max(0f, Math.min(1f, ratio));
        invalidate();
    }

    public void setInnerRingColor(int color) {
        innerRingColor = color;
        invalidate();
    }

    public void setOuterRingColor(int color) {
        outerRingColor = color;
        invalidate();
    }

    public void setRingBackgroundColor(int color) {
        ringBackgroundColor = color;
        invalidate();
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Side of the largest square inside the padding, so the rings stay circular in a view that
        // is not square.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // Before layout, or when padding takes the whole view, there is nothing to draw.
        if (size <= 0) {
            return;
        }
        // The stroke is a twelfth of the side. For example, size 240 gives a stroke of 20, an
        // outer radius of 110 (its outer edge on the square's edge) and an inner radius of 80.
        // That leaves a 10-pixel gap between the rings.
        float stroke = size / 12f;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(stroke);
        drawRing(canvas, cx, cy, size / 2f - stroke / 2f, outerRingRatio, outerRingColor);
        drawRing(canvas, cx, cy, size / 2f - stroke * 2f, innerRingRatio, innerRingColor);
    }

    private void drawRing(Canvas canvas, float cx, float cy, float radius, float ratio, int color) {
        if (radius <= 0) {
            return;
        }
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setColor(ringBackgroundColor);
        // The track is a full circle under the progress arc, so the unfilled part stays visible.
        canvas.drawArc(oval, 0f, 360f, false, paint);
        if (ratio > 0f) {
            paint.setColor(color);
            // Starts at -90 degrees, the top, and sweeps clockwise. For example, ratio 0.75 sweeps
            // 270 degrees and ends at the 9 o'clock position.
            canvas.drawArc(oval, -90f, 360f * ratio, false, paint);
        }
    }
}
