/*
 * One touch listener shared by several screens; kind chooses both the cast of target and the
 * behavior. Kinds 1, 2 and 4 to 9 hand the event to a chart inside target. Kinds 0, 3 and the
 * default handle slider drags: the parent may not intercept touches during the gesture. On
 * ACTION_UP or ACTION_CANCEL, interception is allowed again, and a pending value other than -1 has
 * its posted runnable removed from the handler and is sent. These slider kinds return false, so
 * the view still handles the event itself.
 */
package app.test.oqc;

import android.view.MotionEvent;
import android.view.View;

import androidx.camera.video.internal.audio.f_2;

import app.callbacks.ActionSender;

import com.smarthome.alarm.AlarmSettingActivity;
import com.smarthome.detail.environment.BrightnessFragment;
import com.smarthome.detail.environment.HumidityFragment;
import com.smarthome.detail.environment.NoiseFragment;
import com.smarthome.detail.environment.TemperatureFragment;
import com.smarthome.detail.signs.HeartRateFragment;
import com.smarthome.detail.signs.RespiratoryRateFragment;
import com.smarthome.sleep.SelectDeviceDialog;
import com.smarthome.spec.bean.SetPropertiesRequest;
import com.smarthome.test.OqcTestActivity;
import com.smarthome.trend.chart.SleepPostureChartView;
import com.smarthome.trend.chart.SleepRegularityChartView;
import com.smarthome.view.chart.LeftYAxisLabelCandleStickChart;

import adapters.ResultCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/** View.OnTouchListener 实现（滑块拖动、图表触摸） */
public final class TouchHandler implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        final Object target = this.target;
        switch (this.kind) {
            case 0:
                LinkedHashMap valueMap = OqcTestActivity.soundCodes;
                OqcTestActivity activity = (OqcTestActivity) target;
                // Disallowing interception on every event keeps a scrolling parent from taking the
                // drag away in the middle of the gesture.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                int action = event.getAction();
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    if (activity.selectedIndex != -1) {
                        f_2 audioPlayer = activity.audioSource;
                        if (audioPlayer != null) {
                            // The posted audioSource runnable is removed and the field cleared, so
                            // it does not run after release.
                            activity.backgroundHandler.removeCallbacks(audioPlayer);
                            activity.audioSource = null;
                        }
                        // The value is narrowed to a byte, so values above 127 turn negative; for
                        // example, 200 becomes -56. selectedIndex is reset before setVolume, so a
                        // later release without a new selection sends nothing.
                        byte vol = (byte) activity.selectedIndex;
                        activity.selectedIndex = -1;
                        activity.setVolume(vol);
                    }
                }
                return false;
            case 1:
                return ((SleepPostureChartView) target).chart.onTouchEvent(event);
            case 2:
                return ((LeftYAxisLabelCandleStickChart) target).onTouchEvent(event);
            case 3:
                AlarmSettingActivity alarmActivity = (AlarmSettingActivity) target;
                view.getParent().requestDisallowInterceptTouchEvent(true);
                int alarmAction = event.getAction();
                if (alarmAction == MotionEvent.ACTION_UP || alarmAction == MotionEvent.ACTION_CANCEL) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    // Unlike kind 0, this branch leaves pendingBrightness and player as they are
                    // after sending.
                    if (alarmActivity.pendingBrightness != -1) {
                        f_2 player = alarmActivity.player;
                        if (player != null) {
                            alarmActivity.handler.removeCallbacks(player);
                        }
                        byte brightness = (byte) alarmActivity.pendingBrightness;
                        alarmActivity.sendBrightness(brightness);
                    }
                }
                return false;
            case 4:
                return ((BrightnessFragment) target).binding.brightnessChart.onTouchEvent(event);
            case 5:
                return ((HumidityFragment) target).binding.humidityChart.onTouchEvent(event);
            case 6:
                return ((NoiseFragment) target).binding.noiseBarChart.onTouchEvent(event);
            case 7:
                return ((TemperatureFragment) target).binding.lineChart.onTouchEvent(event);
            case 8:
                return ((HeartRateFragment) target).binding.heartRateChart.onTouchEvent(event);
            case 9:
                ((RespiratoryRateFragment) target).chart.onTouchEvent(event);
                // The chart's own return value is ignored, and the event is always reported as
                // consumed.
                return true;
            default:
                SelectDeviceDialog dialog = (SelectDeviceDialog) target;
                view.getParent().requestDisallowInterceptTouchEvent(true);
                int dialogAction = event.getAction();
                if (dialogAction == MotionEvent.ACTION_UP || dialogAction == MotionEvent.ACTION_CANCEL) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    if (dialog.pendingVolume != -1) {
                        Runnable handler = dialog.eventHandler;
                        if (handler != null) {
                            dialog.seekHandler.removeCallbacks(handler);
                        }
                        byte level = (byte) dialog.pendingVolume;
                        ArrayList list = new ArrayList();
                        // Builds one uint8 property write with the values 3 and 2 and the level
                        // widened to short. ResultCallback receives the dialog, the level and 2.
                        list.add(new SetPropertiesRequest.Uint8Param(com.bumptech.glide.e.d, 3, 2, (short) level));
                        ActionSender.setProperties(list, new ResultCallback(dialog, level, 2));
                    }
                }
                return false;
        }
    }
}
