/*
 * Consumes the results of two network queries on the device screen. Modes 0 and 1 are the success
 * and error handlers of the ambient data query: both queue the next refresh three seconds later,
 * and mode 0 also fills the temperature, percentage and lux texts. Modes 2 and 3 are the success
 * and error handlers of the privacy mode query: both tell the activity the query has finished, and
 * mode 2 updates the privacy mode view when the setting changed.
 */
package app.dispatch;

import android.widget.TextView;

import com.smarthome.light.DeviceControlActivity;
import com.smarthome.net.base.BaseArrayResponse;
import com.smarthome.net.bean.DeviceData;
import com.smarthome.net.bean.GetPrivacyModeResult;
import com.welvetra.recall.android.net.base.BaseResponse;

import app.units.DisplayUnits;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class ResponseConsumer implements Consumer {

    // Selects which response or error this instance handles.
    public final int mode;

    public final DeviceControlActivity activity;

    public ResponseConsumer(DeviceControlActivity deviceControlActivity, int i) {
        this.mode = i;
        this.activity = deviceControlActivity;
    }

    @Override 
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                BaseArrayResponse baseArrayResponse = (BaseArrayResponse) obj;
                // A closing activity gets no further refreshes.
                if (this.activity.isFinishing() || this.activity.isDestroyed()) {
                    return;
                }
                // The next refresh is queued before the result is checked, so a failed or empty
                // answer still keeps the three-second loop going.
                if (this.activity.refreshScheduled && this.activity.refreshHandler != null) {
                    this.activity.refreshHandler.postDelayed(this.activity.refreshTask, 3000L);
                }
                if (baseArrayResponse == null || !"SUCCESS".equals(baseArrayResponse.result_code) || baseArrayResponse.data == null) {
                    return;
                }
                // -1 marks a reading not received; a reading that is itself -1 also shows as "--".
                float f = -1.0f;
                float f2 = -1.0f;
                int i = -1;
                // Each entry's data_type picks the reading: unknown types are skipped, a repeated
                // type overwrites the earlier value, and a value that fails to parse leaves the
                // earlier one in place.
                for (DeviceData deviceData : (List<DeviceData>) baseArrayResponse.data) {
                    try {
                        switch (deviceData.data_type) {
                            case 1:
                                f = Float.parseFloat(deviceData.data_value);
                                continue;
                            case 2:
                                i = Integer.parseInt(deviceData.data_value);
                                continue;
                            case 3:
                                f2 = Float.parseFloat(deviceData.data_value);
                                continue;
                        }
                    } catch (NumberFormatException e) {
                        int i2 = deviceData.data_type;
                    }
                }
                if (f != -1.0f) {
                    StringBuilder sb = new StringBuilder();
                    // The temperature is converted by DisplayUnits and shown with one decimal and
                    // its unit.
                    sb.append(String.format("%.1f", new Object[]{Float.valueOf(DisplayUnits.convertTemperature(f))}));
                    sb.append(DisplayUnits.getTemperatureUnit());
                    String sb2 = sb.toString();
                    // A small negative value can round to "-0.0"; the minus sign is dropped so it
                    // reads as 0.0, e.g. -0.04 becomes "0.0" followed by the unit.
                    if (sb2.startsWith("-0.0")) {
                        sb2 = sb2.substring(1);
                    }
                    this.activity.modeText.setText(sb2);
                } else {
                    this.activity.modeText.setText("--");
                }
                if (i != -1) {
                    TextView textView = this.activity.scheduleText;
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append(i);
                    sb3.append("%");
                    textView.setText(sb3.toString());
                } else {
                    this.activity.scheduleText.setText("--");
                }
                if (f2 != -1.0f) {
                    // Illuminance is shown with no decimals and a lux suffix, e.g. 351.6 shows as
                    // "352lux".
                    this.activity.timerText.setText(String.format("%.0flux", new Object[]{Float.valueOf(f2)}));
                } else {
                    this.activity.timerText.setText("--");
                }
                String.format("Environment data updated - Temperature: %.1f°, Humidity: %d%%, Illuminance: %.0flux", new Object[]{Float.valueOf(f), Integer.valueOf(i), Float.valueOf(f2)});
                baseArrayResponse.data.size();
                return;
            case 1:
                if (!this.activity.isFinishing() && !this.activity.isDestroyed() && this.activity.refreshScheduled && this.activity.refreshHandler != null) {
                    this.activity.refreshHandler.postDelayed(this.activity.refreshTask, 3000L);
                }
                return;
            case 2:
                BaseResponse baseResponse = (BaseResponse) obj;
                if (this.activity.isFinishing() || this.activity.isDestroyed()) {
                    return;
                }
                // The finish step runs before the result is checked, so it runs for failed answers
                // too.
                this.activity.onPrivacyModeQueryFinished();
                if (baseResponse == null || !"SUCCESS".equals(baseResponse.result_code) || baseResponse.data == null) {
                    return;
                }
                DeviceControlActivity deviceControlActivity = this.activity;
                boolean enabled = ((GetPrivacyModeResult) baseResponse.data).enabled;
                // The view is redrawn only when the setting differs from privacyModeEnabled.
                if (enabled != deviceControlActivity.privacyModeEnabled) {
                    this.activity.privacyModeEnabled = enabled;
                    this.activity.updatePrivacyModeView();
                    return;
                }
                return;
            default:
                // On error only the finish step runs, and only while the activity is alive.
                if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
                    this.activity.onPrivacyModeQueryFinished();
                }
                return;
        }
    }

}
