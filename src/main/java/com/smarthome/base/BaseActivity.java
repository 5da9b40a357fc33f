package com.smarthome.base;

import app.ActivityHelper;

import android.content.res.TypedArray;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity 基类。
 * <p>
 * 在 {@link #onContentChanged()} 阶段，若 {@link #shouldApplySystemBarInsets()} 返回 {@code true}
 * 且活动<b>非全屏</b>（既未设置 FLAG_FULLSCREEN，也未在 theme 中声明 android:windowFullscreen），
 * 则统一调用 {@link ActivityHelper#setTranslucentStatusBar} 处理状态栏。
 * <p>
 * 需要跳过该处理时，覆写 {@link #shouldApplySystemBarInsets()} 返回 {@code false}。
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * 是否在 onContentChanged 阶段处理状态栏（默认开启）。
     * <p>注意：即使返回 {@code true}，全屏活动也会被自动跳过。
     */
    public boolean shouldApplySystemBarInsets() {
        return true;
    }

    /**
     * Final so subclasses cannot skip the fullscreen check and can opt out only through
     * shouldApplySystemBarInsets(). It runs after every setContentView, so the status bar is
     * reapplied each time.
     */
    @Override
    public final void onContentChanged() {
        super.onContentChanged();
        // 子类未关闭且非全屏时，处理状态栏
        if (!shouldApplySystemBarInsets() || isFullscreen()) {
            return;
        }
        ActivityHelper.setTranslucentStatusBar(this);
    }

    /** 判断当前活动是否为全屏（含 theme 声明的 android:windowFullscreen）。 */
    private boolean isFullscreen() {
        Window window = getWindow();
        // The window flag is checked first, and the theme lookup runs only when the flag is
        // absent.
        if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN)
                != 0) {
            return true;
        }
        // 再查 theme 中窗口属性，覆盖通过 <item name="android:windowFullscreen">true</item> 声明的情况
        TypedArray a = obtainStyledAttributes(new int[]{android.R.attr.windowFullscreen});
        try {
            return a.getBoolean(0, false);
        } finally {
            // Recycled in finally so the TypedArray is released even if reading it throws.
            a.recycle();
        }
    }
}
