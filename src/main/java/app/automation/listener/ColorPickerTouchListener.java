/*
 * Drives the two picking surfaces of the light effect dialog: type 0 is the colour temperature
 * strip and any other type the colour wheel bitmap. While a finger is down or moving inside the
 * view, the listener moves the cursor and updates the hint text or colour swatch, and when the
 * value changes it replaces any delayed commit with a new LightEffectRunnable posted 300 ms later,
 * so only a value that holds for 300 ms without change is sent mid-drag. Lifting the finger
 * removes the delayed commit and sends the last pending value at once through sendLightTrigger,
 * while a cancel discards it. The pending value lives in the dialog, where -1 means nothing is
 * waiting.
 */
package app.automation.listener;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.smarthome.automation.LightAutomationActivity;
import com.smarthome.automation.LightEffectDialog;

import app.dispatch2.TaskDispatcher;

/**
 * 色温与颜色选择区域触摸监听器。
 *
 * <p>拖动时更新光标与预览并延迟提交，抬起时立即提交，取消时丢弃。</p>
 */
public final class ColorPickerTouchListener
        implements View.OnTouchListener {

    // 所属弹窗
    public final LightEffectDialog dialog;

    // 选择区域类型
    public final int type;

    /**
     * 构造触摸监听器。
     *
     * @param dialog 弹窗
     * @param type 类型标识
     */
    public ColorPickerTouchListener(LightEffectDialog dialog, int type) {
        // The type is fixed at construction; the dialog installs one listener per surface.
        this.type = type;
        this.dialog = dialog;
    }

    /**
     * 处理触摸事件。
     *
     * @param view 视图控件
     * @param motionEvent 触摸事件
     * @return 是否处理
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The two surfaces use separate handler, runnable and pending fields in the dialog, so a
        // drag on one never cancels a commit waiting on the other.
        switch (type) {
            // 色温选择区域
            case 0:
                LightEffectDialog dialog = this.dialog;
                int action = motionEvent.getAction();
                Handler handler = dialog.colorHandler;

                // 按下或移动
                if (action == 0 || action == 2) {
                    // Actions 0 and 2 are ACTION_DOWN and ACTION_MOVE. Asking the parent not to
                    // intercept keeps a scrolling container from taking over a drag on the strip.
                    view.getParent()
                            .requestDisallowInterceptTouchEvent(
                                    true);
                    float x = motionEvent.getX();
                    float y = motionEvent.getY();
                    float width = view.getWidth();
                    // Touches outside the view are consumed but ignored, so the cursor and pending
                    // value stay at their last position when the finger slides off the edge.
                    if (x < 0.0f || x >= width ||
                            y < 0.0f || y >= view.getHeight()) {
                        return true;
                    }
                    dialog.moveTemperatureCursor(
                            (int) x, (int) y);
                    ImageView imageView =
                            dialog.temperatureCursor;
                    if (imageView != null) {
                        imageView.setVisibility(View.VISIBLE);
                    }
                    // 横向位置映射到 2700K~6500K
                    int colorTemperature = (int)
                            ((Math.max(0.0f,
                                            Math.min(1.0f,
                                                    x / width)) *
                                    3800.0f) +
                                    2700.0f);
                    // The temperature is x divided by the width, clamped to 0..1, times 3800, plus
                    // 2700: on a 380-pixel strip x = 190 gives 0.5 * 3800 + 2700 = 4450, and x = 0
                    // gives 2700; since x stays below the width, the result never quite reaches
                    // 6500.
                    dialog.hintText.setText(
                            colorTemperature + "k");
                    // Only a changed value restarts the timer; moving within the same temperature
                    // leaves the runnable already posted on its original schedule.
                    if (colorTemperature !=
                            dialog.pendingColor) {
                        LightEffectRunnable LightEffectRunnable =
                                dialog.colorConfig;
                        if (LightEffectRunnable != null) {
                            handler.removeCallbacks(LightEffectRunnable);
                        }
                        dialog.pendingColor =
                                colorTemperature;
                        // LightEffectRunnable type 3 reads pendingColor when it runs, so it sends
                        // the latest value stored here and then sets the field back to -1.
                        LightEffectRunnable = new LightEffectRunnable(dialog, 3);
                        dialog.colorConfig = LightEffectRunnable;
                        handler.postDelayed(LightEffectRunnable, 300L);
                    }
                } else {
                    // Action 1 is ACTION_UP and 3 is ACTION_CANCEL; any other action is returned
                    // as not handled.
                    if (action != 1) {
                        if (action != 3) {
                            return false;
                        }
                        // 取消：丢弃待提交的色温
                        view.getParent()
                                .requestDisallowInterceptTouchEvent(false);
                        // Clearing colorConfig as well as the handler queue means the next drag
                        // starts with no stale runnable to remove.
                        LightEffectRunnable pendingRunnable =
                                dialog.colorConfig;
                        if (pendingRunnable != null) {
                            handler.removeCallbacks(pendingRunnable);
                            dialog.colorConfig = null;
                        }
                        dialog.pendingColor = -1;
                        return true;
                    }
                    view.getParent()
                            .requestDisallowInterceptTouchEvent(false);
                    // -1 means nothing is waiting, either because the value never changed or
                    // because the delayed runnable already sent it and reset the field, so lifting
                    // the finger does not send the same value twice.
                    int i = dialog.pendingColor;
                    if (i == -1) {
                        return true;
                    }
                    // 取消待执行的色温提交
                    LightEffectRunnable LightEffectRunnable =
                            dialog.colorConfig;
                    if (LightEffectRunnable != null) {
                        // 清理队列中的延迟任务。
                        handler.removeCallbacks(LightEffectRunnable);
                    }
                    dialog.colorTemperature = i;
                    dialog.pendingColor = -1;
                    TaskDispatcher TaskDispatcher =
                            dialog.effectConfig;
                    // The temperature goes out with -1 for the brightness and colour arguments,
                    // and ValueUpdateRunnable type 1 is passed as the callback that writes it into
                    // the page and clears the page's colour.
                    if (TaskDispatcher != null) {
                        ValueUpdateRunnable ValueUpdateRunnable = new ValueUpdateRunnable(TaskDispatcher,
                                i, 1);
                        LightAutomationActivity.sendLightTrigger((LightAutomationActivity) TaskDispatcher.target, -1, i, -1, false, ValueUpdateRunnable);
                    }
                }
                return true;

            // 颜色选择区域
            default:
                LightEffectDialog dialog2 = this.dialog;
                int action2 = motionEvent.getAction();
                Handler handler2 =
                        dialog2.temperatureHandler;
                // The colour wheel reads the touched pixel from previewBitmap, so until
                // LightEffectRunnable type 1 has built it, and for touches outside it, events are
                // consumed and ignored.
                if (action2 == 0 || action2 == 2) {
                    view.getParent()
                            .requestDisallowInterceptTouchEvent(
                                    true);
                    int x2 = (int) motionEvent.getX();
                    int y2 = (int) motionEvent.getY();
                    Bitmap bitmap = dialog2.previewBitmap;
                    if (bitmap == null ||
                            x2 < 0 ||
                            x2 >= bitmap.getWidth() ||
                            y2 < 0 ||
                            y2 >= dialog2.previewBitmap.getHeight()) {
                        return true;
                    }
                    // Masking with 16777215 keeps only the red, green and blue bytes, so the
                    // pending value is a non-negative 24-bit number that can never equal -1;
                    // OR-ing -16777216 puts full alpha back for the opaque swatch.
                    int pixel = dialog2.previewBitmap.getPixel(x2, y2) &
                            16777215;
                    dialog2.moveColorCursor(x2, y2);
                    dialog2.colorCursor.setVisibility(View.VISIBLE);
                    dialog2.colorPreview.setBackgroundColor(
                            pixel | (-16777216));
                    // As on the strip, only a new colour replaces the posted runnable;
                    // LightEffectRunnable type 4 sends pendingTemperature when it fires.
                    if (pixel !=
                            dialog2.pendingTemperature) {
                        // 取消待执行的颜色提交
                        LightEffectRunnable LightEffectRunnable =
                                dialog2.temperatureConfig;
                        if (LightEffectRunnable != null) {
                            handler2.removeCallbacks(LightEffectRunnable);
                        }
                        dialog2.pendingTemperature =
                                pixel;
                        LightEffectRunnable = new LightEffectRunnable(dialog2, 4);
                        dialog2.temperatureConfig = LightEffectRunnable;
                        handler2.postDelayed(LightEffectRunnable, 300L);
                    }
                } else {
                    if (action2 != 1) {
                        if (action2 != 3) {
                            return false;
                        }
                        // 取消：丢弃待提交的颜色
                        view.getParent()
                                .requestDisallowInterceptTouchEvent(false);
                        LightEffectRunnable pendingRunnable =
                                dialog2.temperatureConfig;
                        if (pendingRunnable != null) {
                            handler2.removeCallbacks(pendingRunnable);
                            dialog2.temperatureConfig = null;
                        }
                        dialog2.pendingTemperature = -1;
                        return true;
                    }
                    view.getParent()
                            .requestDisallowInterceptTouchEvent(false);
                    int i2 = dialog2.pendingTemperature;
                    if (i2 == -1) {
                        return true;
                    }
                    // 取消待执行的颜色提交
                    LightEffectRunnable LightEffectRunnable =
                            dialog2.temperatureConfig;
                    if (LightEffectRunnable != null) {
                        handler2.removeCallbacks(LightEffectRunnable);
                    }
                    dialog2.selectedColor = i2;
                    dialog2.pendingTemperature = -1;
                    TaskDispatcher TaskDispatcher =
                            dialog2.effectConfig;
                    if (TaskDispatcher != null) {
                        // On lift the colour is kept without alpha in selectedColor but sent with
                        // full alpha and the boolean argument true, with ValueUpdateRunnable type
                        // 2 writing the same opaque value into the page.
                        int i3 = i2 | (-16777216);
                        ValueUpdateRunnable ValueUpdateRunnable = new ValueUpdateRunnable(TaskDispatcher,
                                i3, 2);
                        LightAutomationActivity.sendLightTrigger((LightAutomationActivity) TaskDispatcher.target, -1, -1, i3, true, ValueUpdateRunnable);
                    }
                }
                return true;
        }
    }
}
