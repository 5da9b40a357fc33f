/*
 * Receives the result of submitting an installation placement to the device and retries until it
 * succeeds. An error, an empty list or a non-zero first result raises the fragment's retryCount.
 * Unless the fragment is destroyed, it also posts a GuideRetryRunnable that resubmits the same
 * scene key two seconds later. On success it clears the pending flag, saves the installation site
 * and sends the position to the server through SettingService. Finally it removes everything
 * queued on the shared main handler and sets giveUp.
 */
package app.calibration;

import android.os.Handler;

import com.smarthome.net.api.SettingService;
import com.smarthome.provisioning.placement.PlacementGuide4Fragment;
import com.smarthome.spec.bean.PropertyResult;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import app.callback2.ListCallback;

import app.callback3.AppExecutors;

import app.callbacks.ResultConsumer;

import app.compat.AmbientPrefsHolder;

import app.compat.PrefsStore;

import app.network.ServiceLocator;

public final class GuideResultCallback implements ListCallback {

    public final PlacementGuide4Fragment fragment;
    public final String sceneKey;
    public final byte position;

    public GuideResultCallback(PlacementGuide4Fragment placementGuide4Fragment, String sceneKey, byte position) {
        this.fragment = placementGuide4Fragment;
        this.sceneKey = sceneKey;
        this.position = position;
    }

    @Override
    public final void onError(Throwable throwable) {
        PlacementGuide4Fragment placementGuide4Fragment = this.fragment;
        // No limit on retryCount is checked in this class, so retries keep being scheduled while
        // the fragment is not destroyed.
        int retries = placementGuide4Fragment.retryCount + 1;
        placementGuide4Fragment.retryCount = retries;
        // The count rises before the destroyed check, so a destroyed fragment still records the
        // attempt but schedules nothing.
        if (placementGuide4Fragment.destroyed) {
            return;
        }
        PlacementGuide4Fragment.mainHandler.postDelayed(new GuideRetryRunnable(this, this.sceneKey, 0), 2000L);
    }

    @Override
    public final void onResponse(List list) {
        // Only the first PropertyResult is checked; a code of 0 there counts as success even if
        // later entries failed.
        if (list.isEmpty() || ((PropertyResult) list.get(0)).code != 0) {
            PlacementGuide4Fragment placementGuide4Fragment = this.fragment;
            int retries = placementGuide4Fragment.retryCount + 1;
            placementGuide4Fragment.retryCount = retries;
            boolean destroyed = placementGuide4Fragment.destroyed;
            if (destroyed) {
                return;
            }
            Handler handler = PlacementGuide4Fragment.mainHandler;
            GuideRetryRunnable runnable = new GuideRetryRunnable(this, this.sceneKey, 1);
            handler.postDelayed(runnable, 2000L);
            return;
        }
        PlacementGuide4Fragment placementGuide4Fragment = this.fragment;
        placementGuide4Fragment.requestPending = false;
        String sceneKey = this.sceneKey;
        PlacementGuide4Fragment.saveInstallationSite(sceneKey, true);
        // Position byte 1 sends {"position":1}; any other value, such as 0 or 2, sends
        // {"position":2}.
        int side = this.position == 1 ? 1 : 2;
        HashMap<String, Integer> hashMap = new HashMap<String, Integer>();
        hashMap.put("position", side);
        JSONObject jSONObject = new JSONObject(hashMap);
        String json = jSONObject.toString();
        MediaType mediaType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(json, mediaType);
        SettingService settingService = (SettingService)ServiceLocator.getInstance().create(SettingService.class);
        PrefsStore ambientPrefs = AmbientPrefsHolder.ambientPrefs;
        long uid = ambientPrefs.getUid();
        String deviceId = ambientPrefs.getDeviceId();
        // The request runs on AppExecutors.executor, its result is observed on the main thread,
        // and ResultConsumer instances handle both success and error.
        settingService.setDevice(uid, deviceId, requestBody).subscribeOn(Schedulers.from(AppExecutors.executor)).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultConsumer(17), new ResultConsumer(18));
        Handler handler = PlacementGuide4Fragment.mainHandler;
        // Removing every callback and message on the static handler cancels retries still queued,
        // along with anything else posted there.
        handler.removeCallbacksAndMessages(null);
        PlacementGuide4Fragment.giveUp = true;
    }
}
