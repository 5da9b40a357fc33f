/*
 * Handles the reply to a profile save for MyFragment as an RxJava Consumer. Mode 0 receives the
 * response and mode 1 receives the error. When the response data is true, the fragment's birth
 * month, gender, reminder time and bedtime switch state are written to the "user_info"
 * preferences. Any other response, and any error, shows the save-failure toast. Both modes do
 * nothing once the fragment has no activity.
 */
package app.dispatch2;

import android.content.Context;
import android.widget.Toast;

import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.R;
import com.smarthome.main.MyFragment;
import com.welvetra.recall.android.net.base.BaseResponse;

import io.reactivex.rxjava3.functions.Consumer;

public final class BirthProfileConsumer implements Consumer {
    public final int mode;
    public final MyFragment fragment;

    public BirthProfileConsumer(MyFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object result) {
        // A reply that arrives after the fragment is detached is dropped.
        if (this.fragment.getActivity() == null) {
            return;
        }
        switch (this.mode) {
            case 0:
                BaseResponse response = (BaseResponse) result;
                MyFragment profileFragment = this.fragment;
                Object data = null;
                if (response != null && "SUCCESS".equals(response.result_code)) {
                    Object responseData = response.data;
                    if (responseData != null) {
                        data = responseData;
                    }
                }

                // data stays null unless result_code is "SUCCESS" and data is non-null, so a null
                // response, another code or a false value all reach the toast. The cast assumes
                // data is a Boolean.
                if (data != null && (Boolean) data) {
                    // The stored values come from the fragment's current fields and switch state,
                    // not from the response; apply() writes them in the background without
                    // blocking.
                    profileFragment.getActivity().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit()
                            .putString("birth_month", profileFragment.birthdayText)
                            .putInt("gender_code", profileFragment.gender)
                            .putString("reminder_time", profileFragment.reminderTime)
                            .putBoolean("bedtime_reminder", profileFragment.binding.notificationSwitch
                                    .isChecked())
                            .apply();
                } else {
                    t0_2.j(Toast.LENGTH_SHORT, profileFragment.getString(R.string.err_save_profile));
                }
                break;
            default:
                Throwable error = (Throwable) result;
                // Network errors show the same save-failure string as a false response.
                t0_2.j(Toast.LENGTH_SHORT, this.fragment.getString(R.string.err_save_profile));
        }


    }
}
