/*
 * ViewPager whose dragging can be switched off through canScroll. While it is false, the pager
 * reports no horizontal scroll, never intercepts, and consumes no touches, so events pass on to
 * children or parents. setCurrentItem is not overridden, so code can still change the page.
 */
package com.welvetra.recall.android.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CanNotScrollViewPager extends ViewPager {
    public boolean canScroll = true;

    @Override
    public final boolean canScrollHorizontally(int direction) {
        return canScroll && super.canScrollHorizontally(direction);
    }

    public CanNotScrollViewPager(Context context) {
        super(context);
    }

    public CanNotScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!canScroll) {
            return false;
        } else {
            return super.onTouchEvent(event);
        }
    }

    public void setCanScroll(boolean scroll) {
        this.canScroll = scroll;
    }
}
