/*
 * FrameLayout that intercepts every touch stream from its first event once a click listener is
 * set, so children receive none and the whole area acts as one click target. With no listener it
 * never intercepts, and children handle touches as usual.
 */
package com.welvetra.recall.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 只有设置了点击监听时才拦截触摸事件。
 */
public class ClickableFrameLayout extends FrameLayout {
    public ClickableFrameLayout(@NonNull Context context) {
        super(context);
    }

    public ClickableFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickableFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Tracks the last listener passed in; passing null restores normal dispatch to the children.
     */
    public OnClickListener clickListener;

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        return clickListener != null;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        clickListener = l;
    }
}
