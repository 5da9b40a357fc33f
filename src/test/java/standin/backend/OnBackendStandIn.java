package standin.backend;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.health.connect.aidl.IHealthConnectService;
import android.os.Looper;
import android.os.Process;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowServiceManager;

import java.time.Duration;
import java.util.Map;

import app.callback3.PrefStore;
import app.digest.ProvisioningLogger;
import app.membership.MembershipManager;

import com.smarthome.health.ReportCache;
import app.network.ServiceLocator;

import com.smarthome.ai.net.AiChatWebSocketClient;
import standin.healthconnect.StandInHealthConnect;

/**
 * Base of the tests that run the app against the backend stand-in on loopback, with the path a
 * user takes: the launcher's start, idling, and the next screen that the app starts.
 */
public abstract class OnBackendStandIn {
    protected static BackendStandIn backend;

    /** Before the Application starts (Robolectric makes it per test, after this), so it sees the setting. */
    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendStandIn.start();
    }

    /**
     * App statics outlive a test while Robolectric makes a new Application for each: the prefs
     * stores are bound to this test's (empty) preferences, and the clients and the membership
     * state are made again, on this class's server. Frames are drawn as the clock moves on, as a
     * phone draws them, rather than at once whenever a view asks for the next one.
     */
    @Before
    public void resetAppStatics() {
        ShadowChoreographer.setPaused(true);
        Context context = RuntimeEnvironment.getApplication();
        synchronized (PrefStore.instances) {
            for (Map.Entry<String, PrefStore> store : PrefStore.instances.entrySet()) {
                store.getValue().prefs = context.getSharedPreferences(store.getKey(), Context.MODE_PRIVATE);
            }
        }
        ServiceLocator.instance = null;
        ProvisioningLogger.instance = null;
        ReportCache.reports.clear();
        MembershipManager.instance.state = new MembershipManager().state;
    }

    /**
     * What a test left in the stores is gone before the next Application reads them, and the AI
     * chat's one socket, opened for this test's user, is closed.
     */
    @After
    public void clearAppStatics() {
        AiChatWebSocketClient.getInstance().disconnect();
        synchronized (PrefStore.instances) {
            for (PrefStore store : PrefStore.instances.values()) {
                store.prefs.edit().clear().commit();
            }
        }
    }

    /**
     * The session that the email login leaves (the stand-in's account, the token and uid in the
     * app's prefs store, the agreement given), with the device bound to the account.
     */
    protected static BackendStandIn.SignIn signIn(String email, String deviceUuid) {
        BackendStandIn.SignIn account = backend.signIn(email);
        if (deviceUuid != null) {
            backend.bindDevice(account.uid, deviceUuid, "Europe/Berlin");
        }
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("XYUserSP", Context.MODE_PRIVATE);
        prefs.edit().putString("login_token", account.accessToken).putLong("uid", account.uid)
                .putBoolean("user_agreement", true).commit();
        return account;
    }

    /** Starts the app as the launcher does and returns the splash screen. */
    protected static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        installContentProviders(context);
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("the manifest names a launcher activity", intent);
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits (main looper and loopback calls) for the screen that {@code from} starts, and shows it. */
    protected static Activity follow(Activity from) throws Exception {
        Intent next = next(from);
        assertNotNull(from.getClass().getSimpleName() + " starts another screen", next);
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Waits for the intent that {@code from} hands the system next (a screen, a page, a share), or null. */
    protected static Intent next(Activity from) throws Exception {
        Intent next = null;
        for (int i = 0; i < 400 && next == null; i++) {
            idle();
            next = shadowOf(from).getNextStartedActivity();
        }
        return next;
    }

    /** Runs the main looper 50 ms on and gives the loopback calls a moment. */
    protected static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Thread.sleep(10);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * A phone's process start makes the manifest's content providers (ML Kit's start-up provider
     * among them) before any screen; Robolectric leaves that step out (its test environment keeps
     * installContentProviders off), so the start makes them here from the manifest's entries.
     */
    private static void installContentProviders(Context context) {
        try {
            for (ProviderInfo provider : context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_PROVIDERS).providers) {
                try {
                    Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create();
                } catch (IllegalStateException e) {
                    // ML Kit keeps its start in a static, which outlives a test here as it lives as
                    // long as a phone's process: started by an earlier test, it stays started.
                    if (!String.valueOf(e.getMessage()).contains("already initialized")) {
                        throw e;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The phone's Health Connect, which this host lacks: the stand-in provider registered under
     * the system service's name before the app first asks for it.
     */
    protected static StandInHealthConnect installHealthConnect() {
        StandInHealthConnect healthConnect = new StandInHealthConnect();
        ShadowServiceManager.addBinderService("healthconnect", IHealthConnectService.class, healthConnect.service);
        return healthConnect;
    }

    /**
     * Waits for the system's permission screen that {@code activity} starts and closes it with
     * every permission that it asks for allowed, as the user's taps there leave it; returns them.
     */
    protected static String[] allowPermissions(Activity activity) throws Exception {
        Intent request = null;
        for (int i = 0; i < 400 && request == null; i++) {
            idle();
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(started.getAction())) {
                request = started;
            }
        }
        assertNotNull("the system is asked for permissions", request);
        String[] asked = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        for (String permission : asked) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
            activity.getPackageManager().grantRuntimePermission(activity.getPackageName(), permission, Process.myUserHandle());
        }
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[asked.length]);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, answer);
        return asked;
    }
}
