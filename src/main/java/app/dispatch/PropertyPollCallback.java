/*
 * Handles responses to device property reads for LightControlActivity. Kind 0 serves the initial
 * load: it applies power, brightness, colour temperature, colour and colour mode to the controls,
 * hides the loading view and starts polling if it is not already running. Any other kind serves
 * periodic polls: it reschedules the next poll, drops stale or failed responses, updates the
 * activity's fields, works out whether the change came from outside, then posts a
 * LightPollingEvent. The response list is read by position, so it must hold at least five results
 * in the order power, brightness, temperature, colour, colour mode.
 */
package app.dispatch;

import android.animation.Animator;
import android.os.Handler;
import android.view.View;

import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.R;
import com.smarthome.event.LightPollingEvent;
import com.smarthome.light.LightControlActivity;
import com.smarthome.spec.bean.PropertyResult;

import app.callback.TaskDispatcher;
import app.callback2.ListCallback;
import app.sleep.DispatchRunnable;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 属性状态查询的回调
 */
public final class PropertyPollCallback implements ListCallback {
    public final int kind;
    /**
     * values[0] holds the id of the request this callback answers; only that element is read.
     */
    public final int[] values;
    public final LightControlActivity activity;

    public PropertyPollCallback(LightControlActivity activity, int[] values, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.values = values;
    }

    @Override
    public final void onError(Throwable error) {
        LightControlActivity activity = this.activity;
        switch (kind) {
            case 0: {
                // On a failed initial read the controls are still filled from the activity's
                // current fields; the seek bar is 0-based, so brightness 1 maps to progress 0.
                t0_2.k(R.string.ble_operation_failed);
                activity.brightnessSeekBar.setProgress(activity.brightness - 1);
                activity.updateBrightnessText();
                activity.updateTemperatureText();
                activity.updateEnabledState();
                // Hides loadingLayout and shows contentScrollView, so the controls appear even though the
                // read failed.
                activity.loadingLayout.setVisibility(View.GONE);
                activity.contentScrollView.setVisibility(View.VISIBLE);
                Animator animator = activity.loadingAnimator;
                if (animator != null) {
                    animator.cancel();
                }
                // BitmapInitializer gets no follow-up task here, unlike the success path, which
                // passes a TaskDispatcher.
                activity.colorWheel.post(new BitmapInitializer(activity, null, 0));
                break;
            }
            default:
                // Once the activity is closing nothing is rescheduled, which ends the poll loop.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    break;
                } else {
                    // Rescheduling here keeps polling alive after a failed read; pollRunnable runs
                    // again about 1000 ms later.
                    if (activity.polling) {
                        Handler handler = activity.pollHandler;
                        if (handler != null) {
                            handler.postDelayed(activity.pollRunnable, 1000L);
                        }
                    }
                    break;
                }
        }
    }

    @Override
    public final void onResponse(List data) {
        int[] requestIds = values;
        boolean notifyUi = true;
        boolean externalChange = false;
        LightControlActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                // The initial read records its own id as the baseline that later poll ids are
                // compared against.
                int requestId = requestIds[0];
                activity.lastRequestId = requestId;
                Iterator it = data.iterator();
                // Any single failed property aborts the whole initial load and runs the same
                // recovery as onError, so no partial values are applied.
                while (it.hasNext()) {
                    if (((PropertyResult) it.next()).code != 0) {
                        t0_2.k(R.string.ble_operation_failed);
                        activity.brightnessSeekBar.setProgress(activity.brightness - 1);
                        activity.updateBrightnessText();
                        activity.updateTemperatureText();
                        activity.updateEnabledState();
                        activity.loadingLayout.setVisibility(View.GONE);
                        activity.contentScrollView.setVisibility(View.VISIBLE);
                        Animator animator = activity.loadingAnimator;
                        if (animator != null) {
                            animator.cancel();
                        }
                        activity.colorWheel.post(new BitmapInitializer(activity, null, 0));
                        return;
                    }
                }
                if (((PropertyResult) data.get(0)).code == 0) {
                    boolean valueAsBoolean = ((PropertyResult) data.get(0)).getValueAsBoolean();
                    activity.powerOn = valueAsBoolean;
                    activity.modeToggleIcon.setImageResource(valueAsBoolean ? R.drawable.icon_glass_on : R.drawable.icon_glass_off);
                }
                if (((PropertyResult) data.get(1)).code == 0) {
                    byte valueAsByte = ((PropertyResult) data.get(1)).getValueAsByte();
                    activity.brightness = valueAsByte;
                    // Brightness is stored as read but shown one lower on the 0-based seek bar,
                    // e.g. 50 becomes progress 49.
                    activity.brightnessSeekBar.setProgress(valueAsByte - 1);
                    activity.updateBrightnessText();
                }
                if (((PropertyResult) data.get(2)).code == 0) {
                    short valueAsShort = ((PropertyResult) data.get(2)).getValueAsShort();
                    activity.colorTemperature = valueAsShort;
                    // A temperature of zero or less leaves initialized false, so the mode switch
                    // in LightControlClickListener will not reapply it.
                    activity.initialized = valueAsShort > 0;
                    activity.updateTemperatureText();
                    activity.locateBrightnessCursor(activity.temperatureBar.getVisibility());
                }
                if (((PropertyResult) data.get(3)).code == 0) {
                    // OR with 0xFF000000 forces full alpha, so a value such as 0x00FF8800 becomes
                    // the opaque 0xFFFF8800.
                    activity.color = ((PropertyResult) data.get(3)).getValueAsInt() | (-16777216);
                    activity.dirty = true;
                    activity.colorModeImage.setBackgroundColor(activity.color);
                }
                if (((PropertyResult) data.get(4)).code == 0) {
                    // Colour mode is on only when the byte is exactly 1; any other value selects
                    // brightness mode.
                    boolean colorMode = ((PropertyResult) data.get(4)).getValueAsByte() == 1;
                    activity.colorEnabled = colorMode;
                    if (colorMode) {
                        activity.showColorMode();
                    } else {
                        activity.showBrightnessMode();
                    }
                }
                if (activity.powerOn) {
                    activity.updateColorPreview();
                }
                activity.updateEnabledState();
                activity.loadingLayout.setVisibility(View.GONE);
                activity.contentScrollView.setVisibility(View.VISIBLE);
                Animator animator2 = activity.loadingAnimator;
                if (animator2 != null) {
                    animator2.cancel();
                }
                // The polling flag keeps a repeated initial load from posting pollRunnable twice
                // and running two poll loops.
                if (!activity.polling) {
                    activity.polling = true;
                    activity.pollHandler.post(activity.pollRunnable);
                }
                TaskDispatcher dispatcher = new TaskDispatcher(this, 24);
                activity.colorWheel.post(new BitmapInitializer(activity, dispatcher, 0));
                return;
            }
            default:
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                // The next poll is scheduled before the stale and failure checks, so those early
                // returns do not stop the loop.
                if (activity.polling) {
                    Handler handler = activity.pollHandler;
                    if (handler != null) {
                        handler.postDelayed(activity.pollRunnable, 1000L);
                    }
                }
                // Responses to requests older than the latest one are ignored
                if (requestIds[0] < activity.lastRequestId) {
                    return;
                }
                // Equal ids pass the check above, so a repeated response for the latest request is
                // still processed.
                activity.lastRequestId = requestIds[0];
                Iterator it2 = data.iterator();
                while (it2.hasNext()) {
                    // Unlike the initial load, a failed poll result is silently skipped and no
                    // field is changed.
                    if (((PropertyResult) it2.next()).code != 0) {
                        return;
                    }
                }
                break;
        }
        // Old values are captured so each field can be compared after the update below.
        boolean oldPowerOn = activity.powerOn;
        int oldBrightness = activity.brightness;
        short oldTemperature = activity.colorTemperature;
        int oldColor = activity.color;
        boolean oldColorEnabled = activity.colorEnabled;
        if (((PropertyResult) data.get(0)).code == 0) {
            activity.powerOn = ((PropertyResult) data.get(0)).getValueAsBoolean();
        }
        if (((PropertyResult) data.get(1)).code == 0) {
            activity.brightness = ((PropertyResult) data.get(1)).getValueAsByte();
        }
        if (((PropertyResult) data.get(2)).code == 0) {
            short valueAsShort2 = ((PropertyResult) data.get(2)).getValueAsShort();
            activity.colorTemperature = valueAsShort2;
            activity.initialized = valueAsShort2 > 0;
        }
        if (((PropertyResult) data.get(3)).code == 0) {
            activity.color = ((PropertyResult) data.get(3)).getValueAsInt() | (-16777216);
            activity.dirty = true;
        }
        if (((PropertyResult) data.get(4)).code == 0) {
            activity.colorEnabled = ((PropertyResult) data.get(4)).getValueAsByte() == 1;
        }
        // A change counts as external unless it matches the last seen value or a request of our own is pending
        if (oldPowerOn != activity.powerOn) {
            // cachedPowerState holds the last power value seen here; a new value equal to it is
            // not external, otherwise it is external only while ready is false.
            Boolean cachedPower = activity.cachedPowerState;
            if (cachedPower != null && cachedPower.booleanValue() == activity.powerOn) {
            } else if (!activity.ready) {
                externalChange = true;
            } else {
            }
            activity.cachedPowerState = Boolean.valueOf(activity.powerOn);
        }
        int newBrightness = activity.brightness;
        if (oldBrightness != newBrightness) {
            // pendingColor holds the last brightness seen here, with -1 meaning none; a mismatch
            // is external unless shownOnce is set.
            int lastBrightness = activity.pendingColor;
            if (lastBrightness != -1 && lastBrightness == newBrightness) {
            } else if (!activity.shownOnce) {
                externalChange = true;
            } else {
            }
            activity.pendingColor = newBrightness;
        }
        short newTemperature = activity.colorTemperature;
        if (oldTemperature != newTemperature) {
            // Same test for temperature using pendingTemp, where temperaturePending being set
            // keeps the change from counting as external.
            short lastTemperature = activity.pendingTemp;
            if (lastTemperature != -1 && lastTemperature == newTemperature) {
            } else if (!activity.temperaturePending) {
                externalChange = true;
            } else {
            }
            activity.pendingTemp = newTemperature;
        }
        int newColor = activity.color;
        if (oldColor != newColor) {
            // pendingBrightness holds the last colour seen here; a mismatch is external unless
            // colorPending is set.
            int lastColor = activity.pendingBrightness;
            if (lastColor != -1 && lastColor == newColor) {
            } else if (!activity.colorPending) {
                externalChange = true;
            } else {
            }
            activity.pendingBrightness = newColor;
        }
        if (oldColorEnabled != activity.colorEnabled) {
            // A colour-mode change that differs from cachedColorState, or has no cached value,
            // forces externalChange to true whatever the checks above found; one that matches it
            // leaves externalChange unchanged.
            Boolean cachedColor = activity.cachedColorState;
            if (cachedColor == null || cachedColor.booleanValue() != activity.colorEnabled) {
            } else {
                notifyUi = externalChange;
            }
            activity.cachedColorState = Boolean.valueOf(activity.colorEnabled);
            externalChange = notifyUi;
        }
        // DispatchRunnable runs on the UI thread only for external changes, while the event below
        // is posted on every successful poll with externalChange as its last field.
        if (externalChange) {
            activity.runOnUiThread(new DispatchRunnable(this, 29));
        }
        EventBus.getDefault().post(new LightPollingEvent(activity.powerOn, activity.brightness, activity.colorTemperature, activity.color, activity.colorEnabled, externalChange));
    }
}
