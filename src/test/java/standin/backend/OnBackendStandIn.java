package standin.backend;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/** Base of the tests that run the app against the backend stand-in on loopback. */
public abstract class OnBackendStandIn {
    protected static BackendStandIn backend;

    /** Before the Application starts (Robolectric makes it per test, after this), so it sees the setting. */
    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendStandIn.start();
        // the clients are rebuilt on the new host, as a region change does (statics outlive a test class)
        app.network.ServiceLocator.instance = null;
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }
}
