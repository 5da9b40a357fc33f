/*
 * Handles two asynchronous results for MainActivity, chosen by the action fixed at construction.
 * Action 0 takes the bound-device list and does one of three things: records the first device,
 * restarts CHIPToolActivity with a resume extra when a stored firmware gate matches that device,
 * or replaces this activity with CHIPToolActivity when the list is empty. Every other action takes
 * a membership state and opens the AI chat or the membership screen, or passes a resource id to
 * t0_2.k. The argument is cast without a check, so each action must be paired with its matching
 * result type.
 */
package app.dispatch2;

import android.content.Intent;
import android.text.TextUtils;

import com.google.chip.chiptool.CHIPToolActivity;
import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.ai.ui.AiChatActivity;
import com.smarthome.main.MainActivity;
import com.smarthome.membership.MembershipActivity;
import com.smarthome.membership.model.MembershipError;
import com.smarthome.membership.model.MembershipState;
import com.smarthome.membership.model.MembershipStatus;
import com.smarthome.net.base.BaseArrayResponse;
import com.smarthome.net.bean.BoundDevice;

import app.callback3.PrefStore;
import app.compat.AmbientPrefsHolder;
import app.compat.FirmwareGate;
import app.compat.PrefsStore;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class MainActivityResultHandler implements Consumer {

    /**
     * 0 selects the bound-device branch; any other value selects the membership branch.
     */
    public final int action;
    public final MainActivity activity;

    public MainActivityResultHandler(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void accept(Object p1) {
        MainActivity outer = activity;
        switch (action) {
            case 0: {
                // A null argument passes this cast and is caught by the null check; an object that
                // is not a BaseArrayResponse throws ClassCastException here.
                BaseArrayResponse<BoundDevice> boundDeviceBaseArrayResponse = (BaseArrayResponse<BoundDevice>) p1;
                // A null response, a result_code other than SUCCESS or null data all count as a
                // failed query and reach the final else branch.
                if (boundDeviceBaseArrayResponse != null &&
                        "SUCCESS".equals(boundDeviceBaseArrayResponse.result_code) &&
                        boundDeviceBaseArrayResponse.data != null) {
                    // Only the first bound device is read; any further entries are ignored.
                    if (boundDeviceBaseArrayResponse.data.size() > 0) {
                        com.bumptech.glide.e.d = boundDeviceBaseArrayResponse.data.get(0).device_uuid;
                        PrefsStore _ambient = AmbientPrefsHolder.ambientPrefs;
                        _ambient.setDeviceId(boundDeviceBaseArrayResponse.data.get(0).device_uuid);
                        String boundUuid = boundDeviceBaseArrayResponse.data.get(0).device_uuid;
                        // A stored gate whose deviceUuid equals the first device's non-empty uuid
                        // hands over to CHIPToolActivity with resume_onboarding_firmware_gate and
                        // finishes, skipping the timezone step. A gate for any other device, or an
                        // empty uuid, is cleared and startup continues.
                        FirmwareGate _gate = _ambient.getFirmwareGate();
                        if (_gate != null) {
                            if (!TextUtils.isEmpty(boundUuid)
                                    && TextUtils.equals(_gate.deviceUuid, boundUuid)) {
                                com.bumptech.glide.e.d = boundUuid;
                                _ambient.setDeviceId(boundUuid);
                                Intent _ii = new Intent(outer, CHIPToolActivity.class);
                                _ii.putExtra("resume_onboarding_firmware_gate", true);
                                outer.startActivity(_ii);
                                outer.finish();
                                return;
                            }
                            _ambient.clearFirmwareGate();
                        }
                        // The timezone is saved under device_timezone only when it is non-empty
                        // and the prefs holder exists; otherwise the stored value stays as it was.
                        if (!TextUtils.isEmpty(boundDeviceBaseArrayResponse.data.get(0).timezone)) {
                            String tz = boundDeviceBaseArrayResponse.data.get(0).timezone;
                            PrefStore h = _ambient.prefs;
                            if (h != null) h.putString("device_timezone", tz);
                        }
                        com.bumptech.glide.c_2.x("MainActivity: 查询到设备，deviceId=" + boundDeviceBaseArrayResponse.data.get(0).device_uuid);
                    } else {
                        // An empty list clears any firmware gate and replaces this activity with
                        // CHIPToolActivity, started without the resume extra.
                        com.bumptech.glide.c_2.x("MainActivity: 没有绑定设备，跳转到配网页面");
                        AmbientPrefsHolder.ambientPrefs.clearFirmwareGate();
                        Intent _ii = new Intent(outer, CHIPToolActivity.class);
                        outer.startActivity(_ii);
                        outer.finish();
                    }
                } else {
                    com.bumptech.glide.c_2.x("MainActivity: 查询设备失败，但继续使用");
                    // 查询失败不跳转配网页面，允许继续使用
                }
                break;
            }
            default: {
                // A null state throws here. An active membership opens AiChatActivity on top of
                // this activity, which is not finished. A known status without a
                // NETWORK_UNAVAILABLE error opens the membership screen. An UNKNOWN status or a
                // network error passes a resource id to t0_2.k instead.
                MembershipState state = (MembershipState) p1;
                if (state.isActive()) {
                    Intent intent = new Intent(outer, AiChatActivity.class);
                    outer.startActivity(intent);
                } else if (state.status() != MembershipStatus.UNKNOWN && state.error != MembershipError.NETWORK_UNAVAILABLE) {
                    MembershipActivity.start(outer);
                } else {
                    t0_2.k(2131952286);
                }
                break;
            }
        }
    }
}
