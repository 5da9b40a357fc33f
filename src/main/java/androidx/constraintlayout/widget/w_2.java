package androidx.constraintlayout.widget;

import app.callback2.ListCallback;
import app.net.request.ApiRequest;

import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.R;
import com.smarthome.my.ManageUserDataActivity;
import com.smarthome.sleep.SleepSettingsActivity;
import com.smarthome.spec.bean.PropertyResult;
import com.smarthome.test.AmbientSoundTestActivity;
import com.smarthome.test.OqcTestActivity;

import java.util.List;

/**
 * A value, a kind and an owner held together. Kind 6 is the result of deleting one type of user
 * data (a is the data type, c the ManageUserDataActivity): the loading overlay is hidden (after
 * its minimum time) and the outcome is shown.
 */
public final class w_2 implements ApiRequest, ListCallback {
    public final int a;
    public final int b;
    public final Object c;

    public w_2(int a, int b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public final void onResponse(Object response) {
        switch (b) {
            case 6:
                ManageUserDataActivity.dismissLoading((ManageUserDataActivity) c);
                t0_2.k(R.string.delete_data_success);
                return;
            default:
                throw new IllegalStateException("Unknown kind: " + b);
        }
    }

    /**
     * Property set answers; only the first result's code is checked. Kind 1: the ambient sound
     * test's time of day (a, in minutes) was set, and its countdown shows it. Kind 3: the OQC
     * test's volume (a) was set, and its text shows it. Kind 9: the sleep settings' start time
     * (a, in minutes of the day) was set, and its row shows it. A failed set shows the error toast.
     */
    @Override
    public final void onResponse(List list) {
        boolean ok = list != null && !list.isEmpty() && ((PropertyResult) list.get(0)).code == 0;
        switch (b) {
            case 1: {
                AmbientSoundTestActivity activity = (AmbientSoundTestActivity) c;
                if (ok) {
                    activity.remainingSeconds = a * 60;
                    activity.updateTimerText();
                } else {
                    AmbientSoundTestActivity.showToast();
                }
                return;
            }
            case 3:
                if (ok) {
                    ((OqcTestActivity) c).volumeText.setText(String.valueOf(a));
                } else {
                    t0_2.k(R.string.settings_err);
                }
                return;
            case 9: {
                SleepSettingsActivity activity = (SleepSettingsActivity) c;
                if (ok) {
                    activity.startMinutes = a;
                    SleepSettingsActivity.showStartTime(activity);
                } else {
                    t0_2.k(2131952408);
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown kind: " + b);
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        switch (b) {
            case 1:
                AmbientSoundTestActivity.showToast();
                return;
            case 3:
                t0_2.k(R.string.settings_err);
                return;
            case 9:
                t0_2.k(2131952408);
                return;
            case 6:
                ManageUserDataActivity.dismissLoading((ManageUserDataActivity) c);
                t0_2.k(R.string.error_toast);
                return;
            default:
                throw new IllegalStateException("Unknown kind: " + b);
        }
    }
}
