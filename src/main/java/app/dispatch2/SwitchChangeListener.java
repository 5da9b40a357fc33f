/*
 * Reacts to three switches in MyFragment: mode 0 health sync, mode 1 push notifications, and any
 * other mode the bedtime reminder. Modes 0 and 1 ignore the change while the fragment's matching
 * updating flag is true; the default mode has no such check.
 */
package app.dispatch2;

import android.content.Context;
import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.r0_2;

import com.engagelab.privates.core.api.MTCorePrivatesApi;
import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.R;
import com.smarthome.main.MyFragment;
import com.smarthome.net.api.UserNetApiImpl;

public final class SwitchChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final MyFragment fragment;

    public SwitchChangeListener(MyFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.mode) {
            case 0:
                MyFragment syncFragment = this.fragment;
                if (!syncFragment.updatingSyncSwitch) {
                    syncFragment.onHealthSyncToggled(isChecked);
                }
                break;
            case 1:
                MyFragment pushFragment = this.fragment;
                if (!pushFragment.updatingSwitch) {
                    // Without a push registration id the endpoint cannot be updated, so a toast
                    // shows and the switch is set back silently; turning it on with no id flips it
                    // back off.
                    String registrationId = MTCorePrivatesApi.getRegistrationId(pushFragment.requireContext());
                    if (!TextUtils.isEmpty(registrationId)) {
                        // The endpoint update carries the new checked state along with the
                        // registration id.
                        UserNetApiImpl.updatePushEndpoint(registrationId, isChecked, new r0_2(3, pushFragment, isChecked));
                    } else {
                        t0_2.j(Toast.LENGTH_SHORT, pushFragment.getString(R.string.err_need_alarm_reminder_permission));
                        pushFragment.setSwitchCheckedSilently(!isChecked);
                    }
                }
                break;
            default:
                // The default mode saves bedtime_reminder on every change and assumes
                // getActivity() is non-null.
                this.fragment.getActivity().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().putBoolean("bedtime_reminder", isChecked).apply();
        }
    }
}
