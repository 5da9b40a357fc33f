/*
 * Draws one horizontal bar for the time window from startTime to endTime, with each sleep posture
 * interval shown as a coloured segment whose position and width are proportional to its share of
 * the window. Callers assign the public startTime, endTime and postures fields; assigning them
 * does not redraw by itself. onDraw clips each interval to the window, maps it to pixels, picks a
 * colour by posture type and chooses corner rounding from the segment's index, using
 * drawRoundedBar for the two ends.
 */
package com.smarthome.detail.respiratory;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.e;

import elvovio.sleepal_app.sleep_posture.v1.SleepPostureOuterClass;

import java.util.ArrayList;

public class SingleBarSleepPostureView extends View {
    /**
     * One paint is shared by every segment; its colour is reset before each draw.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public static final int SUPINE_COLOR = Color.parseColor("#FFEDA5");
    public static final int LATERAL_COLOR = Color.parseColor("#78D0FF");
    public static final int OTHER_POSTURE_COLOR = Color.parseColor("#353535");

    /**
     * Window bounds in seconds, the same unit as the interval timestamps' getSeconds().
     */
    public long startTime;
    public long endTime;
    public ArrayList<SleepPostureOuterClass.SleepPosture> postures;
    public final float cornerRadius;
    /**
     * Used both as the measured height and as the bottom of every segment rectangle.
     */
    public final float barHeight;

    public SingleBarSleepPostureView(Context context) {
        this(context, null);
    }

    public SingleBarSleepPostureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleBarSleepPostureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        cornerRadius = e.b(4.0F);
        barHeight = e.b(25.0F);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Height ignores the parent's spec and is always barHeight truncated to an int; width
        // takes the spec size in any mode.
        int height = (int) barHeight;
        setMeasuredDimension(widthSize, height);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Besides skipping empty data, this guard keeps totalDuration above zero for the divisions
        // below.
        if (postures == null || postures.isEmpty() || endTime <= startTime) {
            return;
        }

        float width = getWidth();
        long totalDuration = endTime - startTime;
        int count = postures.size();

        for (int i = 0; i < count; i++) {
            SleepPostureOuterClass.SleepPosture posture = postures.get(i);
            // Clip the interval to the window. Example: window 1000 to 2000 on a 500 px view,
            // posture 900 to 1200, gives 1000 to 1200, so left = 0 and right = 200 / 1000 * 500 =
            // 100.
            long segmentStart = Math.max(posture.getInterval().getStartTime().getSeconds(), startTime);
            long segmentEnd = Math.min(posture.getInterval().getEndTime().getSeconds(), endTime);

            // Intervals lying wholly outside the window, or of zero length after clipping, draw
            // nothing.
            if (segmentEnd <= segmentStart) {
                continue;
            }

            float left = (segmentStart - startTime) / (float) totalDuration * width;
            float right = (segmentEnd - startTime) / (float) totalDuration * width;

            // Supine and lateral get their own colours; every other posture value shares the dark
            // grey.
            int color = switch (posture.getPosture()) {
                case POSTURE_SUPINE -> SUPINE_COLOR;
                case POSTURE_LATERAL -> LATERAL_COLOR;
                default -> OTHER_POSTURE_COLOR;
            };
            paint.setColor(color);

            RectF rect = new RectF(left, 0, right, barHeight);
            // Rounding follows the segment's index in the list, so only the outer ends of the bar
            // are rounded and the joins between segments stay square.
            if (count == 1) {
                // 单个姿态：四角都是圆角
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
            } else if (i == 0) {
                // 第一个：只有左边是圆角
                drawRoundedBar(canvas, rect, true, false);
            } else if (i == count - 1) {
                // 最后一个：只有右边是圆角
                drawRoundedBar(canvas, rect, false, true);
            } else {
                // 中间的：直接画矩形，不加圆角
                canvas.drawRect(rect, paint);
            }
        }
    }

    /**
     * Builds a fresh path per call so that the left and right corners can differ, which
     * drawRoundRect cannot do.
     */
    public final void drawRoundedBar(Canvas canvas, RectF rect, boolean leftRound, boolean rightRound) {
        Path path = new Path();
        float tl = leftRound ? cornerRadius : 0;
        float tr = rightRound ? cornerRadius : 0;
        float bl = leftRound ? cornerRadius : 0;
        float br = rightRound ? cornerRadius : 0;
        // The radii array holds x/y pairs clockwise from top-left: top-left, top-right,
        // bottom-right, bottom-left.
        path.addRoundRect(rect, new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }
}
