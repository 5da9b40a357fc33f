/*
 * Draws a thin, vertically centred progress bar. A rounded dark track is drawn first, then a gold
 * fill sized to the progress fraction. When markers are enabled, it also draws a faint window
 * between two fractional positions, edged by dashed white lines. setProgress and setFillColor
 * request a redraw. The marker fields are plain public fields that only take effect on the next
 * draw. One RectF is reused in turn for the track, the fill and the marker window.
 */
package com.smarthome.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class BreathingMetricBarView extends View {
    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF trackRect = new RectF();
    /**
     * Fraction of the width that is filled. setProgress keeps it between 0 and 1; writing the
     * field directly skips both the clamp and the redraw.
     */
    public float progress;
    public boolean markersVisible;
    /**
     * Marker edges as fractions of the view width. onDraw reads them only when markersVisible is
     * true, and changing them does not request a redraw.
     */
    public float markerStart;
    public float markerEnd;

    public BreathingMetricBarView(Context context) {
        super(context);
        initPaints();
    }

    public BreathingMetricBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public BreathingMetricBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final void initPaints() {
        trackPaint.setColor(Color.parseColor("#1B1B24"));
        fillPaint.setColor(Color.parseColor("#FFD374"));
        markerPaint.setColor(Color.parseColor("#1AFFFFFF"));
        tickPaint.setColor(Color.WHITE);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        if (width <= 0f) {
            return;
        }

        // The bar is 5 dp tall and centred vertically, and a radius of half its height turns each
        // end into a full semicircle.
        float barHeight = toPx(5f);
        float barTop = (getHeight() - barHeight) / 2f;
        float barBottom = barTop + barHeight;
        float radius = barHeight / 2f;

        trackRect.set(0f, barTop, width, barBottom);
        canvas.drawRoundRect(trackRect, radius, radius, trackPaint);

        // At progress 0 the fill step is skipped, so no zero-width rounded rect is drawn.
        float fillWidth = width * progress;
        if (fillWidth > 0f) {
            trackRect.set(0f, barTop, fillWidth, barBottom);
            canvas.drawRoundRect(trackRect, radius, radius, fillPaint);
        }

        if (markersVisible) {
            float markerHeight = Math.min(toPx(13f), getHeight());
            float markerTop = (getHeight() - markerHeight) / 2f;
            float left = width * markerStart;
            float right = width * markerEnd;
            // Example: width 300 px at density 2, markerStart 0.95 and markerEnd 0.97 give left
            // 285 and right 291. The 26 px minimum pushes right to 311, which is past the width,
            // so right becomes 300 and left shifts to 274, keeping the window 26 px wide.
            float minWidth = toPx(13f);
            if (right - left < minWidth) {
                right = left + minWidth;
            }
            if (right > width) {
                right = width;
                left = Math.max(0f, right - minWidth);
            }

            float stroke = Math.max(1f, toPx(1f));
            // The window is inset by one stroke on each side so the dashed edges sit beside it.
            // The max keeps its right edge from crossing its left when the window is narrower than
            // two strokes.
            trackRect.set(left + stroke, markerTop, Math.max(left + stroke, right - stroke), markerTop + markerHeight);
            canvas.drawRect(trackRect, markerPaint);
            drawTickMarks(canvas, left, markerTop, markerHeight, stroke);
            drawTickMarks(canvas, right - stroke, markerTop, markerHeight, stroke);
        }
    }

    public void setProgress(float progress) {
        this.progress = progress < 0f ? 0f : (progress > 1f ? 1f : progress);
        invalidate();
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    // Draws a dashed vertical line of the given width
    public final void drawTickMarks(Canvas canvas, float left, float top, float height, float strokeWidth) {
        // Each dash is 3 dp long with a 2 dp gap, and the last dash is cut at the bottom so it
        // never runs past the marker height.
        float tickLength = toPx(3f);
        float gap = toPx(2f);
        float bottom = top + height;
        for (float y = top; y < bottom; y += tickLength + gap) {
            float end = Math.min(bottom, y + tickLength);
            canvas.drawRect(left, y, left + strokeWidth, end, tickPaint);
        }
    }

    public final float toPx(float dp) {
        // Scales by display density, so 5 dp becomes 10 px at density 2.
        return dp * getResources().getDisplayMetrics().density;
    }
}
