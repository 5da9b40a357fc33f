/*
 * Drives the device settings screens end to end under Robolectric against the backend object
 * inherited from OnBackendStandIn. Each test signs in with its own device id, seeds device
 * properties or a firmware offer on the backend, and walks from the launcher to the screen it
 * probes through the helpers at the end. It then polls with idleUntil until the UI or the backend
 * shows the change. The helpers chain: deviceControl opens the device screen, openSettings follows
 * its settings button, and deviceSettings also waits for loading. The settings field is filled by
 * firmwareUpdateOffered and read afterwards by the firmware tests. backend.deviceProperty returns
 * stored text: a string property comes back quoted, as "\"1.3.0\"", while numbers and booleans
 * come back bare, as "0" or "true".
 */
package com.smarthome.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.chip.chiptool.CHIPToolActivity;
import com.smarthome.bluetooth.BluetoothSettingsActivity;
import com.smarthome.light.DeviceControlActivity;
import com.smarthome.matter.MatterManagementActivity;
import com.welvetra.sleepal.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.backend.OnBackendStandIn;

/**
 * The device settings jobs and the relay's timeout, from the launcher: the
 * My tab's light row opens the device screen, whose settings button opens the device settings.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceSettingsJobsTest extends OnBackendStandIn {
    /** Each test has its own device, since the stand-in keeps a device's state for the class. */
    @Rule
    public final TestName test = new TestName();

    /** Id, model, firmware and the update dot are shown; the sensor side is set on the device and the cloud. */
    @Test
    public void deviceInfoIsShownAndSensorSideIsSet() throws Exception {
        // The properties and the firmware offer below are seeded before deviceSettings opens the
        // screen, so its first load already sees them.
        signIn("settings.info@example.org", device());
        // Starting this property at 1 makes the uninstall row read off; after the left side is
        // chosen the device holds "0" and the row reads on.
        backend.setDeviceProperty(device(), 9, 2, 1);
        backend.setDeviceProperty(device(), 1, 4, "1.2.3_45");
        backend.setDeviceProperty(device(), 9, 1, "SP-01");
        // 1.3.0 is newer than the device's 1.2.3_45 in the second part (3 > 2), so the update dot
        // is expected.
        backend.publishFirmware("1.3.0");

        Activity settings = deviceSettings(deviceControl());
        assertEquals(device(), text(settings, R.id.txt_device_id));
        assertEquals("SP-01", text(settings, R.id.txt_model_number));
        assertEquals("1.2.3_45", text(settings, R.id.txt_firmware_version));
        assertEquals(settings.getString(R.string.off), text(settings, R.id.txt_uninstall_status));
        // The dot follows an asynchronous firmware check, so it is polled rather than asserted at
        // once.
        idleUntil("a newer firmware is marked", () -> settings.findViewById(R.id.dot_firmware_update).getVisibility() == View.VISIBLE);

        settings.findViewById(R.id.txt_uninstall).performClick();
        // getLatestDialog is read only after the click, so it returns the side sheet that the
        // click opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue("the side sheet is shown", sheet.isShowing());
        sheet.findViewById(R.id.layout_side_left).performClick();
        // The side is checked on the device and in the cloud separately, since the choice must
        // reach both; in the cloud JSON the left side is expected as "position":2.
        idleUntil("the device takes the left side", () -> "0".equals(backend.deviceProperty(device(), 9, 2)));
        idleUntil("the cloud takes the side", () -> backend.deviceSettings(device()).contains("\"position\":2"));
        assertEquals(settings.getString(R.string.on), text(settings, R.id.txt_uninstall_status));
    }

    /** Versions are compared part by part, so 1.10.0 is newer than 1.9.0 and is marked. */
    @Test
    public void firmwareNewerInATwoDigitPartIsMarked() throws Exception {
        // The device is on 1.9.0_7 while 1.10.0 is offered.
        signIn("settings.parts@example.org", device());
        backend.setDeviceProperty(device(), 1, 4, "1.9.0_7");
        backend.setDeviceProperty(device(), 9, 1, "SP-01");
        // Compared as plain strings, "1.9.0" would rank above "1.10.0" because '9' > '1'; the dot
        // is only shown if the middle parts are compared as numbers, 9 < 10.
        backend.publishFirmware("1.10.0");

        Activity settings = deviceSettings(deviceControl());
        idleUntil("a newer firmware is marked", () -> settings.findViewById(R.id.dot_firmware_update).getVisibility() == View.VISIBLE);
    }

    /** The firmware update is checked, confirmed and followed to its end; the device runs the new version. */
    @Test
    public void firmwareUpdateRunsToTheEnd() throws Exception {
        // The helper also leaves the field settings pointing at the settings screen behind the
        // update screen, which is checked again at the end.
        Activity update = firmwareUpdateOffered("settings.firmware@example.org");
        assertEquals(update.getString(R.string.current_version, "1.2.3"), text(update, R.id.tv_version));

        update.findViewById(R.id.btn_confirm).performClick();
        idleUntil("the update completes", () -> update.getString(R.string.firmware_update_completed).equals(text(update, R.id.tv_status)));
        // The quotes come from the stored property text, which holds the version as a JSON string.
        assertEquals("\"1.3.0\"", backend.deviceProperty(device(), 1, 4));
        // Once the update completes, the settings screen must show 1.3.0 and hide the dot, since
        // the device no longer lags the offer.
        idleUntil("the settings show the new version", () -> "1.3.0".equals(text(settings, R.id.txt_firmware_version)));
        assertEquals(View.GONE, settings.findViewById(R.id.dot_firmware_update).getVisibility());
    }

    /** A failed update: a version the backend no longer offers is refused; the screen says so and the device keeps its firmware. */
    @Test
    public void firmwareUpdateRefusedShowsTheFailure() throws Exception {
        Activity update = firmwareUpdateOffered("settings.firmware.refused@example.org");

        // Publishing 1.4.0 after the screen showed 1.3.0 means the version it requests on confirm
        // is no longer offered, so the backend refuses it.
        backend.publishFirmware("1.4.0");
        update.findViewById(R.id.btn_confirm).performClick();
        idleUntil("the failure is shown", () -> update.getString(R.string.firmware_update_failed).equals(text(update, R.id.tv_status)));
        // After the refusal the device still holds its old version.
        assertEquals("\"1.2.3\"", backend.deviceProperty(device(), 1, 4));
    }

    /** Deleting the device, once confirmed, unbinds it and leads to pairing, as for a user with no device. */
    @Test
    public void deletedDeviceIsUnboundAndPairingFollows() throws Exception {
        signIn("settings.delete@example.org", device());
        Activity settings = deviceSettings(deviceControl());

        settings.findViewById(R.id.txt_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The dialog's title is checked before confirming, so a different dialog here fails the
        // test instead of being confirmed.
        assertEquals(settings.getString(R.string.device_delete_confirm), ((TextView) confirm.findViewById(R.id.title)).getText().toString());
        confirm.findViewById(R.id.positive_button).performClick();
        // follow returns the activity that settings started; CHIPToolActivity is the pairing
        // screen a user with no device also reaches.
        Activity pairing = follow(settings);
        assertEquals(CHIPToolActivity.class, pairing.getClass());
        assertFalse("the device is unbound", backend.isBound(device()));
    }

    /** The knob screen's level, switch and timeout are written to the device. */
    @Test
    public void knobScreenSettingsAreWritten() throws Exception {
        signIn("settings.knob@example.org", device());
        // The level starts at 50 and the timeout at 15, so the later writes of 80 and 60 are both
        // changes.
        backend.setDeviceProperty(device(), 9, 12, 50);
        backend.setDeviceProperty(device(), 9, 14, 15);
        Activity settings = deviceSettings(deviceControl());
        settings.findViewById(R.id.icon_row_first).performClick();
        Activity knob = follow(settings);
        assertEquals(KnobScreenSettingsActivity.class, knob.getClass());
        idleUntil("the knob settings load", () -> knob.findViewById(R.id.content_scroll).getVisibility() == View.VISIBLE);

        SeekBar level = knob.findViewById(R.id.screen_timeout_seekbar);
        // The wait also requires a non-zero width, so the bar is laid out before x positions are
        // computed from it.
        idleUntil("the level is shown", () -> level.getProgress() == 50 && level.getWidth() > 0);
        // A drag at mid height from the x of 50 to the x of 80 goes through the bar's touch
        // handling, as a user's finger would, instead of calling setProgress.
        drag(level, xForProgress(level, 50), xForProgress(level, 80), level.getHeight() / 2f);
        idleUntil("level 80 reaches the device", () -> "80".equals(backend.deviceProperty(device(), 9, 12)));

        // The switch property was not seeded; pressing the switch must write true to the device.
        press(knob.findViewById(R.id.enable_sw));
        idleUntil("the switch reaches the device", () -> "true".equals(backend.deviceProperty(device(), 9, 13)));

        ((Spinner) knob.findViewById(R.id.timeout_spinner)).setSelection(4);
        idleUntil("60 s reaches the device", () -> "60".equals(backend.deviceProperty(device(), 9, 14)));
    }

    /** The device's Bluetooth settings are shown and its switches and auto-off are written. */
    @Test
    public void deviceBluetoothSettingsAreShownAndWritten() throws Exception {
        signIn("settings.bluetooth@example.org", device());
        backend.setDeviceProperty(device(), 9, 8, true);
        backend.setDeviceProperty(device(), 9, 9, false);
        backend.setDeviceProperty(device(), 9, 10, "Sleep speaker");
        // Seeds the main switch on, the second switch off, the device name and 10 minutes of
        // auto-off, which the screen must show once loaded.
        backend.setDeviceProperty(device(), 9, 11, 10);
        Activity main = openMain();
        main.findViewById(R.id.btn_my).performClick();
        idle();
        // These Bluetooth settings are reached from the My tab's first row, not from the device
        // settings.
        main.findViewById(R.id.first_layout).performClick();
        BluetoothSettingsActivity bluetooth = (BluetoothSettingsActivity) follow(main);
        idleUntil("the Bluetooth settings load", () -> bluetooth.findViewById(R.id.result_layout).getVisibility() == View.VISIBLE);
        assertTrue(((SwitchCompat) bluetooth.findViewById(R.id.mainSwitch)).isChecked());
        // The auto-off row shows the 10-minute text because 10 was seeded above.
        assertEquals(bluetooth.getString(R.string.automatic10), text(bluetooth, R.id.time));
        assertTrue(text(bluetooth, R.id.status_text), text(bluetooth, R.id.status_text).contains("Sleep speaker"));

        press(bluetooth.findViewById(R.id.mainSwitch));
        idleUntil("Bluetooth off reaches the device", () -> "false".equals(backend.deviceProperty(device(), 9, 8)));
        press(bluetooth.findViewById(R.id.secondarySwitch));
        idleUntil("the second switch reaches the device", () -> "true".equals(backend.deviceProperty(device(), 9, 9)));

        bluetooth.findViewById(R.id.stopButton).performClick();
        // The stop button opens a PopupWindow, which Robolectric records on the application
        // shadow.
        PopupWindow options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        options.getContentView().findViewById(R.id.option_30min).performClick();
        idleUntil("30 minutes reach the device", () -> "30".equals(backend.deviceProperty(device(), 9, 11)));
        idleUntil("the row shows 30 minutes", () -> bluetooth.getString(R.string.automatic30).equals(text(bluetooth, R.id.time)));
        // Picking an option must also close the popup.
        assertFalse(options.isShowing());
    }

    /** In Matter mode the device screen leads to Matter management, whose cards and mode switch are written. */
    @Test
    public void matterManagementCardsAndModeAreWritten() throws Exception {
        signIn("settings.matter@example.org", device());
        // Seeding this property true puts the device screen into Matter mode, where an overlay
        // covers the controls and its click leads to Matter management.
        backend.setDeviceProperty(device(), 14, 1, true);
        DeviceControlActivity control = deviceControl();
        View overlay = control.findViewById(R.id.view_touch_overlay);
        idleUntil("Matter mode covers the controls", () -> overlay.getVisibility() == View.VISIBLE);
        overlay.performClick();
        MatterManagementActivity matter = (MatterManagementActivity) follow(control);
        SwitchCompat mode = matter.findViewById(R.id.switch_matter_mode);
        idleUntil("the mode is shown on", mode::isChecked);
        View sleepRow = matter.findViewById(R.id.item_sleep);
        // The card's property was not seeded, so the sleep row starts as not set.
        assertEquals(matter.getString(R.string.matter_state_not_set), ((TextView) sleepRow.findViewById(R.id.tv_state)).getText().toString());

        sleepRow.performClick();
        // Idling lets the sheet open before shownSheet looks for it.
        idle();
        shownSheet(matter).findViewById(R.id.btn_true).performClick();
        idleUntil("the card's choice reaches the device", () -> "true".equals(backend.deviceProperty(device(), 14, 3)));
        // After the true choice, the row must show the text that ModeType.SLEEP gives for true.
        idleUntil("the row shows the choice", () -> matter.getString(app.matter.ModeType.SLEEP.getTrueTextRes())
                .equals(((TextView) sleepRow.findViewById(R.id.tv_state)).getText().toString()));

        // The mode switch was seen checked above, so pressing it turns Matter mode off.
        press(mode);
        idleUntil("Matter mode off reaches the device", () -> "false".equals(backend.deviceProperty(device(), 14, 1)));
    }

    /** A request that the device never answers ends in the app's timeout path: the screen shows what it can. */
    @Test
    public void requestTheDeviceNeverAnswersTimesOut() throws Exception {
        signIn("settings.offline@example.org", device());
        backend.setDeviceProperty(device(), 9, 1, "SP-01");
        Activity control = deviceControl();
        // Answering is stopped only after the device screen has loaded, so only the reads made by
        // the settings screen go unanswered.
        backend.setDeviceAnswering(device(), false);

        // openSettings does not wait for loading, so the loading layout can still be seen right
        // after the click.
        Activity settings = openSettings(control);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.layout_loading).getVisibility());
        // The content appears only once the app's timeout ends the unanswered read.
        idleUntil("the unanswered read times out", () -> settings.findViewById(R.id.layout_content).getVisibility() == View.VISIBLE);
        // The device id is still shown, while model and firmware, which would come from the
        // device, fall back to "--" and a toast with the code string appears.
        assertEquals(device(), text(settings, R.id.txt_device_id));
        assertEquals("--", text(settings, R.id.txt_model_number));
        assertEquals("--", text(settings, R.id.txt_firmware_version));
        assertEquals(settings.getString(R.string.code), ShadowToast.getTextOfLatestToast());
    }

    // ---- path helpers ----

    /** The device settings that the firmware tests open. */
    private Activity settings;

    /** A device on 1.2.3 while 1.3.0 is offered: its settings' firmware row opens the update screen, shown once it has checked. */
    private Activity firmwareUpdateOffered(String email) throws Exception {
        signIn(email, device());
        backend.setDeviceProperty(device(), 1, 4, "1.2.3");
        backend.publishFirmware("1.3.0");
        settings = deviceSettings(deviceControl());
        // The firmware row is clicked only after the dot shows, so the update screen opens with a
        // newer version known.
        idleUntil("a newer firmware is marked", () -> settings.findViewById(R.id.dot_firmware_update).getVisibility() == View.VISIBLE);
        settings.findViewById(R.id.item_firmware_update).performClick();
        Activity update = follow(settings);
        assertEquals(FirmwareUpdateActivity.class, update.getClass());
        // The update screen runs its own check; its status shows the latest version, 1.3.0, when
        // that check is done.
        idleUntil("the versions are shown", () -> update.getString(R.string.latest_version, "1.3.0").equals(text(update, R.id.tv_status)));
        return update;
    }

    /**
     * Example: in knobScreenSettingsAreWritten this returns "device-knobScreenSettingsAreWritten",
     * so no two tests share a device.
     */
    private String device() {
        return "device-" + test.getMethodName();
    }

    /** Launcher, splash, main screen, the My tab's light row: the device screen once it has loaded. */
    private static DeviceControlActivity deviceControl() throws Exception {
        Activity main = openMain();
        main.findViewById(R.id.btn_my).performClick();
        // Idling lets the My tab show before its row is clicked.
        idle();
        main.findViewById(R.id.eleventh_layout).performClick();
        DeviceControlActivity control = (DeviceControlActivity) follow(main);
        // The device screen counts as loaded once content_scroll is visible.
        idleUntil("the device screen loads", () -> control.findViewById(R.id.content_scroll).getVisibility() == View.VISIBLE);
        return control;
    }

    /**
     * Clicks iv_back on the given screen, follows the activity it starts and asserts it is
     * DeviceSettingActivity, without waiting for it to load.
     */
    private static Activity openSettings(Activity control) throws Exception {
        control.findViewById(R.id.iv_back).performClick();
        Activity settings = follow(control);
        assertEquals(DeviceSettingActivity.class, settings.getClass());
        return settings;
    }

    /** The device screen's settings button: the device settings once they have loaded. */
    private static Activity deviceSettings(Activity control) throws Exception {
        Activity settings = openSettings(control);
        // The settings count as loaded once layout_content is visible.
        idleUntil("the device settings load", () -> settings.findViewById(R.id.layout_content).getVisibility() == View.VISIBLE);
        return settings;
    }
}
