package standin.backend;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.health.connect.aidl.IHealthConnectService;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.engagelab.privates.common.component.MTCommonReceiver;
import com.engagelab.privates.core.api.MTCorePrivatesApi;
import com.smarthome.R;
import com.smarthome.ai.net.AiChatWebSocketClient;
import com.smarthome.health.ReportCache;
import com.smarthome.main.MainActivity;
import com.smarthome.main.MyFragment;
import com.smarthome.push.PushReceiver;
import com.umeng.commonsdk.UMConfigure;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import adapters.RingtoneCatalog;
import app.callback3.PrefStore;
import app.callback3.RegionHelper;
import app.compat.AppUtil;
import app.compat.AppUtils;
import app.digest.ProvisioningLogger;
import app.membership.MembershipManager;
import app.network.ServiceLocator;
import app.sleep.callbacks.SoundPlayer;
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
    public void resetAppStatics() throws ReflectiveOperationException {
        ShadowChoreographer.setPaused(true);
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Context context = RuntimeEnvironment.getApplication();
        synchronized (PrefStore.instances) {
            for (Map.Entry<String, PrefStore> store : PrefStore.instances.entrySet()) {
                store.getValue().prefs = context.getSharedPreferences(store.getKey(), Context.MODE_PRIVATE);
            }
        }
        ServiceLocator.instance = null;
        RingtoneCatalog.cachedRingtones = null;
        SoundPlayer.instance = null;
        ProvisioningLogger.instance = null;
        ReportCache.reports.clear();
        // An earlier test's refresh still under way would answer for its own user here.
        if (MembershipManager.instance.refreshDisposable != null) {
            MembershipManager.instance.refreshDisposable.dispose();
        }
        MembershipManager.instance.state = new MembershipManager().state;
    }

    /**
     * What a test left in the stores is gone before the next Application reads them, the next
     * start finds the SDKs not yet set up, no logout under way, the splash not yet passed and the
     * region read from its own context, as a fresh process does, and the AI chat's one socket,
     * opened for this test's user, is closed.
     */
    @After
    public void clearAppStatics() {
        AiChatWebSocketClient.getInstance().disconnect();
        synchronized (PrefStore.instances) {
            for (PrefStore store : PrefStore.instances.values()) {
                store.prefs.edit().clear().commit();
            }
        }
        AppUtils.umengInited = false;
        AppUtils.pushInited = false;
        UMConfigure.preInited = false;
        UMConfigure.inited = false;
        AppUtil.logoutPending = false;
        AppUtil.lastLogoutTime = 0L;
        AppUtil.splashDone = false;
        RegionHelper.appContext = null;
        backend.setLatency(0);
    }

    /**
     * The session that the email login leaves (the stand-in's account, the token, uid and address
     * in the app's prefs store, the agreement given), with the device bound to the account.
     */
    protected static BackendStandIn.SignIn signIn(String email, String deviceUuid) {
        BackendStandIn.SignIn account = backend.signIn(email);
        if (deviceUuid != null) {
            backend.bindDevice(account.uid, deviceUuid, "Europe/Berlin");
        }
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("XYUserSP", Context.MODE_PRIVATE);
        prefs.edit().putString("login_token", account.accessToken).putLong("uid", account.uid)
                .putString("email", email).putBoolean("user_agreement", true).commit();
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

    /**
     * Waits for the intent that {@code from} hands the system next (a screen, a page, a share), or
     * null. A permission request is the system's dialog, not a screen: it is read with
     * getLastRequestedPermission and passed over here.
     */
    protected static Intent next(Activity from) throws Exception {
        Intent next = null;
        for (int i = 0; i < 400 && next == null; i++) {
            idle();
            next = shadowOf(from).getNextStartedActivity();
            if (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                next = null;
            }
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

    /** Starts the app signed in and opens the My tab. */
    protected static MyFragment myTab() throws Exception {
        MainActivity main = (MainActivity) follow(launch());
        main.findViewById(R.id.btn_my).performClick();
        for (int i = 0; i < 20; i++) {
            idle();
        }
        return main.myFragment;
    }

    /**
     * The push service connects, as it does after a start, and the app binds the phone's
     * registration id to the account; returns that id.
     */
    protected static String pushConnected(BackendStandIn.SignIn account) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(MTCommonReceiver.ACTION_CONNECT_STATUS).setClass(app, PushReceiver.class)
                .putExtra(MTCommonReceiver.EXTRA_ENABLED, true));
        String registration = MTCorePrivatesApi.getRegistrationId(app);
        for (int i = 0; i < 200 && !backend.pushEndpoints(account.uid).containsKey(registration); i++) {
            idle();
        }
        return registration;
    }

    /**
     * The signed-in start up to the main screen, showing the tab {@code tab}; the user has allowed
     * notifications before, as the system keeps it.
     */
    protected static MainActivity openTab(int tab) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity main = (MainActivity) follow(launch());
        main.findViewById(tab).performClick();
        idle();
        return main;
    }

    protected static MainActivity openSleepTab() throws Exception {
        return openTab(R.id.btn_sleep);
    }

    /** A finger on a switch: pressed while it toggles. */
    protected static void press(View view) {
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /**
     * Lets whole seconds pass, idling as it goes: the main looper's clock and the wall clock
     * (which the app's code reads as System.currentTimeMillis) move on together.
     */
    protected static void seconds(int count) throws InterruptedException {
        for (int i = 0; i < count * 20; i++) {
            idle();
            Thread.sleep(40);
        }
    }

    /** Idles until the condition holds (10 s at most). */
    protected static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle();
        }
        assertTrue("reached in time", condition.getAsBoolean());
    }

    /** Hands the result that {@code child} finished with to {@code parent}, which started it for a result. */
    protected static void returnResult(Activity child, Activity parent) throws InterruptedException {
        assertTrue(child.getClass().getSimpleName() + " finishes", child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** The window of the popup that is open on top (its decor view), or null. */
    protected static View popup() {
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE))).getViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            if (windows.get(i).getClass().getName().startsWith(PopupWindow.class.getName())) {
                return windows.get(i);
            }
        }
        return null;
    }

    /** A finger drags the bar's thumb from its start to {@code value} and lets go. */
    protected static void drag(SeekBar bar, int value) throws InterruptedException {
        float width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        assertTrue("the bar is laid out", width > 0);
        float y = bar.getHeight() / 2f;
        float to = bar.getPaddingLeft() + width * value / bar.getMax();
        long down = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, bar.getPaddingLeft(), y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, to, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, to, y, 0));
        idle();
    }

    /**
     * The phone's audio output: every source plays as a minute of sound, and the players that the
     * app makes are listed in order, for a test to read what plays.
     */
    protected static List<ShadowMediaPlayer> phonePlayers() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        return players;
    }

    /** A tap outside the open popup, which closes it. */
    protected static void tapOutside(View popup) throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        popup.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_OUTSIDE, -1, -1, 0));
        idle();
    }

    /** Idles (as {@link #idle}) until {@code done} holds, at most 600 times; fails with {@code what}. */
    protected static void idleUntil(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            idle();
        }
        assertTrue(what, done.getAsBoolean());
    }

    /** A finger put down on the view at (fromX, y), moved to (toX, y) and lifted. */
    protected static void drag(View view, float fromX, float toX, float y) throws InterruptedException {
        long down = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int action : actions) {
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action,
                    action == MotionEvent.ACTION_DOWN ? fromX : toX, y, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        idle();
    }

    /** The content of the bottom sheet (a dialog fragment) that the screen shows. */
    protected static View shownSheet(FragmentActivity screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            Dialog dialog = fragment instanceof DialogFragment ? ((DialogFragment) fragment).getDialog() : null;
            if (dialog != null && dialog.isShowing()) {
                return fragment.requireView();
            }
        }
        throw new AssertionError(screen.getClass().getSimpleName() + " shows no sheet");
    }

    /** The x on a seek bar where a finger leaves it at the given progress. */
    protected static float xForProgress(SeekBar bar, int progress) {
        int available = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        return bar.getPaddingLeft() + available * (float) progress / (bar.getMax() - bar.getMin());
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

    /** The screen the start reaches, for a signed-in user who answered the notification prompt before. */
    protected static Activity openMain() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        return follow(launch());
    }

    /** The texts of the visible text views under {@code view}, a line each, in layout order. */
    protected static StringBuilder visibleTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
