/*
 * Draws a transparent, non-interactive overlay with one vertical stroke at highlightX, spanning
 * topY to bottomY, whenever visible is true. Negative coordinates mean "unset": a negative x
 * suppresses drawing, and a negative top or bottom falls back to the view's edge.
 */
package com.smarthome.detail.signs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 高亮线视图类
 * 用于在图表上绘制垂直高亮线
 */
public class HighlightLineView extends View {
    public Paint paint;
    /**
     * These public fields have no setters; after changing them, the caller must call invalidate
     * for onDraw to use the new values.
     */
    public float highlightX = -1;
    public float topY = -1;
    public float bottomY = -1;
    public boolean visible = false;

    public HighlightLineView(Context context) {
        super(context);
        initPaint();
    }

    public HighlightLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public HighlightLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFFFFAF00); // 橙色
        paint.setStrokeWidth(2f);
        paint.setStyle(Paint.Style.STROKE);
        setBackgroundColor(0x00000000); // 透明背景
        // 不可点击、不可获取焦点
        setClickable(false);
        setFocusable(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (visible && highlightX >= 0) {
            // 使用传入的Y坐标范围，如果没有则使用视图边界
            float startY = (topY >= 0) ? topY : 0;
            // E.g. topY −1 and bottomY 300 draw from 0 to 300, and both −1 span the full view
            // height.
            float endY = (bottomY >= 0) ? bottomY : getHeight();

            // 绘制可见高亮线(实线)
            canvas.drawLine(highlightX, startY, highlightX, endY, paint);
        }
    }

    /**
     * 设置高亮线颜色
     *
     * @param color 颜色
     */
    public void setHighlightColor(int color) {
        paint.setColor(color);
        // Unlike direct field changes, these setters redraw at once.
        invalidate();
    }

    /**
     * 设置高亮线宽度
     *
     * @param width 线宽
     */
    public void setHighlightWidth(float width) {
        paint.setStrokeWidth(width);
        invalidate();
    }
}
