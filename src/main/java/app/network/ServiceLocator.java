/*
 * Builds one Retrofit client that every backend service shares and keeps one service proxy per
 * interface. getInstance must come first, then create. The Gson setup reads device payloads, an
 * OkHttp interceptor adds the login token, and callbacks are posted to the main looper.
 */
package app.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.smarthome.net.mix.SmartHomeCallAdapterFactory;
import com.smarthome.net.mix.SmartHomeResponseConverterFactory;
import com.smarthome.spec.adpater.ActionResultOutDynamicValueAdapter;
import com.smarthome.spec.adpater.PropertyResultDynamicValueAdapter;
import com.smarthome.spec.adpater.SpecPayloadDynamicValueAdapter;
import com.smarthome.spec.bean.ActionResult;
import com.smarthome.spec.bean.PropertyResult;
import com.smarthome.spec.bean.SpecPayload;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.callback3.RegionHelper;
import app.compat.AmbientPrefsHolder;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/**
 * The Retrofit services of the backend, on the API host of the current server region. Changing
 * the region clears {@link #instance}, so the next call builds the client for the new host.
 */
public final class ServiceLocator {
    /**
     * It is volatile so that double-checked locking never hands out a half-built locator. It stays
     * null until the first getInstance call.
     */
    public static volatile ServiceLocator instance;

    public final Retrofit retrofit;
    /**
     * computeIfAbsent on this map builds each interface's proxy at most once, even when several
     * threads ask for it at the same time.
     */
    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    private ServiceLocator(String baseUrl) {
        // Device RPC payloads hold either property results or an action result under "result".
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(SpecPayload.class, new SpecPayloadDynamicValueAdapter())
                .registerTypeAdapter(PropertyResult.class, new PropertyResultDynamicValueAdapter())
                .registerTypeAdapter(ActionResult.Out.class, new ActionResultOutDynamicValueAdapter())
                .create();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String token = AmbientPrefsHolder.ambientPrefs.getLoginToken();
                    // An Authorization header that the caller set is kept as it is. A null or
                    // empty token sends the request unchanged.
                    if (token != null && !token.isEmpty() && request.header("Authorization") == null) {
                        request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        // Retrofit tries call adapter factories in the order they were added, so the SmartHome
        // adapter gets first pick of each return type and RxJava types fall through to the second
        // factory.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                // the protobuf call adapter answers on this executor, as Retrofit does on Android
                .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                .addConverterFactory(new SmartHomeResponseConverterFactory(gson))
                .addCallAdapterFactory(SmartHomeCallAdapterFactory.create(gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }

    public static ServiceLocator getInstance() {
        ServiceLocator locator = instance;
        if (locator == null) {
            synchronized (ServiceLocator.class) {
                // Read again inside the lock, because another thread may have built the locator
                // while this one waited.
                locator = instance;
                if (locator == null) {
                    // The API host is read only at build time.
                    locator = new ServiceLocator(RegionHelper.getCurrentRegion().getApiHost());
                    instance = locator;
                }
            }
        }
        return locator;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> service) {
        return (T) services.computeIfAbsent(service, retrofit::create);
    }
}
