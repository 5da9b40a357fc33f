/*
 * A line chart whose plot area reaches the left, top and bottom edges of the view and keeps only
 * an optional right margin. calculateOffsets builds the viewport from that margin alone, and
 * onSizeChanged resets it before the library recomputes the layout. The touch handler uses the
 * first movement past the touch slop to decide whether a gesture is a horizontal drag for the
 * chart or a vertical scroll for the parent. It keeps that decision in two flags until the finger
 * lifts or the gesture is cancelled.
 */
package com.smarthome.home.environment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.bumptech.glide.e;
import com.github.mikephil.charting.charts.LineChart;

public class ZeroPaddingLineChart extends LineChart {
    /**
     * Zero or negative keeps the right offset at 0; the setter does not recompute anything, so a
     * new value only takes effect the next time calculateOffsets runs.
     */
    public float rightPaddingDp = 0f;
    
    /**
     * Position of the last ACTION_DOWN; move distances are measured from it.
     */
    public float touchStartX;
    public float touchStartY;
    /**
     * Once either flag is set, later moves are not classified again; both flags are cleared on
     * down, up and cancel.
     */
    public boolean verticalScrolling;
    public boolean dragging;


    public ZeroPaddingLineChart(Context context) {
        super(context);
    }

    public ZeroPaddingLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZeroPaddingLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    public void setRightPaddingDp(float rightPaddingDp) {
        this.rightPaddingDp = rightPaddingDp;
    }

    @Override
    public final void calculateOffsets() {
        float r = 0f;
        if (this.rightPaddingDp > 0f) {
            // Only a positive margin goes through e.b, and the other three sides stay at zero, so
            // this method reserves no space for axes or a legend.
            r = e.b(this.rightPaddingDp);
        }
        
        this.mViewPortHandler.restrainViewPort(
                0f,
                0f,
                r,
                0f);

        // The offset and value-to-pixel matrices depend on the content rectangle just set, so they
        // must be rebuilt after restrainViewPort or drawing would still map to the old area.
        this.prepareOffsetMatrix();
        this.prepareValuePxMatrix();
    }
    
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (this.mViewPortHandler != null) {
            this.mViewPortHandler.setChartDimens(w, h);
            // On resize every side resets to zero; once the chart has data, the super call below
            // runs calculateOffsets, which brings the right margin back and rebuilds the matrices.
            this.mViewPortHandler.restrainViewPort(0, 0, 0, 0);
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }
    
    // A clearly horizontal drag keeps the gesture in the chart; a clearly vertical one is left to the parent.
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        
        int action = event.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_MOVE) {
                if (!this.verticalScrolling && !this.dragging) {
                    float xDelta = Math.abs(x - this.touchStartX);
                    float yDelta = Math.abs(y - this.touchStartY);
                    ViewConfiguration config = ViewConfiguration.get(this.getContext());
                    int touchSlop = config.getScaledTouchSlop();
                    
                    // The slop is scaled to the screen density; movement that stays inside it
                    // leaves the gesture unclassified.
                    if (xDelta > (float) touchSlop || yDelta > (float) touchSlop) {
                        // A 1.2 ratio separates the two directions: dx 30 and dy 20 gives 30 > 24,
                        // which is a drag, while dx 22 and dy 20 matches neither, so the decision
                        // waits for a later move.
                        if (xDelta > yDelta * 1.2F) {
                            this.dragging = true;
                            // Stops the parent from intercepting the rest of this gesture, so its
                            // scrolling cannot take over the horizontal drag.
                            this.getParent().requestDisallowInterceptTouchEvent(true);
                        } else if (yDelta > xDelta * 1.2F) {
                            this.verticalScrolling = true;
                            this.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Only a drag turned on the disallow request, so only a drag needs to release it.
                if (this.dragging) {
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                }
                
                this.verticalScrolling = false;
                this.dragging = false;
            }
        } else {
            this.touchStartX = x;
            this.touchStartY = y;
            this.verticalScrolling = false;
            this.dragging = false;
        }

        // Every event still reaches the library handler, whichever way the gesture was classified.
        return super.onTouchEvent(event);
    }
}
