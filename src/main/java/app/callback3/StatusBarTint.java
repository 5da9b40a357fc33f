/*
 * Makes an activity's status bar transparent, with content laid out beneath it, and adds a hidden
 * top overlay sized to the status bar to the decor view. Its static initializer reads the
 * qemu.hw.mainkeys system property by reflection, and NavBarInsetsListener.hasNavigationBar uses
 * that value to decide whether a navigation bar exists.
 */
package app.callback3;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

/**
 * 状态栏色板
 *
 * 原理：将状态栏设为透明，并在顶部添加一个状态栏高度的覆盖视图
 */
public final class StatusBarTint {

    public static String hardwareKeysProp;

    static {
        // 通过反射获取硬件按键属性（安卓系统属性）
        try {
            Method m = Class.forName("android.os.SystemProperties").getDeclaredMethod("get", String.class);
            m.setAccessible(true);
            hardwareKeysProp = (String) m.invoke(null, "qemu.hw.mainkeys");
        } catch (Throwable ignored) {
            // Any failure leaves the property null, so hasNavigationBar falls back to the system
            // resource.
            hardwareKeysProp = null;
        }
    }

    public final boolean enabled;
    public final View overlayView;

    /**
     * 创建状态栏色板
     *
     * @param activity 目标Activity
     */
    public StatusBarTint(Activity activity) {
        // 创建状态栏色板配置
        Window win = activity.getWindow();
        ViewGroup decorViewGroup = (ViewGroup) win.getDecorView();

        // 布局延伸到状态栏下方，状态栏透明
        win.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        win.setStatusBarColor(0x00000000);
        enabled = true;

        // 在顶部添加状态栏高度的半透明覆盖视图（默认隐藏）
        NavBarInsetsListener insetsListener = new NavBarInsetsListener(activity);
        overlayView = new View(activity);
        // The height is NavBarInsetsListener's base margin, which is the status bar height from
        // getSystemDimen.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, insetsListener.baseMarginBottom);
        params.gravity = Gravity.TOP;
        overlayView.setLayoutParams(params);
        // ARGB black at alpha 0x99, about 60 percent opaque.
        overlayView.setBackgroundColor(0x99000000);
        // GONE keeps the overlay out of layout until code holding overlayView shows it.
        overlayView.setVisibility(View.GONE);
        decorViewGroup.addView(overlayView);
    }
}
