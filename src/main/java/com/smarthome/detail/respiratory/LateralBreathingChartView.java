/*
 * Draws up to seven columns in a fixed-height strip. Each column has a full-height rounded track,
 * a bar that rises from the bottom in proportion to its ratio, and a dot on a score polyline drawn
 * through the column centres. The caller assigns ratios and scores directly, and setSelectedIndex
 * marks one column by recolouring its bar and enlarging its dot. The column count comes from
 * scores alone, at most seven, and ratios is read at the same indices, so it needs at least that
 * many entries. Bars, line and dots are drawn in three passes in that order, so the line lies over
 * the bars and the dots over the line.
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

import androidx.navigation.m0_2;

import com.bumptech.glide.e;

import app.respiratory.BarTouchListener;

/**
 * 侧卧占比 7 列柱状图 + 分数折线。
 * 每列为圆角矩形，高度 = 占比×77dp，底部为固定高度的轨道。
 */
public class LateralBreathingChartView extends View {

    public static final int COLOR_TRACK = Color.parseColor("#0F78D0FF");
    public static final int COLOR_BAR_INACTIVE = Color.parseColor("#6678D0FF");
    public static final int COLOR_BAR_SELECTED = Color.parseColor("#78D0FF");
    public static final int COLOR_GREEN = Color.parseColor("#00B659");
    public static final int COLOR_AMBER = Color.parseColor("#FFAF00");

    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Paint barPaint;

    public final Paint linePaint;

    public final Paint dotPaint;

    public final Paint selectedDotPaint;

    public final float barWidth;
    public final float cornerRadius;
    public final float viewHeight;

    public final float dotRadius;

    public final float selectedDotRadius;

    // 每列占比 0f~1f
    public float[] ratios;

    // 每列分数，小于 0 表示无数据
    public int[] scores;

    /**
     * -1 matches no column, so nothing is highlighted until setSelectedIndex picks one.
     */
    public int selectedIndex = -1;

    public LateralBreathingChartView(Context context) {
        this(context, null);
    }

    public LateralBreathingChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LateralBreathingChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        trackPaint.setStyle(Paint.Style.FILL);
        trackPaint.setColor(COLOR_TRACK);

        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint = m0_2.c(barPaint, Paint.Style.FILL, 1);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(COLOR_GREEN);
        linePaint.setStrokeWidth(e.b(1.5f));
        linePaint.setStrokeJoin(Paint.Join.ROUND);

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(COLOR_GREEN);

        selectedDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedDotPaint.setStyle(Paint.Style.FILL);
        selectedDotPaint.setColor(COLOR_AMBER);

        Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(Color.parseColor("#151515"));
        outlinePaint.setStrokeWidth(e.b(1.5f));

        barWidth = e.b(20f);
        cornerRadius = e.b(4f);
        viewHeight = e.b(77f);

        dotRadius = e.b(3f);
        selectedDotRadius = e.b(4.5f);
    }

    /** 列间距：总宽度减去所有柱宽后平分到列与列之间 */
    public final float computeGap(float totalWidth, int count) {
        // With zero or one column there is no space between columns to share out.
        if (count <= 1) {
            return 0f;
        }
        // Example: width 300 and 7 columns of barWidth 20 give (300 - 140) / 6, about 26.7 per
        // gap. If the bars are wider than the view, the gap turns negative and the columns
        // overlap.
        return (totalWidth - count * barWidth) / (count - 1);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = (int) viewHeight;
        setMeasuredDimension(w, h);
    }

    public void setOnBarTouchListener(BarTouchListener listener) {}

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (scores == null || ratios == null) return;

        int cols = Math.min(scores.length, 7);
        float totalW = getWidth();
        float totalGap = computeGap(totalW, cols);
        float startX = 0;

        // 第一遍：绘制柱状条
        for (int i = 0; i < cols; i++) {
            // The first column starts at 0, and because the gaps share out the leftover width, the
            // last column ends at the right edge.
            float left = startX + i * (barWidth + totalGap);
            float right = left + barWidth;
            float bh = viewHeight;
            float top = 0;

            // 底轨（固定高度背景）
            RectF trackRect = new RectF(left, top, right, top + bh);
            canvas.drawRoundRect(trackRect, cornerRadius, cornerRadius, trackPaint);

            // 实际占比柱
            float ratio = ratios[i];
            // A ratio of 0 or less shows only the track, and ratios above 1 are capped so the bar
            // never exceeds the track. Example: ratio 0.5 gives a bar of half viewHeight whose top
            // sits at mid-height.
            if (ratio > 0) {
                float actualBh = Math.min(ratio, 1f) * viewHeight;
                float actualTop = top + bh - actualBh;
                barPaint.setColor(i == selectedIndex ? COLOR_BAR_SELECTED : COLOR_BAR_INACTIVE);

                RectF barRect = new RectF(left, actualTop, right, top + bh);
                // A bar that reaches within cornerRadius of the top gets all four corners rounded,
                // like its track. A shorter bar gets a square top, because the radii array lists
                // top-left, top-right, bottom-right and bottom-left pairs and the first two pairs
                // are zero.
                if (actualTop <= cornerRadius) {
                    canvas.drawRoundRect(barRect, cornerRadius, cornerRadius, barPaint);
                } else {
                    Path p = new Path();
                    float[] radii = {0, 0, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius};
                    p.addRoundRect(barRect, radii, Path.Direction.CW);
                    canvas.drawPath(p, barPaint);
                }
            }
        }

        // 第二遍：绘制折线
        Path path = new Path();
        boolean pathStarted = false;
        float[] dotX = new float[cols];
        float[] dotY = new float[cols];
        boolean[] dotValid = new boolean[cols];

        for (int i = 0; i < cols; i++) {
            int score = scores[i];
            // Negative scores mean no data: no dot is stored, and the line runs straight from the
            // previous valid column to the next.
            if (score < 0) continue;

            float barLeft = startX + i * (barWidth + totalGap);
            float barCenterX = barWidth / 2f + barLeft;

            // 将分数 50~100 映射到 0~1
            int points = score - 50;
            float scoreRange = 50f;
            // Example: score 75 gives 25 / 50 = 0.5 and a point at mid-height. Scores of 100 or
            // more map to the top and 50 or less to the bottom; 40 gives -0.2, which is clamped to
            // 0, so y = viewHeight.
            float normalizedScore = Math.max(0, Math.min(1f, points / scoreRange));
            float scoreY = (1f - normalizedScore) * viewHeight;

            dotX[i] = barCenterX;
            dotY[i] = scoreY;
            dotValid[i] = true;

            // The first valid column starts the path and each later one extends it, so with no
            // valid scores no line is drawn.
            if (!pathStarted) {
                path.moveTo(barCenterX, scoreY);
                pathStarted = true;
            } else {
                path.lineTo(barCenterX, scoreY);
            }
        }

        // 绘制折线
        if (pathStarted) {
            canvas.drawPath(path, linePaint);
        }

        // 第三遍：绘制圆点
        for (int i = 0; i < cols; i++) {
            if (!dotValid[i]) continue;
            // dotValid defaults to false, so only columns reached in the line pass get a dot. The
            // selected column's dot is larger and drawn with the amber paint.
            if (i == selectedIndex) {
                canvas.drawCircle(dotX[i], dotY[i], selectedDotRadius, selectedDotPaint);
            } else {
                canvas.drawCircle(dotX[i], dotY[i], dotRadius, dotPaint);
            }
        }
    }
}
