/*
 * Builds get_properties, set_properties and action requests, serializes each with Gson into a JSON
 * body and posts it through SpecService.sendRequest. The many public entry points are aliases that
 * lead into getProperties, setProperties or doActionWithTimeout, and every one ends in the private
 * send. send does the network work on the shared executor and hands the response to
 * MultiModeConsumer, or the failure to the router's dispatchError, on the main thread.
 * schedulePolling is the only code here that posts the single POLL runnable, pacing it from timing
 * statistics stored in RequestStats under the "test" key.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.smarthome.spec.api.SpecService;
import com.smarthome.spec.bean.ActionRequest;
import com.smarthome.spec.bean.GetPropertiesRequest;
import com.smarthome.spec.bean.SetPropertiesRequest;
import com.smarthome.spec.bean.SpecRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import app.callback2.ActionCallback;
import app.callback2.CallbackRouter;
import app.callback2.ListCallback;
import app.compat.AmbientPrefsHolder;
import app.compat.AppExecutors;
import app.network.ServiceLocator;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The device RPC relay: property reads and writes and actions go to the device through the
 * backend (SpecService.sendRequest); the server's message id keys the callback, and
 * StartupTask(0) polls SpecService.queryResponses until each message is answered, fails or times
 * out (ResultConsumer).
 */
public final class ActionSender {
    public static final ConcurrentHashMap<Long, CallbackRouter> callbacks = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<Long, Long> sendTimes = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<Long, Long> timeouts = new ConcurrentHashMap<>();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final Runnable POLL = new StartupTask(0);
    private static final MediaType JSON = MediaType.parse("application/json");
    private static final long DEFAULT_POLL_DELAY_MS = 300L;

    private ActionSender() {
    }

    /** Polls again after about the measured response time (80 to 800 ms) while ids are pending. */
    public static void schedulePolling() {
        // Removing any queued poll first keeps at most one pending, so repeated calls restart the
        // delay instead of stacking polls.
        HANDLER.removeCallbacks(POLL);
        // With no callbacks registered, polling stops and stays stopped until this method is
        // called again.
        if (callbacks.isEmpty()) {
            return;
        }
        // 300 ms is used only when RequestStats holds neither an average nor a positive counter
        // for "test".
        long delay = DEFAULT_POLL_DELAY_MS;
        Double average = RequestStats.durationAverages.get("test");
        AtomicLong maximum = RequestStats.durationCounters.get("test");
        // The average wins over the counter: an average of 500 gives 550 ms, 50 gives 55 and is
        // raised to 80, and 1000 gives 1100 and is capped at 800.
        if (average != null) {
            delay = Math.max(80L, Math.min(800L, (long) (average * 1.1D)));
        } else if (maximum != null && maximum.get() > 0L) {
            delay = Math.max(80L, Math.min(800L, (long) (maximum.get() * 0.8D)));
        }
        HANDLER.postDelayed(POLL, delay);
    }

    /** Reads properties; returns the local request index, which rises with every request. */
    public static int getProperties(List<GetPropertiesRequest.Param> params, ListCallback callback) {
        GetPropertiesRequest request = new GetPropertiesRequest();
        request.method = "get_properties";
        // Copying keeps later changes to the caller's list out of the request.
        request.params = new ArrayList<>(params);
        // Only the first parameter's did addresses the request, so every parameter is sent to that
        // one device; an empty list takes com.bumptech.glide.e.d instead.
        String did = params.isEmpty() ? com.bumptech.glide.e.d : params.get(0).did;
        return send(did, request, new CallbackRouter(callback), 0L);
    }

    public static int query(List<GetPropertiesRequest.Param> params, ListCallback callback) {
        return getProperties(params, callback);
    }

    public static int requestProperties(List<GetPropertiesRequest.Param> params, ListCallback callback) {
        return getProperties(params, callback);
    }

    public static int sendWithResult(List<GetPropertiesRequest.Param> params, ListCallback callback) {
        return getProperties(params, callback);
    }

    /** Reads or writes properties, by the kind of the parameters; returns the request index. */
    @SuppressWarnings("unchecked")
    public static int send(List<?> params, ListCallback callback) {
        // The choice rests on the first element alone, so an empty list is always sent as a
        // property read.
        if (!params.isEmpty() && params.get(0) instanceof SetPropertiesRequest.Param) {
            return setProperties((List<SetPropertiesRequest.Param>) params, callback);
        }
        return getProperties((List<GetPropertiesRequest.Param>) params, callback);
    }

    /** Writes properties; returns the local request index. */
    public static int setProperties(List<? extends SetPropertiesRequest.Param> params, ListCallback callback) {
        SetPropertiesRequest request = new SetPropertiesRequest();
        request.method = "set_properties";
        request.params = new ArrayList<>(params);
        String did = params.isEmpty() ? com.bumptech.glide.e.d : params.get(0).did;
        return send(did, request, new CallbackRouter(callback), 0L);
    }

    /** Runs action siid.aiid on the device with the given in-arguments. */
    public static int doActionWithTimeout(String did, int siid, int aiid, List<? extends ActionRequest.In> in,
                                          ActionCallback callback, long timeoutMillis) {
        ActionRequest request = new ActionRequest();
        request.method = "action";
        request.params = new ActionRequest.Params();
        request.params.did = did;
        request.params.siid = siid;
        request.params.aiid = aiid;
        request.params.in = new ArrayList<>(in);
        // The router is built empty and only its action callback is set, unlike the property
        // calls, which pass a list callback to the constructor.
        CallbackRouter router = new CallbackRouter();
        router.actionCallback = callback;
        return send(did, request, router, timeoutMillis);
    }

    public static int doAction(String did, int siid, int aiid, List<? extends ActionRequest.In> in, ActionCallback callback) {
        // Passes the same 0 timeout that the property reads and writes use.
        return doActionWithTimeout(did, siid, aiid, in, callback, 0L);
    }

    public static int send(String did, int siid, int aiid, List<? extends ActionRequest.In> in, ActionCallback callback) {
        return doAction(did, siid, aiid, in, callback);
    }

    public static int sendAction(String did, int siid, int aiid, List<? extends ActionRequest.In> in, ActionCallback callback) {
        return doAction(did, siid, aiid, in, callback);
    }

    public static int invokeAction(String did, int siid, int aiid, List<? extends ActionRequest.In> in, ActionCallback callback) {
        return doAction(did, siid, aiid, in, callback);
    }

    public static int queryProperty(String did, int siid, int aiid, List<? extends ActionRequest.In> in, ActionCallback callback) {
        return doAction(did, siid, aiid, in, callback);
    }

    public static int requestFileList(String did, int siid, int aiid, List<? extends ActionRequest.In> in, ActionCallback callback) {
        return doAction(did, siid, aiid, in, callback);
    }

    private static int send(String did, SpecRequest request, CallbackRouter router, long timeoutMillis) {
        // The time is in whole seconds and is set before serialization so that it appears in the
        // JSON body.
        request.time = System.currentTimeMillis() / 1000L;
        RequestBody body = RequestBody.create(new Gson().toJson(request), JSON);
        // The request runs on the shared executor and its result is observed on the main thread,
        // so the consumer and dispatchError both run there.
        ServiceLocator.getInstance().create(SpecService.class)
                .sendRequest(AmbientPrefsHolder.ambientPrefs.getUid(), did, body)
                .subscribeOn(Schedulers.from(AppExecutors.executor))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MultiModeConsumer(request, router, timeoutMillis), router::dispatchError);
        // The index is returned at once, before the asynchronous request has completed.
        return request.index;
    }
}
