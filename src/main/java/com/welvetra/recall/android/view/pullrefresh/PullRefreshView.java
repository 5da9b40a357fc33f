/*
 * Pull-to-refresh container. A scrolling child, found after inflation through the
 * scroll_content_view attribute id, drives it through nested pre-scroll. While that child sits at
 * its top, downward drags scroll this FrameLayout to negative Y at half speed, revealing a header
 * laid out just above its top edge and turning the header's icon with the pull. On release, a
 * Scroller, stepped by computeScroll, either settles the view at -pullThreshold and starts a
 * refresh, or returns it to 0. scrollToTop ends a refresh.
 */
package com.welvetra.recall.android.view.pullrefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.bumptech.glide.e;
import com.welvetra.recall.android.base.R;

import app.dispatch.TaskRunnable;

import app.dispatch2.HomeFragmentCallbacks;

import refresh.RefreshCallback;

/**
 * 自定义的下拉刷新控件<p/>
 * 使用方法：用这个控件把可下拉的控件包住即可<p/>
 */
public class PullRefreshView extends FrameLayout {

    /**
     * 是否可以下拉刷新，通过给这个view设置setCanPullRefresh设置
     */
    public boolean canPullRefresh = true;

    /**
     * 滚动的要响应下拉刷新的view
     */
    public View scrollContent;

    /**
     * 响应下拉刷新的view在xml中引入时的id
     */
    public int scrollContentId;

    /**
     * 滚动的辅助
     */
    public Scroller scroller;

    /**
     * header的高度
     */
    public int headerHeight;

    /**
     * 下拉刷新的header
     */
    public PullRefreshHeaderView headerView;

    /**
     * 下拉的距离临界值，如果超过这个值，就会响应下拉刷新的回调
     */
    public int pullThreshold;

    /**
     * 下拉刷新的回调
     */
    public RefreshCallback refreshCallback;

    /**
     * 下拉刷新的header的默认类型
     */
    private static final int HEADER_TYPE_DEFAULT = 0;

    /**
     * 代表当前是否在下拉刷新中
     */
    public boolean refreshing;

    /**
     * 拉或者刷新header的view
     */
    public PullRefreshHeaderView refreshHeaderView;

    public PullRefreshView(Context context) {
        super(context);
        init(context, null);
    }

    public PullRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PullRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * The scroll content id defaults to -1, meaning none. refreshHeaderView ends up as the same
     * object as headerView.
     */
    public final void init(Context context, AttributeSet attrs) {
        //default pull threshold
        pullThreshold = e.c(56);

        //init the header type
        int headerType = HEADER_TYPE_DEFAULT;
        TypedArray typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.PullRefreshView, 0, 0);
        if (typedArray != null) {
            headerType = typedArray.getInt(R.styleable.PullRefreshView_header_type, 0);
            this.scrollContentId =
                typedArray.getResourceId(R.styleable.PullRefreshView_scroll_content_view, -1);
            typedArray.recycle();
        }

        if (headerType == HEADER_TYPE_DEFAULT) {
            headerView = new PullRefreshHeaderView(context);
        } else {
            headerView = new PullRefreshHeaderView(context);
        }

        this.addView(headerView);
        refreshHeaderView = headerView;
        scroller = new Scroller(context);
    }

    @Override
    public final boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Accepting every nested scroll routes pre-scrolls from any descendant here;
        // onNestedPreScroll then filters them by target.
        return true;
    }

    @Override
    public final void onNestedScrollAccepted(View child, View target, int nestedScrollAxes) {
    }

    @Override
    public int getNestedScrollAxes() {
        return 0;
    }

    @Override
    public final void onStopNestedScroll(View target) {
    }

    @Override
    public final void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
        int dyUnconsumed) {
    }

    @Override
    public final void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        if (!canPullRefresh) {
            return;
        }

        // Pulling applies only to scrolls from scrollContent, and only while it cannot scroll
        // further up.
        if (target != scrollContent || target.canScrollVertically(-1)) {
            return;
        }
        // At scrollY 0 an upward drag (dy > 0) is left to the child; once the header shows, both
        // directions move this view.
        if (this.getScrollY() <= 0) {
            if (this.getScrollY() == 0) {
                if (dy > 0) {
                    return;
                }
            }
            // Half of dy is applied but all of it is reported consumed, so the child stays still.
            // For example, dy -40 at scrollY 0 gives scrollY -20, and integer division turns dy -3
            // into -1.
            scrollBy(0, dy / 2);
            consumed[1] = dy;

            //避免拉动过多
            if (this.getScrollY() > 0) {
                // An upward drag can overshoot: scrollY -5 with dy 20 gives 5, which is clamped to
                // 0.
                scrollTo(0, 0);
            }

            if (refreshHeaderView != null) {
                // With scrollY -50 and pullThreshold 100 the ratio is 0.5, turning the icon 180
                // degrees; during a refresh the animator drives it instead.
                float pullRatio = -getScrollY() * 1.0f / pullThreshold;
                if (!refreshing) {
                    refreshHeaderView.refreshIcon.setRotation(pullRatio * 360.0f);
                }
            }
        }
    }

    @Override
    public final boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return false;
    }

    @Override
    public final boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // With pulling disabled, each touch-down ends any refresh and hides the header, and the
        // event still reaches the children.
        if (!canPullRefresh) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                //do fling to top
                scrollToTop();
            }
            return super.dispatchTouchEvent(ev);
        }
        if (ev.getAction() == MotionEvent.ACTION_UP
            || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            if (this.getScrollY() < 0) {
                // Only a pull strictly beyond the threshold starts a refresh, settling at
                // -pullThreshold in 250 ms; scrollY -150 with threshold 100 gives a delta of 50.
                if (-this.getScrollY() > pullThreshold) {
                    scroller.startScroll(this.getScrollX(), this.getScrollY(), 0,
                        -pullThreshold - this.getScrollY(), 250);

                    // While a refresh runs, further releases past the threshold only re-settle the
                    // header and post no new task.
                    if (!refreshing) {
                        // startScroll has not moved the view yet, so the pull still exceeds the
                        // threshold and refreshing becomes true.
                        refreshing = -this.getScrollY() < pullThreshold ? false : true;
                        if (refreshCallback != null) {
                            //延迟1秒后执行刷新任务
                            HomeFragmentCallbacks callbacks = (HomeFragmentCallbacks) refreshCallback;
                            // The callback is cast, so it must be a HomeFragmentCallbacks; the
                            // decor view posts the task on the UI thread one second later.
                            callbacks.fragment.requireActivity().getWindow().getDecorView()
                                .postDelayed(new TaskRunnable(callbacks, 7), 1000L);
                        }
                    }
                } else {
                    //scroll to top
                    scroller.startScroll(this.getScrollX(), this.getScrollY(), 0,
                        -this.getScrollY(), 250);
                }

                invalidate();

                if (refreshHeaderView != null) {
                    // Below the threshold refreshing keeps its previous value, so a running
                    // refresh keeps its animation.
                    refreshHeaderView.setLoading(refreshing);
                }
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Clears refreshing, stops the icon animation and scrolls back to 0 over 600 ms.
     */
    public final void scrollToTop() {
        refreshing = false;
        scroller.startScroll(this.getScrollX(), this.getScrollY(), 0, -this.getScrollY(), 600);
        invalidate();

        if (refreshHeaderView != null) {
            refreshHeaderView.setLoading(refreshing);
        }
    }

    @Override
    public final void computeScroll() {
        // While the Scroller runs, each frame applies its current Y and invalidates to request the
        // next frame.
        if (scroller.computeScrollOffset()) {
            this.scrollTo(getScrollX(), scroller.getCurrY());
            invalidate();
        }
    }

    public void setRefreshCallback(RefreshCallback callback) {
        this.refreshCallback = callback;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Without the attribute scrollContent stays null, and no nested scroll target ever matches
        // it.
        if (scrollContentId != -1) {
            scrollContent = findViewById(scrollContentId);
        }
    }

    public void setCanPullRefresh(boolean canRefresh) {
        this.canPullRefresh = canRefresh;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        int paddingLeft = getPaddingLeft();

        if (headerView != null) {
            MarginLayoutParams layoutParams = (MarginLayoutParams) headerView.getLayoutParams();
            int l = paddingLeft + layoutParams.leftMargin;
            // The header sits headerHeight above the padded top, hidden until scrollY goes
            // negative; a 120 px header with no margins spans -120 to 0.
            int t = -headerHeight + layoutParams.topMargin + getPaddingTop();
            int r = l + headerView.getMeasuredWidth();
            int b = t + headerView.getMeasuredHeight();
            headerView.layout(l, t, r, b);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Read after super.onMeasure has measured the header, so onLayout, which runs after
        // measuring, uses the current height.
        headerHeight = headerView.getMeasuredHeight();
    }
}
