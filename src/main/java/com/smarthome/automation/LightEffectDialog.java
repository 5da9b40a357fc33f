/*
 * Bottom sheet for choosing a light effect: a brightness slider plus either a colour wheel (warm
 * mode) or a colour-temperature track (cool mode). bindContentView binds the layout views and
 * creates one 36 dp cursor image over the track and one over the wheel. It posts
 * LightEffectRunnable jobs to place those cursors on a later pass of the message queue. Touch and
 * click listeners take input, while showWarmMode and showCoolMode swap which picker and cursor are
 * visible. brightness, colorTemperature and selectedColor hold the current choice and feed the
 * text helpers.
 */
package com.smarthome.automation;

import android.graphics.Bitmap;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.preference.d0_2;

import com.bumptech.glide.e;
import com.gcssloop.widget.RCImageView;
import com.welvetra.recall.android.view.BaseBottomSheetDialog;

import app.dispatch2.TaskDispatcher;

import app.automation.listener.ColorPickerTouchListener;
import app.automation.listener.LightEffectClickListener;
import app.automation.listener.LightEffectRunnable;

public class LightEffectDialog extends BaseBottomSheetDialog {

    // 亮度滑块
    public SeekBar brightnessSeekBar;
    // 当前亮度值显示
    public TextView valueText;
    // 模式标题
    public TextView titleText;
    // 色温提示文本/滑块上的温度值
    public TextView hintText;
    public int brightness = 50; // 亮度百分比
    public int colorTemperature = 3000; // 色温 K (2700-6500)
    /**
     * -1 means no colour is picked; bindContentView tints the preview only when the value differs
     * from -1.
     */
    public int selectedColor = -1;

    // 色温条
    public View temperatureTrack;
    // 暖光/冷光模式切换
    public TextView warmButton, coolButton;
    // 当前暖光/冷光模式
    public boolean warmMode = false;
    // 色轮/预览
    public RCImageView colorWheel, colorPreview;
    public TaskDispatcher effectConfig;
    public ImageView colorCursor;
    public ImageView temperatureCursor;
    /**
     * Width and height of both cursors, converted to pixels with the display density.
     */
    public final int cursorSizeDp = 36;
    public Bitmap previewBitmap;
    public LightEffectRunnable colorConfig;
    public LightEffectRunnable temperatureConfig;

    public final Handler colorHandler = new Handler();
    public int pendingColor = -1;
    public final Handler temperatureHandler = new Handler();
    public int pendingTemperature = -1;

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_color_picker;
    }

    @Override
    public final void bindContentView(View view) {

        // None of these lookups is null-checked, so each id must exist in dialog_color_picker. The
        // slider starts at brightness minus one, clamped at 0, so 50% gives progress 49.
        brightnessSeekBar = view.findViewById(R.id.brightness_seekbar);
        valueText = view.findViewById(R.id.brightness_value);
        titleText = view.findViewById(R.id.brightness_label);
        hintText = view.findViewById(R.id.thumb_value);
        colorPreview = view.findViewById(R.id.color_preview);
        warmButton = view.findViewById(R.id.warm_button);
        coolButton = view.findViewById(R.id.cool_button);
        temperatureTrack = view.findViewById(R.id.temperature_track);
        colorWheel = view.findViewById(R.id.color_wheel);

        // 设置亮度滑块
        brightnessSeekBar.setProgress(Math.max(0, brightness - 1));

        // 亮度改变监听
        brightnessSeekBar.setOnSeekBarChangeListener(new d0_2(this, 7));
        // 色温条触摸监听
        temperatureTrack.setOnTouchListener(new ColorPickerTouchListener(this, 0));

        // 色温指示器
        ViewGroup tempParent = (ViewGroup) temperatureTrack.getParent();
        // The cursor is added to the track's parent and brought to the front so it draws over the
        // track. It starts invisible and is placed by the LightEffectRunnable posted to the track.
        temperatureCursor = new ImageView(requireContext());
        FrameLayout.LayoutParams tempLp = new FrameLayout.LayoutParams(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cursorSizeDp, getResources().getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cursorSizeDp, getResources().getDisplayMetrics()));
        temperatureCursor.setLayoutParams(tempLp);
        temperatureCursor.setVisibility(View.INVISIBLE);
        temperatureCursor.setImageResource(R.drawable.ic_picker_cursor);
        tempParent.addView(temperatureCursor);
        tempParent.bringChildToFront(temperatureCursor);
        temperatureTrack.post(new LightEffectRunnable(this, 0));

        // 颜色轮指示器
        ViewGroup wheelParent = (ViewGroup) colorWheel.getParent();
        // Same setup for the wheel cursor, placed by the LightEffectRunnable with 1 posted to the
        // wheel.
        colorCursor = new ImageView(requireContext());
        FrameLayout.LayoutParams cursorLp = new FrameLayout.LayoutParams(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cursorSizeDp, getResources().getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cursorSizeDp, getResources().getDisplayMetrics()));
        colorCursor.setLayoutParams(cursorLp);
        colorCursor.setVisibility(View.INVISIBLE);
        colorCursor.setImageResource(R.drawable.ic_picker_cursor);
        wheelParent.addView(colorCursor);
        wheelParent.bringChildToFront(colorCursor);
        colorWheel.post(new LightEffectRunnable(this, 1));

        // 暖光色温按钮监听
        warmButton.setOnClickListener(new LightEffectClickListener(this, 2));
        // 冷光色温按钮监听
        coolButton.setOnClickListener(new LightEffectClickListener(this, 1));

        updateBrightnessText();
        updateTemperatureText();

        // 设置默认状态
        if (warmMode) {
            showWarmMode();
            if (selectedColor != -1) {
                // OR-ing in 0xFF000000 forces full alpha, so a colour stored without an alpha byte
                // still paints opaque.
                colorPreview.setBackgroundColor(0xFF000000 | selectedColor);
            }
        }

        View closeButton = view.findViewById(R.id.close_button);
        if (closeButton != null) {

            closeButton.setOnClickListener(new LightEffectClickListener(this, 0));
        }
    }

    /**
     * Puts the cursor centre at (x, y) by subtracting half the cursor's width and height from the
     * e.c(18) offset plus the point. Before the cursor is laid out its size is 0, so an early call
     * does not centre it.
     */
    public final void moveColorCursor(int x, int y) {
        if (colorCursor == null) return;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) colorCursor.getLayoutParams();
        lp.leftMargin = e.c(18) + x - colorCursor.getWidth() / 2;
        lp.topMargin = e.c(18) + y - colorCursor.getHeight() / 2;
        colorCursor.setLayoutParams(lp);
    }

    public final void moveTemperatureCursor(int x, int y) {
        if (temperatureCursor == null) return;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) temperatureCursor.getLayoutParams();
        lp.leftMargin = e.c(18) + x - temperatureCursor.getWidth() / 2;
        lp.topMargin = e.c(18) + y - temperatureCursor.getHeight() / 2;
        temperatureCursor.setLayoutParams(lp);
    }

    /**
     * Maps 2700 K to the left edge and 6500 K to the right, clamped to that span. For example,
     * 3000 K gives (3000 - 2700) / 3800 ≈ 0.079, so on a 600 px track x is 47 and y is half the
     * track height. A zero width means the track is not laid out yet, so the same runnable is
     * posted again and the method returns.
     */
    public final void updateTemperatureCursor() {
        if (temperatureTrack == null || colorTemperature <= 0) return;
        float ratio = Math.max(0f, Math.min(1f, (colorTemperature - 2700f) / 3800f));
        int trackWidth = temperatureTrack.getWidth();

        // 如果view还未布局完成，等待布局完成后再更新
        if (trackWidth == 0) {
            temperatureTrack.post(new LightEffectRunnable(this, 0));
            return;
        }

        int x = (int) (ratio * trackWidth);
        int centerY = temperatureTrack.getHeight() / 2;
        moveTemperatureCursor(x, centerY);

        // 确保cursor可见
        if (temperatureCursor != null) {
            temperatureCursor.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the temperature track and its cursor and shows the wheel and preview; the wheel cursor
     * appears only when warmMode is already true.
     */
    public final void showWarmMode() {
        // 暖黄光
        titleText.setText(getString(R.string.pref_light_warm_yellow));
        hintText.setVisibility(View.GONE);
        colorPreview.setVisibility(View.VISIBLE);
        warmButton.setBackgroundResource(R.drawable.bg_mode_selected);
        coolButton.setBackgroundResource(R.drawable.bg_mode_unselected);
        temperatureTrack.setVisibility(View.GONE);
        colorWheel.setVisibility(View.VISIBLE);
        if (temperatureCursor != null) temperatureCursor.setVisibility(View.INVISIBLE);

        if (warmMode && colorCursor != null) {
            colorCursor.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The reverse of warm mode: the hint, track and temperature cursor are shown and the wheel,
     * preview and wheel cursor hidden, without checking warmMode.
     */
    public final void showCoolMode() {
        // 冷白光
        titleText.setText(getString(R.string.pref_light_cool_white));
        hintText.setVisibility(View.VISIBLE);
        colorPreview.setVisibility(View.GONE);
        warmButton.setBackgroundResource(R.drawable.bg_mode_unselected);
        coolButton.setBackgroundResource(R.drawable.bg_mode_selected);
        temperatureTrack.setVisibility(View.VISIBLE);
        colorWheel.setVisibility(View.GONE);
        if (colorCursor != null) colorCursor.setVisibility(View.INVISIBLE);

        if (temperatureCursor != null) temperatureCursor.setVisibility(View.VISIBLE);
    }

    /**
     * Zero or less shows "--"; 50 shows "50%".
     */
    public final void updateBrightnessText() {
        if (valueText != null) {
            valueText.setText(brightness > 0 ? brightness + "%" : "--");
        }
    }

    /**
     * Zero or less shows "--"; 3000 shows "3000k".
     */
    public final void updateTemperatureText() {
        if (hintText != null) {
            hintText.setText(colorTemperature > 0 ? colorTemperature + "k" : "--");
        }
    }
}
