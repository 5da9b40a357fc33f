package app.callback3;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import app.ActivityHelper;

/**
 * 底部 inset padding 监听器
 *
 * 原理：处理WindowInsets，为目标View添加底部内边距
 * 用于适配不同设备的底部安全区域（如全面屏虚拟按键区域）
 */
public final class BottomInsetPadder implements View.OnApplyWindowInsetsListener {

    /**
     * This is the view whose padding changes. onApplyWindowInsets ignores v, so the listener may
     * be attached to a different view.
     */
    public final View view;

    /**
     * 创建底部 inset padding 监听器
     *
     * @param view 目标View，用于应用底部内边距
     */
    public BottomInsetPadder(View view) {
        this.view = view;
    }

    /**
     * 应用窗口Insets，为目标View添加底部内边距
     *
     * @param v 目标View（系统自动传入）
     * @param insets WindowInsets对象，包含系统各区域的尺寸信息
     * @return 原样返回的WindowInsets对象
     */
    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        // 需要跳过 inset 处理时直接返回
        if (ActivityHelper.shouldSkipInsets()) {
            return insets;
        }

        // 获取底部导航栏的高度
        int bottom;
        // On API 30+ only the navigation bar inset is used. Older versions use the combined system
        // window bottom inset, which can also include an open keyboard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+ (API 30+) 使用新的Insets API获取导航栏高度
            bottom = insets.getInsets(WindowInsets.Type.navigationBars()).bottom;
        } else {
            // Android 10 及以下版本使用旧的WindowInsets API
            //noinspection deprecation
            bottom = insets.getSystemWindowInsetBottom();
        }

        // 只有当目标View的底部内边距需要更新时才修改（避免不必要的布局重排）
        if (view.getPaddingBottom() != bottom) {
            // The bottom padding is replaced, not added to, so repeated inset dispatches don't
            // stack. The other three sides keep their current values.
            view.setPadding(
                    view.getPaddingLeft(),
                    view.getPaddingTop(),
                    view.getPaddingRight(),
                    bottom
            );
        }
        // The insets are returned unconsumed, so the rest of the dispatch still receives them.
        return insets;
    }
}
