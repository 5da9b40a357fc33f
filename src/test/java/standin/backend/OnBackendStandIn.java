package standin.backend;

import android.content.Context;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import app.callback3.PrefStore;
import app.membership.MembershipManager;
import app.network.ServiceLocator;

/** Base of the tests that run the app against the backend stand-in on loopback. */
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
     * state are made again, on this class's server.
     */
    @Before
    public void resetAppStatics() {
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

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }
}
