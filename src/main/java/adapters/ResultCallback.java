/*
 * Handles the reply to a device property write and, by kind, either confirms the written value or
 * reverts the UI. Kind 0 keeps or restores an alarm screen's brightness. Kind 1 follows a
 * successful write with a server update and then runs a runnable. Any other kind clears a dialog's
 * pending volume. The mode byte is the value that was written, so on success it becomes the
 * confirmed state.
 */
package adapters;

import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.alarm.AlarmSettingActivity;
import com.smarthome.my.DeviceSettingActivity;
import com.smarthome.net.api.SettingService;
import com.smarthome.sleep.SelectDeviceDialog;
import com.smarthome.spec.bean.PropertyResult;

import app.callback2.ListCallback;
import app.callbacks.ResultConsumer;
import app.compat.AmbientPrefsHolder;
import app.compat.AppExecutors;
import app.compat.PrefsStore;
import app.network.ServiceLocator;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public final class ResultCallback implements ListCallback {
    public final int kind;
    /**
     * The written value as a signed byte. It is read unsigned where needed, so byte -56 stands for
     * 200.
     */
    public final byte mode;
    public final Object target;

    public ResultCallback(Object obj, byte b, int i) {
        this.kind = i;
        this.target = obj;
        this.mode = b;
    }

    /**
     * Fixes kind to 1 and keeps only the byte and the runnable. The activity argument is not
     * stored.
     */
    public ResultCallback(DeviceSettingActivity deviceSettingActivity, byte b, Runnable runnable) {
        this.kind = 1;
        this.mode = b;
        this.target = runnable;
    }

    private final void handleFailure(Throwable th) {
    }

    @Override
    public final void onError(Throwable th) {
        switch (this.kind) {
            case 0:
                AlarmSettingActivity alarmSettingActivity = (AlarmSettingActivity) this.target;
                // On failure the seek bar moves back to the last confirmed brightness, so the UI
                // matches the device again.
                AlarmSettingActivity.showError(alarmSettingActivity);
                alarmSettingActivity.brightnessSeekBar.setProgress(alarmSettingActivity.brightness);
                return;
            case 1:
                t0_2.k(2131952408);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onResponse(List list) {
        byte b = this.mode;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 read the first result without a size check, so the list must be
                // non-empty.
                if (((PropertyResult) list.get(0)).code == 0) {
                    ((AlarmSettingActivity) obj).brightness = b & 0xFF;
                    return;
                }
                AlarmSettingActivity alarmSettingActivity = (AlarmSettingActivity) obj;
                AlarmSettingActivity.showError(alarmSettingActivity);
                alarmSettingActivity.brightnessSeekBar.setProgress(alarmSettingActivity.brightness);
                return;
            case 1:
                if (((PropertyResult) list.get(0)).code != 0) {
                    t0_2.k(2131952408);
                    return;
                }
                // Mode 1 maps to position 1 and any other mode to position 2, sent as JSON such as
                // {"position":2}.
                int n3 = 1;
                if (b != 1) {
                    n3 = 2;
                }
                HashMap hashMap = new HashMap();
                hashMap.put("position", n3);
                RequestBody create = RequestBody.create(MediaType.parse("application/json"), new JSONObject(hashMap).toString());
                new JSONObject(hashMap).toString();
                SettingService settingService = (SettingService) ServiceLocator.getInstance().create(SettingService.class);
                PrefsStore prefsStore = AmbientPrefsHolder.ambientPrefs;
                // The request runs on the app executor and is observed on the main thread, with
                // ResultConsumer kinds 13 and 14 handling its outcome. The runnable runs right
                // after subscribing, without waiting for the server.
                settingService.setDevice(prefsStore.getUid(), prefsStore.getDeviceId(), create).subscribeOn(Schedulers.from(AppExecutors.executor)).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultConsumer(13), new ResultConsumer(14));
                ((Runnable) obj).run();
                return;
            default:
                // Only this branch tolerates a null or empty list, and it does nothing unless the
                // first result succeeded.
                if (list != null && !list.isEmpty() && ((PropertyResult) list.get(0)).code == 0) {
                    SelectDeviceDialog selectDeviceDialog = (SelectDeviceDialog) obj;
                    selectDeviceDialog.pendingVolume = -1;
                    return;
                }
                return;
        }
    }
}
