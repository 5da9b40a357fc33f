package standin.backend;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.callback3.PrefStore;
import app.membership.MembershipManager;
import app.network.ServiceLocator;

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
        MembershipManager.instance.state = new MembershipManager().state;
    }

    /** What a test left in the stores is gone before the next Application reads them. */
    @After
    public void clearAppStatics() {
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

    /** Idles in short slices until the condition holds (at most about 30 s of the clock), else fails with {@code what}. */
    protected static void idleUntil(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            idle();
        }
        assertTrue(what, condition.getAsBoolean());
    }

    /** The screen the start reaches, for a signed-in user who answered the notification prompt before. */
    protected static Activity openMain() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        return follow(launch());
    }
}
