/*
 * Handles two MyFragment network responses, picked by the kind given at construction. Kind 0 sets
 * the report push switch from a push endpoint response and ignores errors. Any other kind fills
 * the sync switch, birthday text and gender label from a user info response. On error it falls
 * back to the values cached in the 'user_info' preferences. Each path that touches views first
 * checks that the fragment still has its binding.
 */
package app.dispatch2;

import android.content.Context;
import android.content.SharedPreferences;

import app.net.request.ApiRequest;

import com.smarthome.main.MyFragment;
import com.smarthome.net.bean.PushEndpointInfo;
import com.smarthome.net.bean.UserInfo;
import com.smarthome.health.HealthConnectSync;

/**
 * Kind 0 handles the push endpoint response, any other kind the user info response.
 */
public final class UserInfoCallback implements ApiRequest {

    public final int kind;

    public final MyFragment fragment;

    public UserInfoCallback(MyFragment myFragment, int i) {
        this.kind = i;
        this.fragment = myFragment;
    }

    private final void ignoreError(Throwable e) {
    }

    @Override
    public final void onError(Throwable e) {
        switch (this.kind) {
            case 0:
                break;
            default: {
                // Fall back to the locally cached profile values
                MyFragment myFragment = this.fragment;
                if (myFragment.getActivity() == null || myFragment.binding == null) {
                    break;
                }
                SharedPreferences sharedPreferences = myFragment.getActivity().getSharedPreferences("user_info", Context.MODE_PRIVATE);
                String string = sharedPreferences.getString("birth_month", null);
                int gender = sharedPreferences.getInt("gender_code", 0);
                // A missing birth_month keeps the current birthday text, and a gender_code of 0 or
                // less keeps the current gender, so gaps in the cache never blank these fields.
                if (string != null) {
                    myFragment.binding.versionText.setText(string);
                    myFragment.birthdayText = string;
                }
                if (gender > 0) {
                    myFragment.gender = gender;
                    String genderLabel = myFragment.getGenderLabel(gender);
                    myFragment.genderText = genderLabel;
                    // When getGenderLabel returns null, genderText becomes null but the shown
                    // label is left unchanged.
                    if (genderLabel != null) {
                        myFragment.binding.nicknameText.setText(genderLabel);
                        break;
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onResponse(Object obj) {
        switch (this.kind) {
            case 0: {
                PushEndpointInfo pushEndpointInfo = (PushEndpointInfo) obj;
                MyFragment myFragment = this.fragment;
                // A null response or a missing binding leaves the switch as it is.
                if (myFragment.binding != null && pushEndpointInfo != null) {
                    myFragment.setSwitchCheckedSilently(pushEndpointInfo.report_push_enabled);
                    break;
                }
                break;
            }
            default: {
                UserInfo userInfo = (UserInfo) obj;
                if (userInfo != null) {
                    Boolean syncFlag = userInfo.health_sync_enabled;
                    // A missing health_sync_enabled counts as enabled. Only an explicit false
                    // turns sync off, both in HealthConnectSync and on the switch, and
                    // refreshSyncState runs either way.
                    boolean syncEnabled = syncFlag == null || syncFlag.booleanValue();
                    MyFragment myFragment = this.fragment;
                    if (myFragment.getContext() == null || myFragment.binding == null) {
                        break;
                    }
                    if (!syncEnabled) {
                        HealthConnectSync.setSyncEnabled(myFragment.requireContext(), false);
                        myFragment.setSyncSwitch(false);
                    }
                    myFragment.refreshSyncState();
                    String birthday = userInfo.birthday;
                    if (birthday != null && !birthday.isEmpty()) {
                        // Birthday arrives as "year-month"
                        String[] parts = userInfo.birthday.split("-");
                        // Exactly one dash gives two parts; a value with no dash or several dashes
                        // is skipped. A non-numeric part makes Integer.parseInt throw
                        // NumberFormatException, which this method does not catch.
                        if (parts.length == 2) {
                            myFragment.birthYear = Integer.parseInt(parts[0]);
                            myFragment.birthMonth = Integer.parseInt(parts[1]);
                            // The text comes from a string resource formatted with the year and
                            // then the month. It is kept in birthdayText as well as shown.
                            String string = myFragment.getString(2131952878, Integer.valueOf(myFragment.birthYear), Integer.valueOf(myFragment.birthMonth));
                            myFragment.birthdayText = string;
                            myFragment.binding.versionText.setText(string);
                        }
                    }
                    int gender = userInfo.gender;
                    // This follows the same rule as the cached fallback: a gender of 0 or less
                    // keeps the current value.
                    if (gender > 0) {
                        myFragment.gender = gender;
                        String genderLabel = myFragment.getGenderLabel(gender);
                        myFragment.genderText = genderLabel;
                        if (genderLabel != null) {
                            myFragment.binding.nicknameText.setText(genderLabel);
                        }
                    }
                }
                break;
            }
        }
    }
}
