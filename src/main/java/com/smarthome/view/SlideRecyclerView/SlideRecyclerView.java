/*
 * Lets each row of a vertical list slide left to reveal a menu held in the row's second child,
 * with snap-open and snap-closed animation. On a down event, onInterceptTouchEvent finds the
 * touched row, closes any other open row and measures the menu width. On a move, it claims the
 * gesture once it is clearly horizontal. onTouchEvent then drags the row within its menu width
 * and, on release, starts the Scroller toward fully open or fully closed; computeScroll plays that
 * animation. The fields carry one gesture's state between these methods, and the listener is told
 * which position's switch to hide or show.
 */
package com.smarthome.view.SlideRecyclerView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import adapters.AlarmListSwitchCallback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.SwitchVisibilityListener;

/**
 * 滑动菜单控件
 */
public class SlideRecyclerView extends RecyclerView {
    /**
     * Adapter position of the row under the finger at the down event, or -1 when no visible row
     * was hit; reset to -1 when a claimed swipe ends.
     */
    public int touchedPosition;// 手指触摸的item位置

    /**
     * Copied from touchedPosition when a claimed swipe ends, so a later close of that row reports
     * the position the listener saw open.
     */
    public int previousPosition;// 上次滑动过的的item的位置

    /**
     * Width of the touched row's second child, or -1 when the row does not have exactly two
     * children; -1 turns off both dragging and settling.
     */
    public int menuWidth;//滑出菜单的宽度

    /**
     * Set only by onInterceptTouchEvent once a horizontal swipe is claimed, and cleared when that
     * swipe ends; onTouchEvent hands everything else to the list.
     */
    public boolean sliding;// 是否属于滑动事件

    public float downX;//按下时的X坐标

    public float downY;//按下时的Y坐标

    public float lastX;//滑动最后事件的x坐标

    /**
     * The row touched most recently, whether or not its menu is out; computeScroll and closeMenu
     * act on this view.
     */
    public ViewGroup openedItemView;//已经打开了的item布局

    public final int touchSlop;//最小滑动距离

    public final Scroller scroller;//控制item的滑动和回弹

    public SwitchVisibilityListener menuListener;//开关可见 回调

    public Rect hitRect;//缓存防止频繁创建对象

    public VelocityTracker velocityTracker;//速度检测器

    public SlideRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SlideRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Device-scaled minimum travel, in pixels, before a slow move counts as a horizontal
        // swipe.
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.scroller = new Scroller(context);
    }

    @Override
    public final void computeScroll() {
        // While an animation runs, this copies the Scroller's current offset onto the row and
        // invalidates, which schedules the next frame; the loop stops once computeScrollOffset
        // returns false.
        if (scroller.computeScrollOffset()) {
            openedItemView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    public final void closeMenu() {
        // Snaps the row shut with no animation and tells the listener to show the switch at
        // previousPosition.
        if (openedItemView != null && openedItemView.getScrollX() != 0) {
            openedItemView.scrollTo(0, 0);
            // The listener is cast to AlarmListSwitchCallback before the call, so it has to be of
            // that type.
            if (menuListener != null) ((AlarmListSwitchCallback) menuListener).showSwitch(previousPosition);
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // One tracker lives per gesture; it is released at the end of the gesture and obtained
        // again on the next event.
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);// 将当前的运动轨迹信息添加至tracker
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stopping a settle in progress leaves the row at its current offset, so a new
                // drag picks up from there.
                if (!scroller.isFinished()) scroller.abortAnimation();
                downY = y;
                downX = x;
                lastX = x;
                int first = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
                Rect tempRect = hitRect;
                if (tempRect == null) {
                    tempRect = hitRect = new Rect();
                }
                int p = -1;
                // Scans from the last child to the first, so the child drawn on top wins if rows
                // overlap, and skips views that are not VISIBLE; the adapter position is the first
                // visible position plus the child index.
                for (int i = getChildCount() - 1; i >= 0; i--) {
                    View child = getChildAt(i);
                    if (child.getVisibility() != View.VISIBLE) continue;
                    child.getHitRect(tempRect);
                    if (tempRect.contains(x, y)) {
                        p = first + i;
                        break;
                    }
                }

                touchedPosition = p;
                if (touchedPosition != -1) {
                    View preOpenedItemView = openedItemView;
                    // Subtracting the first visible position gives back the child index found in
                    // the loop.
                    openedItemView = (ViewGroup) getChildAt(touchedPosition - ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition());
                    // Only one row stays open: touching a different row snaps the old one shut.
                    if (preOpenedItemView != null && openedItemView != preOpenedItemView && preOpenedItemView.getScrollX() != 0) {
                        preOpenedItemView.scrollTo(0, 0);
                        if (menuListener != null) ((AlarmListSwitchCallback) menuListener).showSwitch(previousPosition);
                    }
                    if (openedItemView.getChildCount() == 2) {
                        menuWidth = openedItemView.getChildAt(1).getWidth();
                    } else {
                        menuWidth = -1;
                    }

                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A units value of 1000 gives velocities in pixels per second, which is what the
                // 600 thresholds below are measured in.
                velocityTracker.computeCurrentVelocity(1000);
                float xv = velocityTracker.getXVelocity();
                float yv = velocityTracker.getYVelocity();
                // Either a fast fling that is more horizontal than vertical, or a horizontal
                // travel of at least touchSlop that beats the vertical travel, claims the gesture.
                // For example, with a touchSlop of 16, a move of 20 px across and 10 px down is
                // claimed. Returning true sends the rest of the gesture to onTouchEvent.
                if (Math.abs(xv) > 600 && Math.abs(xv) > Math.abs(yv)) {
                    sliding = true;
                    return true;
                } else if (Math.abs(x - downX) >= touchSlop && Math.abs(x - downX) > Math.abs(y - downY)) {
                    sliding = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Reaching this point means no swipe was claimed, so the tracker is released here.
                if (velocityTracker != null) {
                    velocityTracker.clear();
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Taps and vertical scrolls close any open row and fall through to normal list handling.
        if (!sliding || touchedPosition == -1) {
            closeMenu();
            if (velocityTracker != null) {
                velocityTracker.clear();
                velocityTracker.recycle();
                velocityTracker = null;
            }

            return super.onTouchEvent(event);
        }
        float x = event.getX();
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);// 将当前的运动轨迹信息添加至tracker
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (menuWidth == -1) break;
                // dx is positive when the finger moves left, which raises scrollX and reveals more
                // menu. A step is applied only if the result stays within (0, menuWidth]. For
                // example, with menuWidth 200, scrollX 190 and dx 15, the result is 205, so the
                // step is skipped.
                float dx = lastX - x;
                if (openedItemView.getScrollX() + dx <= menuWidth && (openedItemView.getScrollX() + dx) > 0)
                    openedItemView.scrollBy((int) dx, 0);
                // lastX moves on even when a step was skipped, so later steps do not build up the
                // rejected distance.
                lastX = x;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (menuWidth != -1) {
                    int scrollX = openedItemView.getScrollX();
                    float disX = 0;
                    velocityTracker.computeCurrentVelocity(1000);
                    // A negative X velocity means a leftward fling, which opens the row fully. The
                    // animation lasts one millisecond per pixel of distance.
                    if (velocityTracker.getXVelocity() < -600) { // 若手指的滑动速度大于600，则自动滑动到最右边
                        disX = menuWidth - scrollX;
                        scroller.startScroll(scrollX, 0, (int) disX, 0, Math.abs((int) disX));
                        if (menuListener != null) ((AlarmListSwitchCallback) menuListener).hideSwitch(touchedPosition);
                    } else if (velocityTracker.getXVelocity() >= 600) {//手指滑动速度大于600，自动滑倒最左边
                        disX = -scrollX;
                        scroller.startScroll(scrollX, 0, (int) disX, 0, Math.abs((int) disX));
                        if (menuListener != null) ((AlarmListSwitchCallback) menuListener).showSwitch(touchedPosition);
                    } else if (scrollX >= menuWidth / 2) { //若手指的滑动速度小于600，且当前view滑出的距离大于等于menuWidth的一半时，则自动滑动最右边。反之滑到最左边
                        disX = menuWidth - scrollX;
                        scroller.startScroll(scrollX, 0, (int) disX, 0, Math.abs((int) disX));
                        if (menuListener != null) ((AlarmListSwitchCallback) menuListener).hideSwitch(touchedPosition);
                    } else {
                        disX = -scrollX;
                        scroller.startScroll(scrollX, 0, (int) disX, 0, Math.abs((int) disX));
                        if (menuListener != null) ((AlarmListSwitchCallback) menuListener).showSwitch(touchedPosition);
                    }
                    invalidate();
                }
                // Clears the gesture state. previousPosition keeps this row's position for a later
                // closeMenu or a close triggered by another row.
                menuWidth = -1;
                sliding = false;
                previousPosition = touchedPosition;
                touchedPosition = -1;
                if (velocityTracker != null) {
                    velocityTracker.clear();
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
        }
        return true;
    }

    public void setmMenuListener(SwitchVisibilityListener menuListener) {
        this.menuListener = menuListener;
    }

    public SwitchVisibilityListener getmMenuListener() {
        return menuListener;
    }
}
