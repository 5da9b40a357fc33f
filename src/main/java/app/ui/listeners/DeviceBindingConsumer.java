/*
 * RxJava Consumer for the verify-code screen whose behaviour is chosen by the action number given
 * at construction. Action 0 reads the bound-device response. If there are devices, it saves the
 * first device's uuid and timezone and goes to the main screen. If the list is empty, it opens
 * another activity with a copy of the current intent. A failed or null response also goes to the
 * main screen. Any other action treats the value as a Throwable and goes to the main screen as
 * well.
 */
package app.ui.listeners;

import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;

import app.callback3.AppContextHolder;
import app.callback3.PrefStore;
import app.compat.AmbientPrefsHolder;
import app.compat.AppComponents;
import app.compat.AppUtil;
import app.compat.PrefsStore;

import com.google.chip.chiptool.CHIPToolActivity;
import com.smarthome.login.InputVerifyCodeActivity;
import com.smarthome.net.base.BaseArrayResponse;
import com.smarthome.net.bean.BoundDevice;

import io.reactivex.rxjava3.functions.Consumer;

public final class DeviceBindingConsumer implements Consumer {
    public final int action;
    public final InputVerifyCodeActivity activity;

    public DeviceBindingConsumer(InputVerifyCodeActivity inputVerifyCodeActivity, int i) {
        this.action = i;
        this.activity = inputVerifyCodeActivity;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        InputVerifyCodeActivity inputVerifyCodeActivity = this.activity;
        switch (this.action) {
            case 0:
                BaseArrayResponse baseArrayResponse = (BaseArrayResponse) obj;
                int i = InputVerifyCodeActivity.NONE;
                // All three checks must pass; a null response, a code other than "SUCCESS" or null
                // data falls through to navigateToMain below.
                if (baseArrayResponse != null && "SUCCESS".equals(baseArrayResponse.result_code) && baseArrayResponse.data != null) {
                    if (baseArrayResponse.data.size() > 0) {
                        com.bumptech.glide.e.d = ((BoundDevice) baseArrayResponse.data.get(0)).device_uuid;
                        PrefsStore prefsStore = AmbientPrefsHolder.ambientPrefs;
                        prefsStore.setDeviceId(((BoundDevice) baseArrayResponse.data.get(0)).device_uuid);
                        // A missing or empty timezone leaves the stored value untouched, and
                        // nothing is written while prefs is null.
                        if (!TextUtils.isEmpty(((BoundDevice) baseArrayResponse.data.get(0)).timezone)) {
                            String str = ((BoundDevice) baseArrayResponse.data.get(0)).timezone;
                            PrefStore prefStore = prefsStore.prefs;
                            if (prefStore != null) {
                                prefStore.putString("device_timezone", str);
                            }
                        }
                        inputVerifyCodeActivity.navigateToMain();
                    } else {
                        // An empty device list leads to a different activity instead of the main
                        // screen.
                        Intent intent = AppUtil.copyIntent(inputVerifyCodeActivity.getIntent());
                        intent.setComponent(new ComponentName(inputVerifyCodeActivity, CHIPToolActivity.class));
                        inputVerifyCodeActivity.startActivity(intent);
                        AppContextHolder.notifyActivityListeners();
                    }
                    AppComponents.getInstance();
                    AppComponents.gson.toJson(baseArrayResponse.data);
                    return;
                }
                inputVerifyCodeActivity.navigateToMain();
                return;
            default:
                // An error still leaves the screen through navigateToMain before the throwable is
                // passed on.
                Throwable th = (Throwable) obj;
                inputVerifyCodeActivity.navigateToMain();
                com.bumptech.glide.c_2.y(th);
                return;
        }
    }
}
