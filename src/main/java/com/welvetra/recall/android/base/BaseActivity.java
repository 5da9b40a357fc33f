/*
 * Base activity that owns a main-looper Handler and adjusts the window around the framework's
 * onCreate. On API 26 only, before super.onCreate, it sets screenOrientation to -1 in Activity's
 * private mActivityInfo by reflection. After super.onCreate, every activity except a MainActivity
 * sets up a StatusBarTint overlay, tries two reflective routes before a plain fallback, and
 * applies system UI visibility 9216. When the tint is enabled it also shows the overlay and paints
 * it with the white color.
 */
package com.welvetra.recall.android.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import app.callback3.StatusBarTint;

import com.bumptech.glide.c_2;
import com.smarthome.main.MainActivity;
import com.welvetra.recall.android.view.TitleBar;

import java.lang.reflect.Field;

public class BaseActivity extends FragmentActivity {
    /**
     * Bound to the main looper in the constructor, so work posted from any thread runs on the UI
     * thread; onDestroy drops everything still queued.
     */
    public final Handler handler;
    public TitleBar titleBar;

    public BaseActivity() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android 8.0 上通过反射清除 mActivityInfo 中的屏幕方向设置
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            boolean fixOrientation;
            try {
                // This runs before super.onCreate, so the framework's onCreate already sees the
                // changed mActivityInfo.
                Field field = Activity.class.getDeclaredField("mActivityInfo");
                field.setAccessible(true);
                ActivityInfo o = (ActivityInfo) field.get(this);
                o.screenOrientation = -1;
                field.setAccessible(false);
                fixOrientation = true;
            } catch (Exception e) {
                // Any reflective failure, such as a missing field, denied access or a null info
                // object, is caught here and leaves the orientation as it was.
                e.printStackTrace();
                fixOrientation = false;
            }
            c_2.x("fixOrientation result=" + fixOrientation);
        }
        super.onCreate(savedInstanceState);
        // MainActivity and its subclasses skip all status-bar handling below; they still get the
        // background cleared at the end.
        if (!(this instanceof MainActivity)) {
            StatusBarTint statusBarTint = new StatusBarTint(this);
            View overlayView = statusBarTint.overlayView;
            // When the tint is not enabled, the overlay is neither shown nor colored, but the
            // visibility steps still run.
            boolean enabled = statusBarTint.enabled;
            if (enabled) {
                overlayView.setVisibility(View.VISIBLE);
            }
            Window window = getWindow();
            // 依次尝试 MIUI、魅族的深色状态栏图标，都失败时只设置系统 UI 标志
            boolean darkIconsSet = false;
            // darkIconsSet gates the attempts: each later attempt runs only if every earlier one
            // threw.
            if (window != null) {
                try {
                    // The class and its flag are looked up by name; where the class does not
                    // exist, Class.forName throws and the empty catch moves on to the next
                    // attempt.
                    @SuppressLint("PrivateApi") Class<?> miuiLayoutParamsClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                    int darkModeFlag = miuiLayoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(miuiLayoutParamsClass);
                    Class<? extends Window> cls = window.getClass();
                    Class<?> cls2 = Integer.TYPE;
                    cls.getMethod("setExtraFlags", cls2, cls2).invoke(window, darkModeFlag, darkModeFlag);
                    window.getDecorView().setSystemUiVisibility(9216);
                    darkIconsSet = true;
                } catch (Exception e) {
                }
            }
            if (!darkIconsSet && window != null) {
                try {
                    WindowManager.LayoutParams windowManager = window.getAttributes();
                    // Reads the static flag value and ORs it into the instance field, so flags
                    // already set are kept; setAttributes is needed for the window to take the
                    // changed copy.
                    Field field = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                    Field field2 = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                    field.setAccessible(true);
                    field2.setAccessible(true);
                    field2.setInt(windowManager, field2.getInt(windowManager) | field.getInt(null));
                    window.setAttributes(windowManager);
                    window.getDecorView().setSystemUiVisibility(9216);
                    darkIconsSet = true;
                } catch (Throwable e) {
                }
            }
            // The fallback sets the same visibility value, so each of the three paths ends with it
            // applied.
            if (!darkIconsSet) {
                window.getDecorView().setSystemUiVisibility(9216);
            }
            int color = this.getResources().getColor(R.color.white);
            if (enabled) {
                overlayView.setBackgroundColor(color);
            }
        }
        getWindow().setBackgroundDrawable(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.handler.removeCallbacksAndMessages(null);
    }
}
