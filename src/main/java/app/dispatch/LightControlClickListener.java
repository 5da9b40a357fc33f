/*
 * One click handler shared by several views of LightControlActivity, with kind choosing the
 * action: 0 goes back, 1 requests the opposite power state, 2 switches to brightness mode and any
 * other value switches to colour mode. The two mode switches do nothing while powerOn is false and
 * call releasePendingCallbacks before changing the view.
 */
package app.dispatch;

import android.view.View;

import com.bumptech.glide.e;
import com.smarthome.light.LightControlActivity;
import com.smarthome.spec.bean.SetPropertiesRequest;

import app.callback.CallbackDispatcher;
import app.callbacks.ActionSender;

import java.util.ArrayList;

public final class LightControlClickListener implements View.OnClickListener {
    public final int kind;
    public final LightControlActivity activity;

    public LightControlClickListener(LightControlActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                this.activity.onBackPressed();
                break;
            case 1: {
                LightControlActivity activity = this.activity;
                // The requested state is the inverse of the cached powerOn; powerOn itself is only
                // updated later from a poll response.
                boolean turnOn = !activity.powerOn;
                PropertyCallbackHandler handler = new PropertyCallbackHandler(this, 0);
                // ready is set before the request goes out; PropertyPollCallback reads it when
                // deciding whether a power change counts as external.
                activity.ready = true;
                ArrayList requests = new ArrayList();
                requests.add(new SetPropertiesRequest.BoolParam(e.d, 2, 1, turnOn));
                // The returned id becomes lastRequestId, so poll responses carrying an older id
                // are dropped.
                activity.lastRequestId = ActionSender.setProperties(requests, new CallbackDispatcher(11, activity, handler));
                break;
            }
            case 2: {
                LightControlActivity activity = this.activity;
                if (activity.powerOn) {
                    activity.releasePendingCallbacks();
                    activity.showBrightnessMode();
                    // setTemperature is called only when leaving colour mode with a temperature
                    // already read; otherwise just the view changes.
                    if (activity.colorEnabled && activity.initialized) {
                        short temperature = activity.colorTemperature;
                        activity.setTemperature(temperature, new BrightnessApplier(activity, temperature, 0));
                    }
                }
                break;
            }

            default: {
                LightControlActivity activity = this.activity;
                if (activity.powerOn) {
                    activity.releasePendingCallbacks();
                    activity.showColorMode();
                    // Mirror of the brightness case: the stored colour is reapplied only when
                    // leaving brightness mode and a colour has been read.
                    if (!activity.colorEnabled && activity.dirty) {
                        int color = activity.color;
                        activity.setColorValue(color, new ColorApplier(activity, color, 0));
                    }
                }
                break;
            }
        }
    }
}
