/*
 * Applies a batch of five light properties read from the device to DeviceControlActivity, in the
 * order power, brightness, colour temperature, colour and RGB mode. Mode 0 handles the first load:
 * it fills the screen, hides the loader and starts the poll, refresh and delay tasks once each.
 * Mode 1 handles each later poll: it reposts the poll, drops stale or partly failed answers, and
 * asks for a UI refresh only when a value changed to something not already recorded. The id in
 * requestId ties each answer to the request that produced it.
 */
package app.dispatch;

import android.view.View;

import com.smarthome.light.DeviceControlActivity;
import com.smarthome.spec.bean.PropertyResult;

import app.callback2.ListCallback;
import app.sleep.DispatchRunnable;

import java.util.Iterator;
import java.util.List;

public final class PropertyCallback implements ListCallback {

    // Holds the id of the request this callback answers.
    public final int[] requestId;

    public final int mode;

    public final DeviceControlActivity activity;

    /**
     * requestId is a one-element array so the caller can fill in the id returned by the send after
     * this callback has been built.
     */
    public PropertyCallback(DeviceControlActivity deviceControlActivity, int[] requestId, int i) {
        this.mode = i;
        this.activity = deviceControlActivity;
        this.requestId = requestId;
    }

    @Override // app.callback2.ListCallback
    public final void onResponse(List list) {
        switch (this.mode) {
            case 0:
                // The first load records its id as the latest, so any older poll answer arriving
                // afterwards is dropped by mode 1.
                this.activity.pendingColor = this.requestId[0];
                Iterator it = list.iterator();
                // The loop checks every result before anything is applied; values are applied only
                // when all succeeded. The list must hold at least five results, since indexes 0 to
                // 4 are read directly.
                while (true) {
                    if (!it.hasNext()) {
                        if (((PropertyResult) list.get(0)).code == 0) {
                            this.activity.isPowerOn = ((PropertyResult) list.get(0)).getValueAsBoolean();
                            this.activity.toggleImage.setImageResource(this.activity.isPowerOn ? 2131231502 : 2131231500);
                        }
                        if (((PropertyResult) list.get(1)).code == 0) {
                            this.activity.brightness = ((PropertyResult) list.get(1)).getValueAsByte();
                            this.activity.updateBrightnessText();
                        }
                        if (((PropertyResult) list.get(2)).code == 0) {
                            this.activity.colorTemperature = ((PropertyResult) list.get(2)).getValueAsShort();
                            this.activity.updateTemperatureText();
                        }
                        if (((PropertyResult) list.get(3)).code == 0) {
                            // The colour comes without alpha; OR-ing 0xFF000000 makes it opaque,
                            // e.g. 0x00FF8800 becomes 0xFFFF8800.
                            this.activity.selectedColor = -16777216 | ((PropertyResult) list.get(3)).getValueAsInt();
                        }
                        if (((PropertyResult) list.get(4)).code == 0) {
                            this.activity.isRgbMode = ((PropertyResult) list.get(4)).getValueAsByte() == 1;
                        }
                        // The bulb colour is only redrawn while the light is on.
                        if (this.activity.isPowerOn) {
                            this.activity.updateBulbColor();
                        }
                        this.activity.loadingLayout.setVisibility(View.GONE);
                        this.activity.contentScroll.setVisibility(View.VISIBLE);
                        if (this.activity.spinnerAnimator != null) {
                            this.activity.spinnerAnimator.cancel();
                        }
                        // Each flag guards its task so that a repeated first load posts the poll,
                        // refresh and delay tasks only once.
                        if (!this.activity.pollScheduled) {
                            this.activity.pollScheduled = true;
                            this.activity.pollHandler.post(this.activity.pollTask);
                        }
                        if (!this.activity.refreshScheduled) {
                            this.activity.refreshScheduled = true;
                            this.activity.refreshHandler.post(this.activity.refreshTask);
                        }
                        if (!this.activity.delayScheduled) {
                            this.activity.delayScheduled = true;
                            this.activity.delayHandler.post(this.activity.delayTask);
                            return;
                        }
                        return;
                    } else if (((PropertyResult) it.next()).code != 0) {
                        DeviceControlActivity.showToastOnce(this.activity);
                        this.activity.updateBrightnessText();
                        this.activity.updateTemperatureText();
                        this.activity.loadingLayout.setVisibility(View.GONE);
                        this.activity.contentScroll.setVisibility(View.VISIBLE);
                        if (this.activity.spinnerAnimator != null) {
                            this.activity.spinnerAnimator.cancel();
                            return;
                        }
                        return;
                    }
                }
            default:
                // An activity that is closing gets no more polls.
                if (this.activity.isFinishing() || this.activity.isDestroyed()) {
                    return;
                }
                // The next poll is queued one second ahead before the staleness and failure
                // checks, so polling keeps going even when this answer is thrown away.
                if (this.activity.pollScheduled && this.activity.pollHandler != null) {
                    this.activity.pollHandler.postDelayed(this.activity.pollTask, 1000L);
                }
                // Ignore answers to requests older than the latest one.
                if (this.requestId[0] < this.activity.pendingColor) {
                    return;
                }
                this.activity.pendingColor = this.requestId[0];
                Iterator it2 = list.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        // The old values are kept so each field can be compared after the new ones
                        // are applied.
                        boolean oldPower = this.activity.isPowerOn;
                        int oldBrightness = this.activity.brightness;
                        short oldTemperature = this.activity.colorTemperature;
                        int oldColor = this.activity.selectedColor;
                        boolean oldRgbMode = this.activity.isRgbMode;
                        if (((PropertyResult) list.get(0)).code == 0) {
                            this.activity.isPowerOn = ((PropertyResult) list.get(0)).getValueAsBoolean();
                        }
                        if (((PropertyResult) list.get(1)).code == 0) {
                            this.activity.brightness = ((PropertyResult) list.get(1)).getValueAsByte();
                        }
                        if (((PropertyResult) list.get(2)).code == 0) {
                            this.activity.colorTemperature = ((PropertyResult) list.get(2)).getValueAsShort();
                        }
                        if (((PropertyResult) list.get(3)).code == 0) {
                            this.activity.selectedColor = -16777216 | ((PropertyResult) list.get(3)).getValueAsInt();
                        }
                        if (((PropertyResult) list.get(4)).code == 0) {
                            this.activity.isRgbMode = ((PropertyResult) list.get(4)).getValueAsByte() == 1;
                        }
                        // For each field that changed, the new value is checked against the value
                        // recorded in its pending field; a match is not counted, and the pending
                        // field then takes the new value. E.g. brightness goes from 40 to 60 with
                        // pendingTemperature at -1: changed is set and pendingTemperature becomes
                        // 60.
                        boolean changed = false;
                        if (oldPower != this.activity.isPowerOn) {
                            // A power change is also not counted while busy is true, as
                            // ClickHandler sets it when sending a power toggle.
                            if (this.activity.pendingPower != null && this.activity.pendingPower.booleanValue() == this.activity.isPowerOn) {
                            } else if (!this.activity.busy) {
                                changed = true;
                            } else {
                            }
                            this.activity.pendingPower = Boolean.valueOf(this.activity.isPowerOn);
                        }
                        if (oldBrightness != this.activity.brightness) {
                            // -1 in pendingTemperature, pendingHue or pendingBrightness means no
                            // value has been recorded yet.
                            if (this.activity.pendingTemperature != -1 && this.activity.pendingTemperature == this.activity.brightness) {
                            } else {
                                changed = true;
                            }
                            this.activity.pendingTemperature = this.activity.brightness;
                        }
                        if (oldTemperature != this.activity.colorTemperature) {
                            if (this.activity.pendingHue != -1 && this.activity.pendingHue == this.activity.colorTemperature) {
                            } else {
                                changed = true;
                            }
                            this.activity.pendingHue = this.activity.colorTemperature;
                        }
                        if (oldColor != this.activity.selectedColor) {
                            if (this.activity.pendingBrightness != -1 && this.activity.pendingBrightness == this.activity.selectedColor) {
                            } else {
                                changed = true;
                            }
                            this.activity.pendingBrightness = this.activity.selectedColor;
                        }
                        if (oldRgbMode != this.activity.isRgbMode) {
                            // For the RGB mode a null pendingMode means nothing is recorded, so
                            // the change counts.
                            if (this.activity.pendingMode == null || this.activity.pendingMode.booleanValue() != this.activity.isRgbMode) {
                                changed = true;
                            } else {
                            }
                            this.activity.pendingMode = Boolean.valueOf(this.activity.isRgbMode);
                        }
                        if (changed) {
                            // Only one UI refresh is requested per poll however many fields
                            // changed; it runs on the UI thread through DispatchRunnable.
                            this.activity.runOnUiThread(new DispatchRunnable(this, 26));
                            return;
                        }
                        return;
                    } else if (((PropertyResult) it2.next()).code != 0) {
                        return;
                    }
                }
        }
    }

    @Override 
    public final void onError(Throwable th) {
        switch (this.mode) {
            case 0:
                // On the first load an error ends like a failed property: toast, texts refreshed,
                // content shown, no polling started.
                DeviceControlActivity.showToastOnce(this.activity);
                this.activity.updateBrightnessText();
                this.activity.updateTemperatureText();
                this.activity.loadingLayout.setVisibility(View.GONE);
                this.activity.contentScroll.setVisibility(View.VISIBLE);
                if (this.activity.spinnerAnimator != null) {
                    this.activity.spinnerAnimator.cancel();
                    return;
                }
                return;
            default:
                if (this.activity.isFinishing() || this.activity.isDestroyed()) {
                    return;
                }
                // A poll error only queues the next poll a second later, keeping the loop alive.
                if (this.activity.pollScheduled && this.activity.pollHandler != null) {
                    this.activity.pollHandler.postDelayed(this.activity.pollTask, 1000L);
                    return;
                }
                return;
        }
    }

}
