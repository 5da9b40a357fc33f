package androidx.appcompat.app;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.callback3.PrefStore;
import app.compat.AmbientPrefsHolder;
import app.net.request.ApiRequest;

import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.R;
import com.smarthome.event.NewVersionRedDotEvent;
import com.smarthome.main.MainActivity;
import com.smarthome.main.MyFragment;
import com.smarthome.net.bean.GetAppNewestVersionResult;

import org.greenrobot.eventbus.EventBus;

/**
 * Lambda-replacement for API callbacks that carry an owner and the value that was asked for.
 * Kind 3: the My tab's report-push switch; when the server does not confirm the change, the switch
 * goes back to its previous state without calling the server again, and an error is shown.
 * Kind 0 (new r0_2(mainActivity, showDialog)): the start-up check for a newer app version.
 */
public final class r0_2 implements ApiRequest, app.callback2.ListCallback {
    public final int kind;
    public final Object owner;
    public final boolean flag;
    /**
     * Kind 4: the context the widgets are redrawn with.
     */
    public final Object extra;

    public r0_2(int kind, Object owner, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.flag = flag;
        this.extra = null;
    }

    /**
     * Kind 4 (new r0_2(widgetProvider, context, enabled)): the light power set from a widget tap;
     * once the light takes it, every widget shows the new state.
     */
    public r0_2(Object owner, Object extra, boolean flag) {
        this.kind = 4;
        this.owner = owner;
        this.flag = flag;
        this.extra = extra;
    }

    @Override
    public final void onResponse(java.util.List list) {
        switch (kind) {
            case 4: {
                boolean ok = ((com.smarthome.spec.bean.PropertyResult) list.get(0)).code == 0;
                new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                    if (ok) {
                        com.smarthome.widget.LightWidgetProvider.updateWidgets((android.content.Context) extra, flag);
                    } else {
                        t0_2.k(2131952408);
                    }
                });
                return;
            }
            default:
                throw new IllegalStateException("Unknown kind: " + kind);
        }
    }

    public r0_2(Object owner, boolean flag) {
        this(0, owner, flag);
    }

    @Override
    public final void onResponse(Object response) {
        switch (kind) {
            case 0:
                onNewestVersion((GetAppNewestVersionResult) response);
                return;
            case 3:
                if (!Boolean.TRUE.equals(response)) {
                    revertPushSwitch();
                }
                return;
            default:
                throw new IllegalStateException("Unknown kind: " + kind);
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        switch (kind) {
            case 0:
                // The start-up check stays silent; the About screen can check again.
                return;
            case 3:
                revertPushSwitch();
                return;
            case 4:
                new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> t0_2.k(2131952408));
                return;
            default:
                throw new IllegalStateException("Unknown kind: " + kind);
        }
    }

    /**
     * A different version with a download link is recorded for the About screen's red dot,
     * announced to the open screens, and offered in the update dialog when flag is set.
     */
    private void onNewestVersion(GetAppNewestVersionResult result) {
        MainActivity activity = (MainActivity) owner;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        String current;
        try {
            current = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            current = null;
        }
        if (result == null || TextUtils.isEmpty(result.download_url) || TextUtils.equals(result.version, current)) {
            return;
        }
        PrefStore store = AmbientPrefsHolder.ambientPrefs.prefs;
        if (store != null) {
            store.putString("red_dot_version", result.version);
        }
        EventBus.getDefault().post(new NewVersionRedDotEvent());
        if (flag) {
            com.bumptech.glide.c_2.D(activity, result.description, result.force_upgrade, result.download_url, result.version);
        }
    }

    private void revertPushSwitch() {
        MyFragment fragment = (MyFragment) owner;
        fragment.setSwitchCheckedSilently(!flag);
        t0_2.k(R.string.error_toast);
    }
}
