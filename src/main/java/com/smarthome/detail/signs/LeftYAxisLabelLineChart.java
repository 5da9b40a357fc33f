/*
 * A line chart whose content area is inset by fixed dp margins instead of margins the library
 * computes, which leaves a steady strip for the left labels. The four offsets are stored in dp and
 * converted with display density whenever the viewport is restrained, both in calculateOffsets and
 * on every size change. It also installs a LinearLineRenderer at init, and it locks drag direction
 * so that a scrolling parent and horizontal chart drags don't compete.
 */
package com.smarthome.detail.signs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.charts.LineChart;

import trend.chart.axis.LinearLineRenderer;

/**
 * 带可自定义左侧数值标签区域的折线图类
 * 用于确保Y轴标签显示在数据区域之外
 */
public class LeftYAxisLabelLineChart extends LineChart {

    /**
     * Values are in dp, e.g. 34 at density 3 reserves 102 px on the left.
     */
    public float leftOffset = 34f; // 左侧Y轴标签区域宽度
    public float topOffset = 10f; // 顶部偏移
    public float bottomOffset = 10f; // 底部偏移
    public float rightOffset = 5f; // 右侧偏移

    public LeftYAxisLabelLineChart(Context context) {
        super(context);
        init();
    }

    public LeftYAxisLabelLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LeftYAxisLabelLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Each setter rebuilds the viewport and matrices immediately but does not call invalidate.
     */
    public void setLeftOffset(float leftOffset) {
        this.leftOffset = leftOffset;
        calculateOffsets();
    }

    public void setTopOffset(float topOffset) {
        this.topOffset = topOffset;
        calculateOffsets();
    }

    public void setRightOffset(float rightOffset) {
        this.rightOffset = rightOffset;
        calculateOffsets();
    }

    public void setBottomOffset(float bottomOffset) {
        this.bottomOffset = bottomOffset;
        calculateOffsets();
    }

    /**
     * Only left takes the argument; top and bottom are reset to 10 and 20 dp, so bottom becomes
     * twice its field default, while right is kept.
     */
    public void applyLeftOffset(float offset) {
        // 设置左侧偏移，顶部和底部使用固定值，右侧保持不变
        float right = rightOffset;

        leftOffset = offset;
        topOffset = 10f;
        bottomOffset = 20f;
        rightOffset = right;
        calculateOffsets();
    }

    /**
     * Replaces the library's offset calculation, which accounts for axes and legend, with the
     * stored insets, then rebuilds the offset and value-to-pixel matrices that map data to screen.
     */
    @Override
    public void calculateOffsets() {
        // 设置左侧额外偏移量，为Y轴标签留出空间
        float leftOffsetPx = leftOffset * getContext().getResources().getDisplayMetrics().density;
        float topOffsetPx = topOffset * getContext().getResources().getDisplayMetrics().density;
        float bottomOffsetPx = bottomOffset * getContext().getResources().getDisplayMetrics().density;
        float rightOffsetPx = rightOffset * getContext().getResources().getDisplayMetrics().density;

        // 应用新的偏移量
        mViewPortHandler.restrainViewPort(leftOffsetPx, topOffsetPx, rightOffsetPx, bottomOffsetPx);

        // 重新准备偏移量矩阵
        prepareOffsetMatrix();
        prepareValuePxMatrix();
    }

    /**
     * Base setup runs first so that mAnimator and mViewPortHandler exist before the renderer is
     * built; HeartRateFragment later sets its own renderer, replacing this one.
     */
    @Override
    public void init() {
        super.init();

        // 初始化自定义折线渲染器
        LinearLineRenderer linearLineRenderer = new LinearLineRenderer(this, mAnimator, mViewPortHandler);

        linearLineRenderer.mLineBuffer = new float[8];

        setRenderer(linearLineRenderer);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 如果viewPortHandler初始化完成，应用偏移量
        if (mViewPortHandler != null) {
            // After the new size is recorded, the insets and both matrices are applied again
            // against the new width and height.
            mViewPortHandler.setChartDimens(w, h);

            // 应用左侧偏移以为Y轴标签留出空间
            float leftOffsetPx = leftOffset * getContext().getResources().getDisplayMetrics().density;
            float topOffsetPx = topOffset * getContext().getResources().getDisplayMetrics().density;
            float bottomOffsetPx = bottomOffset * getContext().getResources().getDisplayMetrics().density;
            float rightOffsetPx = rightOffset * getContext().getResources().getDisplayMetrics().density;

            mViewPortHandler.restrainViewPort(leftOffsetPx, topOffsetPx, rightOffsetPx, bottomOffsetPx);
            prepareOffsetMatrix();
            prepareValuePxMatrix();
        }
    }

    // 重写 onTouchEvent 方法，解决滑动冲突
    public float touchDownX;
    /**
     * Per-gesture state: the down position and which direction, if any, has been locked in; it is
     * reset on down, up and cancel.
     */
    public float touchDownY;
    public boolean verticalDrag;
    public boolean horizontalDrag;

    /**
     * Direction is chosen once per gesture, after movement passes the touch slop, and needs a 20%
     * lead: with slop 8 px, dx 20 and dy 10 give 20 > 12, so horizontal; dx 12 and dy 11 decide
     * nothing and are checked again on the next move.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 容忍度
        float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = x;
                touchDownY = y;
                horizontalDrag = false;
                verticalDrag = false;
                break;

            case MotionEvent.ACTION_MOVE:
                if (!horizontalDrag && !verticalDrag) {
                    float deltaX = Math.abs(x - touchDownX);
                    float deltaY = Math.abs(y - touchDownY);

                    if (deltaX > slop || deltaY > slop) {
                        if (deltaX > deltaY * 1.2f) {
                            horizontalDrag = true;
                            // Ancestors are stopped from intercepting, so a scrolling parent
                            // doesn't take over the horizontal drag.
                            getParent().requestDisallowInterceptTouchEvent(true);
                        } else if (deltaY > deltaX * 1.2f) {
                            verticalDrag = true;
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (horizontalDrag) {
                    // Interception is re-allowed only when this gesture disabled it.
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                verticalDrag = false;
                horizontalDrag = false;
                break;
        }

        // Every event still reaches the chart's own handling, whatever direction was chosen.
        return super.onTouchEvent(event);
    }
}
