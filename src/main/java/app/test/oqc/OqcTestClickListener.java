/*
 * Dispatches button clicks on the test screen by kind. Kind 0 goes back, kinds 1 to 6 each send
 * one JSON test command through activity.sendCommand, and any other kind starts the screen auto
 * test. Each sendCommand call passes a log label, the TextView that shows the result and a timeout
 * in milliseconds. Kinds 1 and 3 to 5 send fixed strings, kind 2 builds play_test from the sound
 * spinner and the seconds field, and kind 6 builds screen_test from the color spinner.
 */
package app.test.oqc;

import android.view.View;

import com.smarthome.test.OqcTestActivity;

import java.util.Date;
import java.util.LinkedHashMap;

/** View.OnClickListener 实现（按钮点击） */
public final class OqcTestClickListener implements View.OnClickListener {
    public final int kind;
    public final OqcTestActivity activity;

    public OqcTestClickListener(OqcTestActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                OqcTestActivity activity = this.activity;
                LinkedHashMap valueMap = OqcTestActivity.soundCodes;
                activity.onBackPressed();
                return;
            }
            case 1: {
                OqcTestActivity activity = this.activity;
                activity.sendCommand("MIC 测试", activity.infoText1, "{\"method\":\"mic_test\",\"params\":[{\"type\":\"\",\"value\":\"\"}]}", 10000L);
                return;
            }
            case 2: {
                OqcTestActivity activity = this.activity;
                int position = activity.soundSpinner.getSelectedItemPosition();
                String sound = "Marimba";
                // A position outside soundValues, such as -1 when nothing is selected, keeps the
                // default sound Marimba.
                if (position >= 0 && position < activity.soundValues.size()) {
                    sound = (String) activity.soundValues.get(position);
                }

                String secondsStr = activity.inputText.getText().toString().trim();
                int seconds = 10;
                // A parsed value is clamped to 1..255 to fit the uint8 parameter, so "300" becomes
                // 255 and "0" becomes 1. Text that fails to parse, including an empty field, keeps
                // 10.
                try {
                    seconds = Integer.parseInt(secondsStr);
                    seconds = Math.max(1, Math.min(255, seconds));
                } catch (NumberFormatException ignored) {
                }

                String cmd = "{\"method\":\"play_test\",\"params\":[{\"type\":\"string\",\"value\":\""+sound+"\"},{\"type\":\"uint8\",\"value\":\""+seconds+"\"}]}";
                // The timeout is the play time plus 3 s, but never below 30 s: 10 s gives
                // max(30000, 13000) = 30000 ms, and 255 s gives 258000 ms.
                long timeout = Math.max(30000L, (long)seconds * 1000L + 3000L);
                activity.sendCommand("播放测试 (" + sound + ", " + seconds + "s)", activity.infoText2, cmd, timeout);
                return;
            }
            case 3: {
                OqcTestActivity activity = this.activity;
                activity.sendCommand("毫米波测试", activity.infoText3, "{\"method\":\"radar_test\",\"params\":[{\"type\":\"\",\"value\":\"\"}]}", 30000L);
                return;
            }
            case 4: {
                OqcTestActivity activity = this.activity;
                activity.sendCommand("热电堆测试", activity.infoText4, "{\"method\":\"infrared_test\",\"params\":[{\"type\":\"\",\"value\":\"\"}]}", 30000L);
                return;
            }
            case 5: {
                OqcTestActivity activity = this.activity;
                activity.sendCommand("雷达误码率", activity.infoText5, "{\"method\":\"error_rate_test\",\"params\":[{\"type\":\"\",\"value\":\"\"}]}", 30000L);
                return;
            }
            case 6: {
                OqcTestActivity activity = this.activity;
                int index = activity.colorSpinner.getSelectedItemPosition();
                int[] arr = OqcTestActivity.screenTestCodes;
                // An out-of-range position falls back to 0. colorNames is read with the same
                // index, so it must be at least as long as screenTestCodes.
                if (index < 0 || index >= arr.length) {
                    index = 0;
                }
                int code = arr[index];
                String colorName = OqcTestActivity.colorNames[index];
                String json = "{\"method\":\"screen_test\",\"params\":[{\"type\":\"uint8\",\"value\":\"" + code + "\"}]}";
                activity.sendCommand("屏幕测试 (" + colorName + "=" + code + ")", activity.infoText6, json, 10000L);
                return;
            }
            default: {
                OqcTestActivity activity = this.activity;
                // A click while a run is active does nothing.
                if (!activity.running) {
                    activity.running = true;
                    // stopped is reset so that a failure from the previous run does not mark this
                    // one.
                    activity.stopped = false;
                    activity.runButton.setEnabled(false);
                    activity.appendLog("[" + activity.timeFormat.format(new Date()) + "] >>> 屏幕自动测试（循环 " + OqcTestActivity.screenTestCodes.length + " 色，每秒一切）");
                    // Pending handler work is cleared before runScreenTest is called with index 0.
                    activity.mainHandler.removeCallbacksAndMessages(null);
                    activity.runScreenTest(0);
                    return;
                }
                return;
            }
        }
    }
}
