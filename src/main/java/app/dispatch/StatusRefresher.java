/*
 * Starts one of three device queries for DeviceControlActivity, each only while its scheduled flag
 * is set and the activity is alive. Mode 0 reads the five light properties and hands them to
 * PropertyCallback mode 1; mode 1 asks for ambient data and mode 2 for the privacy mode setting,
 * both answered by ResponseConsumer. Nothing here queues the next run; the callbacks repost it.
 */
package app.dispatch;

import com.smarthome.light.DeviceControlActivity;
import com.smarthome.net.api.DeviceDataService;
import com.smarthome.net.api.SettingService;
import com.smarthome.spec.bean.GetPropertiesRequest;

import app.callback3.AppExecutors;
import app.callbacks.ActionSender;
import app.compat.AmbientPrefsHolder;
import app.compat.PrefsStore;
import app.network.ServiceLocator;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

public final class StatusRefresher implements Runnable {

    public final int mode;

    public final DeviceControlActivity activity;

    public StatusRefresher(DeviceControlActivity deviceControlActivity, int i) {
        this.mode = i;
        this.activity = deviceControlActivity;
    }

    @Override 
    public final void run() {
        switch (this.mode) {
            case 0:
                if (this.activity.pollScheduled && !this.activity.isFinishing() && !this.activity.isDestroyed()) {
                    // The order of these parameters is the order PropertyCallback reads the
                    // results in: power, brightness, colour temperature, colour, RGB mode.
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(new GetPropertiesRequest.Param(com.bumptech.glide.e.d, 2, 1));
                    arrayList.add(new GetPropertiesRequest.Param(com.bumptech.glide.e.d, 2, 2));
                    arrayList.add(new GetPropertiesRequest.Param(com.bumptech.glide.e.d, 2, 3));
                    arrayList.add(new GetPropertiesRequest.Param(com.bumptech.glide.e.d, 2, 4));
                    arrayList.add(new GetPropertiesRequest.Param(com.bumptech.glide.e.d, 2, 6));
                    // The array is filled after getProperties returns its id, so the callback,
                    // built first, can read the id of its own request.
                    int[] requestId = new int[1];
                    requestId[0] = ActionSender.getProperties(arrayList, new PropertyCallback(this.activity, requestId, 1));
                    return;
                }
                return;
            case 1:
                // The query runs on AppExecutors.executor and its answer is delivered on the main
                // thread, where ResponseConsumer mode 0 or 1 updates views; the "1,2,3" list names
                // the data types mode 0 reads.
                if (this.activity.refreshScheduled && !this.activity.isFinishing() && !this.activity.isDestroyed()) {
                    ((DeviceDataService) ServiceLocator.getInstance().create(DeviceDataService.class)).queryData(AmbientPrefsHolder.ambientPrefs.getUid(), AmbientPrefsHolder.ambientPrefs.getDeviceId(), "1,2,3").subscribeOn(Schedulers.from(AppExecutors.executor)).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseConsumer(this.activity, 0), new ResponseConsumer(this.activity, 1));
                    return;
                }
                return;
            default:
                if (this.activity.delayScheduled && !this.activity.isFinishing() && !this.activity.isDestroyed()) {
                    PrefsStore ambientPrefs = AmbientPrefsHolder.ambientPrefs;
                    long uid = ambientPrefs.getUid();
                    String deviceId = ambientPrefs.getDeviceId();
                    // With no user id or device id the request is skipped, but
                    // onPrivacyModeQueryFinished still runs, as it would after an answer.
                    if (uid == 0 || deviceId == null || deviceId.isEmpty()) {
                        this.activity.onPrivacyModeQueryFinished();
                        return;
                    } else {
                        ((SettingService) ServiceLocator.getInstance().create(SettingService.class)).getPrivacyMode(uid, deviceId).subscribeOn(Schedulers.from(AppExecutors.executor)).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseConsumer(this.activity, 2), new ResponseConsumer(this.activity, 3));
                        return;
                    }
                }
                return;
        }
    }

}
