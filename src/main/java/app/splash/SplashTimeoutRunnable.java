/*
 * Runs one of two delayed splash-screen decisions against flags shared on SplashActivity. The
 * routing pass reads the login token and, when one exists, navigates only if the device query has
 * already succeeded or failed. The timeout pass navigates only if nothing has navigated yet. Each
 * navigating path sets navigated first, so whichever pass gets there first wins and the other does
 * nothing.
 */
package app.splash;

import android.text.TextUtils;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e;
import com.smarthome.SplashActivity;
import com.smarthome.net.bean.BoundDevice;

import app.compat.AmbientPrefsHolder;
import app.compat.AppUtil;
import app.compat.PrefsStore;

import app.callback3.PrefStore;

// Kind 0 routes the splash screen after the login check; any other kind is the device query timeout.
public final class SplashTimeoutRunnable implements Runnable {

    public final SplashActivity activity;
    public final int kind;

    public SplashTimeoutRunnable(SplashActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PrefsStore store = AmbientPrefsHolder.ambientPrefs;
                c_2.x("SplashActivity getLoginToken=" + store.getLoginToken());

                // An empty or null token goes to the login screen and skips every device check.
                if (TextUtils.isEmpty(store.getLoginToken())) {
                    SplashActivity.navigateToLogin(this.activity);
                } else {
                    // If the query has neither succeeded nor failed yet, both branches below are
                    // skipped and this pass navigates nowhere.
                    this.activity.readyToNavigate = true;
                    if (this.activity.responseReceived && !this.activity.navigated) {
                        this.activity.navigated = true;

                        // The first bound device becomes the current one: its uuid is stored, and
                        // its timezone is saved under device_timezone only when it is non-empty
                        // and the preference store exists.
                        if (this.activity.boundDevices.size() > 0) {
                            e.d = ((BoundDevice)this.activity.boundDevices.get(0)).device_uuid;
                            store.setDeviceId(((BoundDevice)this.activity.boundDevices.get(0)).device_uuid);
                            if (!TextUtils.isEmpty(((BoundDevice)this.activity.boundDevices.get(0)).timezone)) {
                                String timezone = ((BoundDevice)this.activity.boundDevices.get(0)).timezone;
                                PrefStore prefs = store.prefs;
                                if (prefs != null) {
                                    prefs.putString("device_timezone", timezone);
                                }
                            }

                            // Main opens only when checkBoundDevice returns false; with no bound
                            // devices at all, the chip tool screen opens instead.
                            if (!this.activity.checkBoundDevice(((BoundDevice)this.activity.boundDevices.get(0)).device_uuid)) {
                                this.activity.navigateToMain(false);
                            }
                        } else {
                            this.activity.navigateToChipTool(false);
                        }

                        this.activity.finish();
                    } else if (this.activity.responseFailed && !this.activity.navigated) {
                        this.activity.navigated = true;
                        if (!this.activity.tryAutoBindLastDevice()) {
                            this.activity.navigateToMain(false);
                        }

                        this.activity.finish();
                    }
                }

                // Set on every kind 0 run, including the login redirect and runs where nothing
                // navigated.
                AppUtil.splashDone = true;
                break;
            default:
                SplashActivity splash = this.activity;
                if (!splash.navigated) {
                    c_2.x("SplashActivity: 查询设备超时，跳转到主页面");
                    splash.navigated = true;
                    // Unlike the routing pass, this fallback to main passes true.
                    if (!splash.tryAutoBindLastDevice()) {
                        splash.navigateToMain(true);
                    }

                    splash.finish();
                }
                break;
        }
    }
}
