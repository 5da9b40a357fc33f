/*
 * Header shown by PullRefreshView: it inflates the pull_refresh_header layout, keeps its refresh
 * icon, and builds an endlessly repeating linear rotation animator with a one-second cycle.
 * setLoading starts or ends that animator. While the user is pulling, PullRefreshView sets the
 * icon's rotation directly instead.
 */
package com.welvetra.recall.android.view.pullrefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import com.welvetra.recall.android.base.R;

import app.ui.RefreshAnimationListener;

/**
 * 下拉刷新控件的Header View
 *
 */
public class PullRefreshHeaderView extends LinearLayout {

    /**
     * 下拉刷新的header
     */
    public View headerView;

    /**
     * 加载loading View
     */
    public View refreshIcon;

    /**
     * 加载时的动画
     */
    public ValueAnimator rotateAnimator;

    public PullRefreshHeaderView(Context context) {
        super(context);
        initView(context);
    }

    public PullRefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PullRefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // Inflating with attachToRoot false returns the inflated header itself rather than this
        // layout, so it can be stored and then added explicitly.
        this.headerView =
            LayoutInflater.from(context).inflate(R.layout.pull_refresh_header, this, false);
        this.addView(headerView);

        this.refreshIcon = headerView.findViewById(R.id.refresh_icon);
        // The start angle is read once, here, so every later cycle runs from that angle to 360
        // degrees whatever rotation the pull left on the icon.
        this.rotateAnimator = ValueAnimator.ofFloat(refreshIcon.getRotation(), 360f);
        rotateAnimator.addUpdateListener(new RefreshAnimationListener(1, this));
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setDuration(1000);
    }

    /**
     * 设置header是否加载中，开启或者停止loading的动画效果
     */
    public final void setLoading(boolean loading) {
        // The isStarted checks keep repeated calls from restarting a running animation or ending
        // one that never started.
        if (loading) {
            if (!rotateAnimator.isStarted()) {
                rotateAnimator.start();
            }
        } else {
            if (rotateAnimator.isStarted()) {
                rotateAnimator.end();
            }
        }
    }
}
