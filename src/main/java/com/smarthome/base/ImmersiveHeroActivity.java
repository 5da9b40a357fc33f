/*
 * Lays a subclass's content out under a transparent status bar, then pushes three known views down
 * by the status bar height so nothing sits beneath it. The subclass calls applyStatusBarInset
 * itself after setContentView, since the views are found by id and BaseActivity's automatic
 * handling is turned off by ImmersiveBaseActivity.
 */
package com.smarthome.base;

import app.ActivityHelper;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式活动基类：让内容绘制到透明状态栏下方，
 * 并把状态栏高度补到顶部相关视图的高度/上边距上。
 */
public abstract class ImmersiveHeroActivity extends ImmersiveBaseActivity {

    /**
     * 让窗口内容延伸到状态栏区域，并按状态栏高度调整顶部视图。
     * <p>
     * 依赖 findViewById，需在 setContentView 之后调用。
     */
    public final void applyStatusBarInset() {
        // The edge-to-edge call runs first, and the window flags below are layered on top of
        // whatever it set.
        ActivityHelper.enableEdgeToEdge(this);

        Window window = getWindow();
        // 由窗口绘制系统栏背景
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // A transparent color only shows the content behind it because the window draws the system
        // bar background.
        window.setStatusBarColor(Color.TRANSPARENT);

        View decorView = window.getDecorView();
        // The existing flags are read and OR-ed so earlier visibility bits are kept;
        // LAYOUT_FULLSCREEN lets content start at the top of the screen.
        int flags = decorView.getSystemUiVisibility();
        flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(flags);

        // 清除窗口背景 drawable，让根布局背景直接衔接状态栏
        window.setBackgroundDrawable(null);

        int statusBarHeight = ActivityHelper.getStatusBarHeight(this);
        // A height of 0 or less leaves every view untouched.
        if (statusBarHeight > 0) {
            // 顶部容器的高度叠加状态栏高度
            View heroContainer = findViewById(R.id.heroContainer);
            if (heroContainer != null) {
                ViewGroup.LayoutParams lp = heroContainer.getLayoutParams();
                // The inset is added to the current height. A second call adds it again, and a
                // MATCH_PARENT or WRAP_CONTENT height, being negative, would be shifted rather
                // than grown.
                lp.height += statusBarHeight;
                heroContainer.setLayoutParams(lp);
            }
            // 内容区域的上边距叠加状态栏高度
            View contentSv = findViewById(R.id.contentSv);
            // The view is skipped when it is missing or its parent gives no margin-capable params.
            if (contentSv != null
                    && contentSv.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) contentSv.getLayoutParams();
                mlp.topMargin += statusBarHeight;
                contentSv.setLayoutParams(mlp);
            }

            // footer 的上边距叠加状态栏高度，另加 8dp
            View footer = findViewById(R.id.footer);
            if (footer != null && footer.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                // Eight dp is rounded to pixels; at density 2.75 that is 22 + 0.5, so 22 px.
                int footerEdge =
                        (int) (getResources().getDisplayMetrics().density * 8 + 0.5f);
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) footer.getLayoutParams();
                // For example, a 66 px status bar, 22 px edge and 10 px existing margin give a top
                // margin of 98.
                mlp.topMargin = statusBarHeight + footerEdge + mlp.topMargin;
                footer.setLayoutParams(mlp);
            }
        }
    }
}
