package com.google.android.material.chip;

import android.widget.CompoundButton;

import com.bumptech.glide.e;
import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.matter.MatterManagementActivity;
import com.smarthome.my.KnobScreenSettingsActivity;
import com.smarthome.spec.bean.PropertyResult;
import com.smarthome.spec.bean.SetPropertiesRequest;
import com.smarthome.test.AmbientSoundTestActivity;

import java.util.ArrayList;
import java.util.List;

import app.callback.KeyEventHelper;
import app.callback2.ListCallback;
import app.callbacks.ActionSender;
import app.tasks.KnobScreenToggleRunnable;

/**
 * The app's switch listeners, chosen by kind: new a_2(owner, kind).
 * Kind 1: the ambient sound test's switch, property (10, 11). Kind 4: the Matter mode switch,
 * property (14, 1); a change made by setSwitchChecked is not sent again. Kind 5: the knob
 * screen's switch, property (9, 13); the change is applied once the device took it and the switch
 * flips back when it did not.
 */
public final class a_2 implements CompoundButton.OnCheckedChangeListener {
    public final Object owner;
    public final int kind;

    public a_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 1: {
                ArrayList params = new ArrayList();
                params.add(new SetPropertiesRequest.BoolParam(e.d, 10, 11, isChecked));
                ActionSender.setProperties(params, new SetResult(() -> AmbientSoundTestActivity.showToast()));
                return;
            }
            case 4: {
                MatterManagementActivity activity = (MatterManagementActivity) owner;
                if (activity.ignoreSwitchChange) {
                    activity.ignoreSwitchChange = false;
                    return;
                }
                if (e.d == null) {
                    return;
                }
                ArrayList params = new ArrayList();
                params.add(new SetPropertiesRequest.BoolParam(e.d, 14, 1, isChecked));
                ActionSender.setProperties(params, new SetResult(() -> {
                    t0_2.k(2131952408);
                    MatterManagementActivity.setSwitchChecked(activity, !isChecked);
                }));
                return;
            }
            case 5: {
                KnobScreenSettingsActivity activity = (KnobScreenSettingsActivity) owner;
                ArrayList params = new ArrayList();
                params.add(new SetPropertiesRequest.BoolParam(e.d, 9, 13, isChecked));
                ActionSender.setProperties(params, new KeyEventHelper(activity, 19,
                        new KnobScreenToggleRunnable(activity, isChecked, 1),
                        new KnobScreenToggleRunnable(activity, isChecked, 0)));
                return;
            }
            default:
                return;
        }
    }

    /** A property set answer; only the first result's code is checked. */
    private static final class SetResult implements ListCallback {
        private final Runnable onFailure;

        SetResult(Runnable onFailure) {
            this.onFailure = onFailure;
        }

        @Override
        public void onResponse(List list) {
            if (list == null || list.isEmpty() || ((PropertyResult) list.get(0)).code != 0) {
                onFailure.run();
            }
        }

        @Override
        public void onError(Throwable throwable) {
            onFailure.run();
        }
    }
}
