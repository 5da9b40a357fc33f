/*
 * Window-insets listener that sets a view's bottom margin to a fixed base plus the current
 * navigation-bar inset, together with static helpers that read system dimension resources and
 * decide whether a navigation bar is present. The Activity constructor takes the status bar height
 * from getSystemDimen as that base, and StatusBarTint reuses the same value as its overlay height.
 * hasNavigationBar reads StatusBarTint.hardwareKeysProp, so using it loads that class and runs its
 * reflective property read.
 */
package app.callback3;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import java.lang.reflect.Field;

/**
 * 导航栏 insets 监听器
 *
 * 原理：为视图的底部外边距加上导航栏高度，确保内容不被导航栏遮挡
 */
public final class NavBarInsetsListener implements OnApplyWindowInsetsListener {

    public final int baseMarginBottom;

    /**
     * Sets baseMarginBottom to the status bar height found by getSystemDimen.
     */
    public NavBarInsetsListener(Activity activity) {
        // 获取系统资源和配置信息
        Resources resources = activity.getResources();
        int orientation = resources.getConfiguration().orientation;
        boolean isPortrait = orientation == Configuration.ORIENTATION_PORTRAIT;

        // 获取设备真实屏幕尺寸
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = activity.getWindowManager();
        windowManager.getDefaultDisplay().getRealMetrics(metrics);

        // 计算屏幕最小宽度（单位：dp）
        float density = metrics.density;
        float width_dp = metrics.widthPixels / density;
        float height_dp = metrics.heightPixels / density;
        float smallestWidth = Math.min(width_dp, height_dp);

        // 获取状态栏高度
        int statusBarHeight = getSystemDimen(resources, "status_bar_height");

        // 获取 ActionBar 高度
        TypedValue typedValue = new TypedValue();
        activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true);
        int actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, activity.getResources().getDisplayMetrics());

        // 获取导航栏高度和宽度
        Resources resources_ = activity.getResources();
        int navBarHeight = 0;
        if (hasNavigationBar(activity)) {
            // Landscape uses the separate navigation_bar_height_landscape resource.
            navBarHeight = getSystemDimen(resources_, isPortrait ? "navigation_bar_height" : "navigation_bar_height_landscape");
        }
        Resources resources_2 = activity.getResources();
        int navBarWidth = 0;
        if (hasNavigationBar(activity)) {
            navBarWidth = getSystemDimen(resources_2, "navigation_bar_width");
        }

        // 基础底部 margin 取状态栏高度
        this.baseMarginBottom = statusBarHeight;
    }

    /**
     * Takes the base margin directly and skips all resource lookups.
     */
    public NavBarInsetsListener(int baseMarginBottom) {
        this.baseMarginBottom = baseMarginBottom;
    }

    /**
     * 获取系统维度值（状态栏、导航栏高度等）
     *
     * 资源查找失败时，通过反射读取 com.android.internal.R$dimen 的 status_bar_height
     */
    public static int getSystemDimen(Resources resources, String resName) {
        // Looks the name up among the platform's own "android" dimen resources; 0 means there is
        // no such resource.
        final int file = resources.getIdentifier(resName, "dimen", "android");
        if (file > 0) {
            return resources.getDimensionPixelSize(file);
        }

        int statusBarHeight = 0;
        try {
            // The fallback reads the internal status_bar_height id, whatever resName was asked
            // for.
            Class<?> cls = Class.forName("com.android.internal.R$dimen");
            Object obj = cls.newInstance();
            Field field = cls.getField("status_bar_height");

            // 解析资源 id
            final String value = field.get(obj).toString();
            int statusBarHeight2 = 0;
            if (value == null || value.length() == 0 || value.equals("null")) {
                statusBarHeight2 = 0;
            } else {
                try {
                    // The field's value is an int resource id; commas are removed before parsing,
                    // and a parse failure yields 0.
                    statusBarHeight2 = Integer.parseInt(value.trim().replace(",", ""));
                } catch (Exception exp) {
                    exp.printStackTrace();
                    statusBarHeight2 = 0;
                }
            }
            if (statusBarHeight2 > 0) {
                statusBarHeight = resources.getDimensionPixelSize(statusBarHeight2);
                // Example: an id that resolves to 63 px returns 68, because the fallback adds 5
                // px.
                statusBarHeight += 5;
            }
        } catch (Exception e) {
            // Any reflection failure leaves the result at 0.
            e.printStackTrace();
        }

        return statusBarHeight;
    }

    /**
     * 检查设备是否有导航栏
     *
     * 通过系统资源和 qemu.hw.mainkeys 属性判断设备是否有导航栏
     */
    public static boolean hasNavigationBar(Activity activity) {
        Resources resources = activity.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id != 0) {
            boolean hasNav = resources.getBoolean(id);
            // 检查系统属性
            if ("1".equals(StatusBarTint.hardwareKeysProp)) {
                return false;
            } else if ("0".equals(StatusBarTint.hardwareKeysProp)) {
                return true;
            }
            return hasNav;
        } else {
            // Without the resource, a bar is assumed whenever the device reports no permanent menu
            // key.
            return !ViewConfiguration.get(activity).hasPermanentMenuKey();
        }
    }

    /**
     * 应用 window insets 到视图
     *
     * 底部 margin 设为基础值加导航栏高度
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int navBarHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        // The view's layout params must be MarginLayoutParams, or this cast throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Example: a base of 63 px and a 126 px bottom inset give a 189 px margin; each call
        // recomputes from the base, so repeated insets do not accumulate.
        params.bottomMargin = baseMarginBottom + navBarHeight;
        view.setLayoutParams(params);
        // The insets are returned unchanged, so the view's children still receive all of them.
        return insets;
    }
}
