package app.dispatch2;

import android.os.Handler;

import app.callback.PostedTask;
import app.callback3.AppExecutors;
import app.compat.AmbientPrefsHolder;
import app.compat.PrefsStore;
import app.network.ServiceLocator;

import com.smarthome.main.HomeFragment;
import com.smarthome.net.api.SleepService;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

// Mode 0 polls the scenario switch result; mode 1 runs a load task and posts its result to the handler.
public final class BackgroundTask implements Runnable {
    public final int mode;
    public Object target;
    public Object arg;
    public Object arg2;

    /**
     * target, arg and arg2 start null. Before run they must hold a Handler, a TypefaceLoadTask and
     * a TypefaceResultCallback.
     */
    public BackgroundTask() {
        this.mode = 1;
    }

    public BackgroundTask(HomeFragment fragment, String sceneName, String sceneId) {
        this.mode = 0;
        this.target = fragment;
        this.arg = sceneName;
        this.arg2 = sceneId;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                HomeFragment fragment = (HomeFragment) this.target;
                // The poll is skipped if the fragment has detached.
                if (fragment.isAdded() && fragment.getActivity() != null) {
                    PrefsStore prefs = AmbientPrefsHolder.ambientPrefs;
                    long uid = prefs.getUid();
                    String deviceId = prefs.getDeviceId();
                    SleepService service = (SleepService) ServiceLocator.getInstance().create(SleepService.class);
                    String sceneId = (String) this.arg2;
                    String sceneName;
                    // The request runs on AppExecutors.executor and delivers on the main thread.
                    // Successes go to consumer mode 0, errors to mode 1.
                    service.getSwitchScenarioResult(uid, deviceId, sceneId)
                            .subscribeOn(Schedulers.from(AppExecutors.executor))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    new ScenarioResultConsumer(fragment, sceneName = (String) this.arg, sceneId, 0),
                                    new ScenarioResultConsumer(fragment, sceneName, sceneId, 1)
                            );
                }
                break;
            default:
                /*
                 * Left out of the build: mode 1 runs a copy of androidx core's font request worker
                 * (app/typeface, which needs core's non-public font internals and stays out). No app
                 * code builds mode 1.
                 *
                 * Object result = null;

                 * try {
                 *     // Any exception leaves result null, and the callback still receives it.
                 *     result = ((TypefaceLoadTask) this.arg).call();
                 * } catch (Exception e) {
                 * }

                 * TypefaceResultCallback callback = (TypefaceResultCallback) this.arg2;
                 * Handler handler = (Handler) this.target;
                 * // The callback runs on the handler's thread, not on this one.
                 * handler.post(
                 *         new PostedTask(8, callback, result)
                 * );
                 */
        }
    }
}
