/*
 * Runs the app's push handling in Robolectric against the inherited backend: each test signs an
 * account in, then checks what the server, the preferences or the started intents hold. Two tap
 * routes are covered. A vendor channel hands the whole payload to PushClickActivity as one JSON
 * string, while the SDK route broadcasts flat extras to PushReceiver. Both routes end in a
 * MainActivity intent carrying the report fields. The analytics test then runs MainActivity with
 * that intent and polls the backend until the tap event arrives.
 */
package com.smarthome.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.engagelab.privates.common.component.MTCommonReceiver;
import com.google.gson.JsonObject;
import com.smarthome.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.compat.AmbientPrefsHolder;
import standin.backend.BackendStandIn;
import standin.backend.OnBackendStandIn;

/**
 * Push and the analytics that a tap sends: the phone's registration,
 * a tap from the push SDK or from a vendor channel, and the service and receiver the SDK needs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushJobsTest extends OnBackendStandIn {
    /**
     * Vendor payload: the click handler reads the fields inside "extras"; the title is not
     * asserted anywhere.
     */
    private static final String MESSAGE = "{\"title\":\"Your sleep report\",\"extras\":{\"click_event\":\"sleep_report_detail\","
            + "\"soff\":\"1767250800\",\"device_uuid\":\"device-push-2\",\"report_uuid\":\"report-push-2\"}}";

    /** Once the push service connects, the phone's registration id is bound to the account. */
    @Test
    public void connectedPushServiceBindsTheRegistrationToTheAccount() throws Exception {
        BackendStandIn.SignIn account = signIn("registered@example.org", "device-push-1");
        follow(launch());
        // The returned registration id is the key under which the server's endpoint map holds this
        // phone's entry.
        String registration = pushConnected(account);
        JsonObject endpoint = backend.pushEndpoints(account.uid).get(registration);
        assertNotNull("the server holds the phone's endpoint", endpoint);
        assertTrue(endpoint.get("report_push_enabled").getAsBoolean());
        assertEquals(registration, AmbientPrefsHolder.ambientPrefs.prefs.getString("push_registration_id"));
    }

    /** A tap on a vendor channel's notification hands the report to the main screen. */
    @Test
    public void vendorChannelTapOpensMainWithTheReport() throws Exception {
        signIn("vendor.tap@example.org", "device-push-2");
        // The payload travels as the "message_json" string extra, which is the only input the
        // click activity gets here.
        Activity click = Robolectric.buildActivity(PushClickActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PushClickActivity.class).putExtra("message_json", MESSAGE)).setup().get();
        // The click screen has no view of its own to keep: it forwards and finishes during setup.
        assertTrue(click.isFinishing());
        Intent main = next(click);
        // Each key in the payload's extras reappears on the main intent with a "push_" prefix, for
        // example click_event becomes push_click_event.
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("push_tapped", false));
        assertEquals("sleep_report_detail", main.getStringExtra("push_click_event"));
        assertEquals("1767250800", main.getStringExtra("push_soff"));
        assertEquals("device-push-2", main.getStringExtra("push_device_uuid"));
        assertEquals("report-push-2", main.getStringExtra("push_report_uuid"));
    }

    /** The app hosts the push SDK's service and its receiver. */
    @Test
    public void pushSdkServiceAndReceiverAreHosted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager packages = app.getPackageManager();
        // getServiceInfo and getReceiverInfo throw NameNotFoundException for a component the
        // manifest does not declare, so these lines check the declarations.
        assertNotNull(packages.getServiceInfo(new ComponentName(app, PushService.class), 0));
        assertNotNull(packages.getReceiverInfo(new ComponentName(app, PushReceiver.class), 0));
    }

    /** The tap the app tracks reaches the analytics host. */
    @Test
    public void trackedPushTapReachesTheAnalyticsHost() throws Exception {
        signIn("tracked@example.org", "device-push-3");
        Activity main = follow(launch());
        Application app = RuntimeEnvironment.getApplication();
        // Imitates the SDK's notification-clicked broadcast; unlike the vendor route, the fields
        // arrive as separate extras.
        app.sendBroadcast(new Intent(MTCommonReceiver.ACTION_NOTIFICATION_CLICKED).setClass(app, PushReceiver.class)
                .putExtra("click_event", "sleep_report_detail").putExtra("soff", "1767250800")
                .putExtra("device_uuid", "device-push-3").putExtra("report_uuid", "report-analytics-3"));
        // The receiver's start of MainActivity is read from the main activity's record of started
        // intents.
        Intent tapped = next(main);
        // Only a MainActivity created with the tapped intent sends the analytics event, so a fresh
        // one is built and set up.
        Robolectric.buildActivity(MainActivity.class, tapped).setup();
        JsonObject event = null;
        // Polls for up to 60 s, every 200 ms, letting queued work run; an earlier event with
        // another report_uuid does not end the wait.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end; Thread.sleep(200)) {
            idle();
            event = backend.trackedEvent("Push Notification Tapped");
            if (event != null && "report-analytics-3".equals(event.get("report_uuid").getAsString())) {
                break;
            }
        }
        assertNotNull("the analytics client delivered the event", event);
        assertEquals("report-analytics-3", event.get("report_uuid").getAsString());
        assertEquals("device-push-3", event.get("device_uuid").getAsString());
        // The string soff extra is expected back as a number under report_soff.
        assertEquals(1767250800L, event.get("report_soff").getAsLong());
    }
}
