package androidx.appcompat.app;

import com.smarthome.login.InputVerifyCodeActivity;
import com.smarthome.net.api.ProvisionalService;

import app.callback3.AppExecutors;
import app.compat.AmbientPrefsHolder;
import app.net.request.ApiRequest;
import app.network.ServiceLocator;
import app.ui.listeners.DeviceBindingConsumer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The app's API result callbacks, chosen by kind: new w0_2(owner, kind), owner in b.
 */
public final class w0_2 implements ApiRequest, com.smarthome.trend.chart.source.TimestampSource, app.callback2.ListCallback,
        app.callback2.ActionCallback {
    public final int a;
    public final Object b;

    public final Object c;
    public final Object d;

    public w0_2(Object b, int a) {
        this.a = a;
        this.b = b;
        this.c = null;
        this.d = null;
    }

    /**
     * The answer to a device action sent for the screen in b: success runs d, a refused or failed
     * action shows the network error and runs c (the home screen's manual end of sleep: d shows
     * the report-generating state).
     */
    public w0_2(Object b, Object c, Object d) {
        this.a = -1;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public final void onActionResult(com.smarthome.spec.bean.ActionResult actionResult) {
        if (actionResult != null && actionResult.code == 0) {
            ((Runnable) this.d).run();
        } else {
            com.segment.analytics.kotlin.core.t0_2.k(2131952408);
            ((Runnable) this.c).run();
        }
    }

    @Override
    public final void onResponse(Object response) {
        switch (this.a) {
            case 27: {
                // Email login on the verify-code screen: the token and uid are stored by now, so the
                // bound devices are queried and DeviceBindingConsumer opens main or the pairing flow.
                // The address goes under "email", where the account screen reads it.
                InputVerifyCodeActivity activity = (InputVerifyCodeActivity) this.b;
                app.callback3.PrefStore store = AmbientPrefsHolder.ambientPrefs.prefs;
                if (store != null) {
                    store.putString("email", activity.email);
                }
                ((ProvisionalService) ServiceLocator.getInstance().create(ProvisionalService.class))
                        .queryDevices(AmbientPrefsHolder.ambientPrefs.getUid())
                        .subscribeOn(Schedulers.from(AppExecutors.executor))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DeviceBindingConsumer(activity, 0), new DeviceBindingConsumer(activity, 1));
                return;
            }
            default:
                return;
        }
    }

    /**
     * Kinds 21 and 22: the day timestamps behind a trend chart's highlight label, from the sleep
     * duration chart (21) or the sleep posture chart (22); 0 when there is none at that index.
     */
    @Override
    public final long getTimestamp(int index) {
        long[] timestamps;
        switch (this.a) {
            case 21:
                timestamps = ((com.smarthome.trend.chart.SleepDurationChartView) this.b).dailyDurations;
                break;
            case 22:
                timestamps = ((com.smarthome.trend.chart.SleepPostureChartView) this.b).durations;
                break;
            default:
                return 0;
        }
        if (timestamps == null || index < 0 || index >= timestamps.length) {
            return 0;
        }
        return timestamps[index];
    }

    @Override
    public final void onError(Throwable throwable) {
        switch (this.a) {
            case -1:
                com.segment.analytics.kotlin.core.t0_2.k(2131952408);
                ((Runnable) this.c).run();
                return;
            case 16:
                ((com.smarthome.test.OqcTestActivity) this.b).runOnUiThread(new app.callback.TaskDispatcher(this, 18));
                return;
            case 27:
                // A refused code or a failed request: the screen stays for another try.
                com.segment.analytics.kotlin.core.t0_2.k(2131952408);
                return;
            default:
                return;
        }
    }

    /**
     * Kind 23: the device screen's read of the Matter mode switch (property 14.1). While Matter
     * mode is on the light is driven through Matter, so the touch overlay covers the app's
     * controls.
     */
    /**
     * Kind 15: the ambient sound test's first read, the switch (10.11) and the time of day in
     * minutes (10.4); the switch is set without sending it back. Kind 16: the OQC test's volume
     * (3.2) shown on its bar and text; a failed read shows the default (TaskDispatcher kind 18).
     */
    @Override
    public final void onResponse(java.util.List list) {
        switch (this.a) {
            case 15: {
                com.smarthome.test.AmbientSoundTestActivity activity = (com.smarthome.test.AmbientSoundTestActivity) this.b;
                com.smarthome.spec.bean.PropertyResult enabled = (com.smarthome.spec.bean.PropertyResult) list.get(0);
                com.smarthome.spec.bean.PropertyResult minutes = (com.smarthome.spec.bean.PropertyResult) list.get(1);
                activity.runOnUiThread(() -> {
                    if (enabled.code == 0) {
                        activity.toggleSwitch.setOnCheckedChangeListener(null);
                        activity.toggleSwitch.setChecked(enabled.getValueAsBoolean());
                        activity.toggleSwitch.setOnCheckedChangeListener(new com.google.android.material.chip.a_2(activity, 1));
                    }
                    if (minutes.code == 0) {
                        activity.remainingSeconds = minutes.getValueAsInt() * 60;
                        activity.updateTimerText();
                    }
                });
                return;
            }
            case 16: {
                com.smarthome.test.OqcTestActivity activity = (com.smarthome.test.OqcTestActivity) this.b;
                com.smarthome.spec.bean.PropertyResult volume = (com.smarthome.spec.bean.PropertyResult) list.get(0);
                if (volume.code != 0) {
                    activity.runOnUiThread(new app.callback.TaskDispatcher(this, 18));
                    return;
                }
                int value = volume.getValueAsInt();
                activity.runOnUiThread(() -> {
                    activity.brightnessSeekBar.setProgress(value);
                    activity.volumeText.setText(String.valueOf(value));
                });
                return;
            }
            default: {
                com.smarthome.light.DeviceControlActivity activity = (com.smarthome.light.DeviceControlActivity) this.b;
                com.smarthome.spec.bean.PropertyResult result = (com.smarthome.spec.bean.PropertyResult) list.get(0);
                if (result.code != 0) {
                    return;
                }
                boolean matterMode = result.getValueAsBoolean();
                activity.runOnUiThread(() -> {
                    android.view.View overlay = activity.findViewById(com.welvetra.sleepal.android.R.id.view_touch_overlay);
                    if (overlay != null) {
                        overlay.setVisibility(matterMode ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
                    }
                });
                return;
            }
        }
    }
}
