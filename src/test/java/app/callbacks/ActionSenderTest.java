/*
 * Runs ActionSender's property set and get against the test backend. It first signs in, binds a
 * device and puts the token, uid and device id where the app's requests read them. The await
 * helper turns each callback call into a blocking one by advancing the main looper until the
 * callback fires, and it rethrows an error answer as a test failure.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.callback2.ListCallback;
import app.callback3.PrefStore;
import app.compat.AmbientPrefsHolder;

import com.smarthome.spec.bean.GetPropertiesRequest;
import com.smarthome.spec.bean.PropertyResult;
import com.smarthome.spec.bean.SetPropertiesRequest;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.BackendStandIn;
import standin.backend.OnBackendStandIn;

/** The device RPC relay: a property set through the app is kept by the device and read back. */
@RunWith(RobolectricTestRunner.class)
public class ActionSenderTest extends OnBackendStandIn {
    @Test
    public void propertySetIsReadBack() throws Exception {
        BackendStandIn.SignIn account = backend.signIn("rpc.user@example.org");
        backend.bindDevice(account.uid, "device-rpc", "UTC");
        // The token goes through PrefStore, while the uid is written as a long straight into the
        // SharedPreferences behind it.
        PrefStore store = AmbientPrefsHolder.ambientPrefs.prefs;
        store.putString("login_token", account.accessToken);
        store.prefs.edit().putLong("uid", account.uid).commit();
        AmbientPrefsHolder.ambientPrefs.setDeviceId("device-rpc");

        List<?> set = await(callback -> ActionSender.setProperties(
                Collections.singletonList(new SetPropertiesRequest.BoolParam("device-rpc", 2, 1, true)), callback));
        // Code 0 in the first result means the device took the value; the backend then holds it as
        // the string "true".
        assertEquals(0, ((PropertyResult) set.get(0)).code);
        assertEquals("true", backend.deviceProperty("device-rpc", 2, 1));

        List<?> got = await(callback -> ActionSender.getProperties(
                Collections.singletonList(new GetPropertiesRequest.Param("device-rpc", 2, 1)), callback));
        assertEquals(true, ((PropertyResult) got.get(0)).getValueAsBoolean());
    }

    private interface Request {
        void send(ListCallback callback);
    }

    private static List<?> await(Request request) throws Exception {
        // A one-element array is how the anonymous callback hands its answer out. Null means no
        // answer yet, so a callback that answered with null would look like no answer at all.
        final Object[] answer = new Object[1];
        request.send(new ListCallback() {
            @Override
            public void onError(Throwable th) {
                answer[0] = th;
            }

            @Override
            public void onResponse(List list) {
                answer[0] = list;
            }
        });
        // At most 500 rounds, each advancing the main looper by 50 ms of simulated time and
        // sleeping 10 ms of real time so that background threads can deliver: 25 s simulated and 5
        // s of sleep in all.
        for (int i = 0; i < 500 && answer[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertNotNull("the relay answers", answer[0]);
        // An error answer fails the test with its cause attached instead of being returned as a
        // list.
        if (answer[0] instanceof Throwable) {
            throw new AssertionError((Throwable) answer[0]);
        }
        return (List<?>) answer[0];
    }
}
