/*
 * Deferred work for LightEffectDialog, chosen by type: 0 redraws the temperature cursor, 1 builds
 * the colour wheel bitmap once the view has a size and finds the pixel nearest the selected
 * colour, 2 resets brightness and temperature to defaults, 3 commits the pending colour
 * temperature and any other type the pending colour. ColorPickerTouchListener posts types 3 and 4
 * with a 300 ms delay during a drag; each reads its pending field at run time, sends it through
 * sendLightTrigger and resets it to -1.
 */
package app.automation.listener;

import android.graphics.Color;
import android.graphics.Point;
import android.view.View;

import com.smarthome.automation.LightAutomationActivity;
import com.smarthome.automation.LightEffectDialog;

import app.dispatch2.TaskDispatcher;

/**
 * 灯光效果弹窗执行单元。
 *
 * <p>按类型刷新光标、生成颜色盘、恢复默认值或提交色温与颜色。</p>
 */
public final class LightEffectRunnable
        implements Runnable {

    // 所属弹窗
    public final LightEffectDialog dialog;

    // 执行类型
    public final int type;

    /**
     * 构造执行单元。
     *
     * @param dialog 弹窗
     * @param type 类型标识
     */
    public LightEffectRunnable(LightEffectDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    /**
     * 执行任务体。
     */
    @Override
    public void run() {
        switch (type) {
            // 刷新色温光标
            case 0:
                dialog.updateTemperatureCursor();
                return;

            // 生成颜色盘位图并定位当前颜色
            case 1:
                LightEffectDialog dialog = this.dialog;
                // A width or height of zero means the view is not laid out yet; the run then ends
                // without building the bitmap or installing the touch listener.
                int width = dialog.colorWheel.getWidth();
                int height = dialog.colorWheel.getHeight();
                if (width <= 0 || height <= 0) {
                    return;
                }
                // The bitmap is built at the view's current size, and the colour touch listener is
                // attached here, after previewBitmap exists, since that listener reads pixels from
                // it.
                dialog.previewBitmap = com.bumptech.glide.e.a(width, height);
                dialog.colorWheel.setImageBitmap(dialog.previewBitmap);
                dialog.colorWheel
                        .setOnTouchListener(new ColorPickerTouchListener(dialog, 1));
                // The cursor is placed only in warm mode with a chosen colour; otherwise the run
                // stops once the bitmap is shown.
                if (!dialog.warmMode || dialog.previewBitmap == null || dialog.selectedColor == -1) {
                    return;
                }
                // Colours are compared without alpha by straight-line distance in RGB space:
                // target (200, 100, 50) against pixel (190, 100, 50) gives sqrt(100) = 10. The
                // scan visits every pixel unless it finds an exact match, and the strict
                // comparison keeps the first pixel at the smallest distance.
                int targetColor = dialog.selectedColor & 16777215;
                Point point = null;
                double d = Double.MAX_VALUE;
                // 找出与当前颜色 RGB 距离最近的像素
                for (int y = 0; y < dialog.previewBitmap.getHeight(); y++) {
                    for (int x = 0; x < dialog.previewBitmap.getWidth(); x++) {
                        int pixel = 16777215 &
                                dialog.previewBitmap
                                        .getPixel(x, y);
                        double redDiff = Color.red(targetColor) - Color.red(pixel);
                        double greenDiff = Color.green(targetColor) - Color.green(pixel);
                        double blueDiff = Color.blue(targetColor) - Color.blue(pixel);
                        double sqrt =
                                Math.sqrt(
                                        blueDiff * blueDiff +
                                                (greenDiff * greenDiff + redDiff * redDiff));
                        if (sqrt < d) {
                            point = new Point(x, y);
                            d = sqrt;
                        }
                        // The two checks on a zero distance break first the inner and then the
                        // outer loop, so an exact match ends the scan at once.
                        if (d == 0.0d) {
                            // 打破位图扫描循环。
                            break;
                        }
                    }
                    if (d == 0.0d) {
                        // 结束位图扫描。
                        break;
                    }
                }
                // point stays null only when the scan visited no pixel.
                if (point == null) {
                    return;
                }
                dialog.moveColorCursor(point.x, point.y);
                dialog.colorCursor.setVisibility(View.VISIBLE);
                return;

            // 恢复默认亮度与色温
            case 2:
                LightEffectDialog dialog2 = this.dialog;
                dialog2.brightness = 30;
                dialog2.colorTemperature = 3000;
                dialog2.updateBrightnessText();
                // The seek bar's progress runs one below the brightness, so brightness 30 gives
                // progress 29.
                dialog2.brightnessSeekBar
                        .setProgress(dialog2.brightness - 1);
                dialog2.updateTemperatureText();
                dialog2.updateTemperatureCursor();
                // Cool mode matches the reset sent to the page, which carries a temperature and -1
                // for colour.
                dialog2.showCoolMode();
                return;

            // 提交待定色温
            case 3:
                LightEffectDialog dialog3 = this.dialog;
                // pendingColor holds the temperature picked on the strip; it becomes the dialog's
                // temperature even when no dispatcher exists to send it.
                int i5 = dialog3.pendingColor;
                dialog3.colorTemperature = i5;
                TaskDispatcher TaskDispatcher =
                        dialog3.effectConfig;
                // 跳过空TaskDispatcher场景。
                if (TaskDispatcher != null) {
                    ValueUpdateRunnable ValueUpdateRunnable = new ValueUpdateRunnable(TaskDispatcher,
                            i5, 1);
                    LightAutomationActivity.sendLightTrigger((LightAutomationActivity) TaskDispatcher.target, -1, i5, -1, false, ValueUpdateRunnable);
                }
                // Resetting to -1 tells the touch listener's lift handling that nothing is left to
                // send.
                dialog3.pendingColor = -1;
                return;

            // 提交待定颜色
            default:
                LightEffectDialog dialog4 = this.dialog;
                int i6 = dialog4.pendingTemperature;
                // pendingTemperature holds the 24-bit colour from the wheel; selectedColor keeps
                // it without alpha, and full alpha is added only to the value sent and written
                // into the page.
                dialog4.selectedColor = i6;
                dialog4.pendingTemperature = -1;
                TaskDispatcher dispatcher =
                        dialog4.effectConfig;
                // 跳过空TaskDispatcher场景。
                if (dispatcher != null) {
                    int i7 = i6 | (-16777216);
                    ValueUpdateRunnable ValueUpdateRunnable = new ValueUpdateRunnable(dispatcher,
                            i7, 2);
                    LightAutomationActivity.sendLightTrigger((LightAutomationActivity) dispatcher.target, -1, -1, i7, true, ValueUpdateRunnable);
                }
        }
    }
}
