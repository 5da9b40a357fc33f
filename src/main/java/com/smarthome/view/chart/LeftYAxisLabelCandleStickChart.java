/*
 * A candlestick chart whose content area is set by fixed left, top and bottom margins in dp, with
 * no right margin. The margins are multiplied by the display density, passed to the viewport
 * handler, and then the transform matrices are rebuilt; this runs from each setter and on a size
 * change. The touch handler picks a drag direction once per gesture past touch slop and stops the
 * parent from intercepting during a horizontal drag. It always forwards the event to the
 * superclass.
 */
package com.smarthome.view.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.utils.ViewPortHandler;

import com.github.mikephil.charting.renderer.CandleStickChartRenderer;

public class LeftYAxisLabelCandleStickChart extends CandleStickChart {
    public float touchDownX;
    public float touchDownY;
    public boolean verticalDragging;
    public boolean horizontalDragging;
    /**
     * Margins in dp; the right margin is fixed at 0 in every calculation, and there is no field
     * for it.
     */
    public float leftOffset = 36;
    public float topOffset = 10;
    public float bottomOffset = 10;

    public LeftYAxisLabelCandleStickChart(Context context) {
        super(context);
        init();
    }

    public LeftYAxisLabelCandleStickChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LeftYAxisLabelCandleStickChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    /**
     * 计算图表内容区域
     */
    @Override
    public final void calculateOffsets() {
        // For example, at density 3.0 the top margin of 10 dp becomes 30 px.
        float leftOffset = this.leftOffset * getContext().getResources().getDisplayMetrics().density;
        float topOffset = this.topOffset * getContext().getResources().getDisplayMetrics().density;
        float bottomOffset = this.bottomOffset * getContext().getResources().getDisplayMetrics().density;
        // The superclass's offset calculation is not called, so the content area is exactly these
        // margins.
        mViewPortHandler.restrainViewPort(leftOffset, topOffset, 0, bottomOffset);
        prepareOffsetMatrix();
        prepareValuePxMatrix();
    }

    @Override
    public final void init() {
        super.init();
        // The renderer's constructor allocates its own point buffers.
        CandleStickChartRenderer yAxisRenderer = new CandleStickChartRenderer(this, mAnimator, mViewPortHandler);
        setRenderer(yAxisRenderer);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // This method does the resize work itself, without calling the superclass: it sets the
        // chart dimensions and reapplies the margins.
        if (mViewPortHandler != null) {
            mViewPortHandler.setChartDimens(w, h);
            float leftOffset = this.leftOffset * getContext().getResources().getDisplayMetrics().density;
            float topOffset = this.topOffset * getContext().getResources().getDisplayMetrics().density;
            float bottomOffset = this.bottomOffset * getContext().getResources().getDisplayMetrics().density;
            mViewPortHandler.restrainViewPort(leftOffset, topOffset, 0, bottomOffset);
            prepareOffsetMatrix();
            prepareValuePxMatrix();
        }
    }


    /**
     * Each setter applies its margin at once by recomputing the offsets and matrices.
     */
    public void setLeftOffset(float leftOffset) {
        this.leftOffset = leftOffset;
        calculateOffsets();
    }

    public void setTopOffset(float topOffset) {
        this.topOffset = topOffset;
        calculateOffsets();
    }

    public void setBottomOffset(float bottomOffset) {
        this.bottomOffset = bottomOffset;
        calculateOffsets();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts with no direction chosen, measuring from this point.
                touchDownX = x;
                touchDownY = y;
                verticalDragging = false;
                horizontalDragging = false;
                break;

            case MotionEvent.ACTION_MOVE: {
                // 已经确定拖动方向时，不改变状态
                if (verticalDragging || horizontalDragging) {
                    break;
                }

                // 计算移动距离
                float dx = Math.abs(x - touchDownX);
                float dy = Math.abs(y - touchDownY);

                // 使用系统的最小滑动距离作为阈值
                final float THRESHOLD = ViewConfiguration.get(getContext()).getScaledTouchSlop();

                // 当移动距离超过阈值时判断方向
                if (dx > THRESHOLD || dy > THRESHOLD) {
                    // Past touch slop, a direction needs a 1.2 ratio. For example, dx 40 against
                    // dy 30 gives 40 > 36, so the drag is horizontal. dx 30 against dy 30 chooses
                    // nothing, and the next move is checked again.
                    if (dx > dy * 1.2f) {  // 明显的水平移动，使用1.2作为判断阈值
                        horizontalDragging = true;
                        // 水平滑动时禁止父视图拦截事件
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else if (dy > dx * 1.2f) {  // 明显的垂直移动
                        verticalDragging = true;
                        // 垂直滑动时允许父视图拦截事件
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // 如果是水平滚动，重置父视图的事件拦截
                if (horizontalDragging) {
                    // Gives interception back only when this gesture had blocked it.
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                verticalDragging = false;
                horizontalDragging = false;
                break;
            }
        }
        // The event always reaches the chart's own handling, which decides the return value.
        return super.onTouchEvent(event);
    }
}
