/*
 * Handles replies for HomeFragment as an RxJava Consumer. Modes 0 and 1 are the success and error
 * handlers of a request that schedules its next tick each time either is called. Mode 0 copies the
 * privacy-mode flag into ReleaseGuard, shows the PureModeTipDialog on the first successful reply
 * when the flag is on and the tip has not been recorded, and updates button visibility when the
 * flag changes. The default mode shows an error toast, preferring the "message" field of an HTTP
 * error body.
 */
package app.dispatch2;

import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.callback3.PrefStore;
import app.compat.GlobalPrefsHolder;
import app.compat.PrefsStore;
import app.dispatch.ReleaseGuard;

import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.R;
import com.smarthome.light.PureModeTipDialog;
import com.smarthome.main.HomeFragment;
import com.smarthome.net.bean.GetPrivacyModeResult;
import com.welvetra.recall.android.net.base.BaseResponse;

import io.reactivex.rxjava3.functions.Consumer;

import org.json.JSONObject;

import retrofit2.HttpException;

public final class HomeCallback implements Consumer {
    public final int mode;
    public final HomeFragment fragment;

    public HomeCallback(HomeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object result) {
        switch (this.mode) {
            case 0:
                HomeFragment home = this.fragment;
                BaseResponse response = (BaseResponse) result;
                boolean showTip = true;
                // The next tick is scheduled before the response is checked, so a failed or empty
                // response does not stop the ticks.
                home.scheduleNextTick();
                if (response != null && "SUCCESS".equals(response.result_code) && response.data != null) {
                    boolean enabled = ((GetPrivacyModeResult) response.data).enabled;
                    ReleaseGuard.getInstance().released = enabled;
                    // firstTick is cleared on the first successful response whether or not enabled
                    // is true, so the tip is only considered on that response.
                    if (home.firstTick) {
                        home.firstTick = false;
                        if (enabled) {
                            PrefsStore store = GlobalPrefsHolder.globalPrefs;
                            PrefStore prefs = store.prefs;
                            if (prefs != null) {
                                // The tip shows unless "pure_mode_tip_shown" is set; with no prefs
                                // store it always shows and nothing records that it was shown.
                                showTip = !prefs.getBoolean("pure_mode_tip_shown");
                            } else {
                                showTip = true;
                            }

                            if (showTip && home.isAdded()) {
                                FragmentManager manager = home.getChildFragmentManager();
                                if (manager != null) {
                                    (new PureModeTipDialog()).show(manager, "PureModeTipDialog");
                                }

                                // The flag is written whether or not a manager was found, as long
                                // as the fragment was added, so the tip is tried at most once per
                                // store.
                                prefs = store.prefs;
                                if (prefs != null) {
                                    prefs.putBoolean("pure_mode_tip_shown", true);
                                }
                            }
                        }
                    }

                    // showDefaultButton follows the enabled flag on every successful response, and
                    // updateButtonVisibility runs only when the value changes.
                    if (enabled != home.showDefaultButton) {
                        home.showDefaultButton = enabled;
                        home.updateButtonVisibility();
                    }
                }
                break;
            case 1:
                Throwable error = (Throwable) result;
                // Errors are otherwise ignored; scheduling the next tick keeps the cycle going.
                this.fragment.scheduleNextTick();
                break;
            default:
                Throwable failure = (Throwable) result;
                Fragment current = this.fragment;
                // The default mode shows nothing once the fragment is detached.
                if (current.isAdded() && current.getActivity() != null) {
                    String message = null;
                    if (failure instanceof HttpException) {
                        HttpException httpException = (HttpException) failure;
                        if (httpException.response() != null && httpException.response().errorBody() != null) {
                            try {
                                // Reading or parsing the error body can fail; any exception leaves
                                // message null and the generic toast shows. A body of
                                // {"message":"Device offline"} shows that text instead.
                                JSONObject body = new JSONObject(httpException.response().errorBody().string());
                                if (body.has("message")) {
                                    message = body.getString("message");
                                }
                            } catch (Exception e) {
                            }
                        }
                    }

                    if (message != null && !message.isEmpty()) {
                        t0_2.j(Toast.LENGTH_SHORT, message);
                    } else {
                        t0_2.k(R.string.err_binding_failed);
                    }

                    failure.getMessage();
                }
        }
    }
}
