/*
 * Walks the app's pairing path for a signed-in user with no device, under Robolectric. The path
 * covers the permission prompts, QR and manual code entry, Wi-Fi entry, Matter commissioning
 * against SimulatedDevice, the cloud bind and the onboarding firmware gate. It continues through
 * placement, calibration, the questionnaire and the feedback log upload. Before each test,
 * freshDevice gives SimulatedDevice a new uuid and zero statuses, clears the camera's code,
 * publishes firmware 1.0.0 and grants the permissions, so each test changes only what it probes.
 * The path helpers build on one another: scanner opens the scanner, toWifiEntry scans the QR code
 * to reach network entry, and commission saves the network. waitFor idles until a fragment of the
 * wanted class is resumed and visible, and fails with the list of present fragments otherwise.
 */
package com.smarthome.provisioning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.camera.core.SimulatedCamera;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import chip.devicecontroller.SimulatedDevice;

import com.google.chip.chiptool.CHIPToolActivity;
import com.google.chip.chiptool.setuppayloadscanner.BarcodeFragment;
import com.smarthome.my.FirmwareUpdateActivity;
import com.smarthome.provisioning.placement.PlacementCalibration1Fragment;
import com.smarthome.provisioning.placement.PlacementCalibration2Fragment;
import com.smarthome.provisioning.placement.PlacementGuide1Fragment;
import com.smarthome.provisioning.placement.PlacementGuide2Fragment;
import com.smarthome.provisioning.placement.PlacementGuide3Fragment;
import com.smarthome.provisioning.placement.PlacementGuide4Fragment;
import com.smarthome.provisioning.placement.PlacementVideoFragment;
import com.welvetra.sleepal.android.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.ZipInputStream;

import standin.backend.BackendStandIn;
import standin.backend.OnBackendStandIn;

/**
 * Pairing a new device from the start: the scan, the Wi-Fi entry, commissioning on the Matter
 * stand-in (found by the app's own discovery on this machine), the cloud bind, the onboarding
 * firmware gate, the placement guide, calibration and the questionnaire.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PairingJobsTest extends OnBackendStandIn {
    /** The Matter test device's QR code and manual code: discriminator 3840, passcode 20202021. */
    private static final String QR_CODE = "MT:-24J0AFN00KA0648G00";
    private static final String MANUAL_CODE = "34970112332";
    /**
     * Incremented in freshDevice, so the tests' devices are "pairing-device-1", "pairing-device-2"
     * and so on; it is static because JUnit makes a new test instance for each test.
     */
    private static int devices;

    @BeforeClass
    public static void discoveryStaysOnThisMachine() {
        // Runs once before any test, so the discovery host property is already the loopback
        // address when the first pairing screen starts.
        System.setProperty("chip.discovery.host", "127.0.0.1");
    }

    @Before
    public void freshDevice() {
        SimulatedDevice.reset();
        SimulatedDevice.setDeviceUuid("pairing-device-" + ++devices);
        // Zero statuses let commissioning and registration succeed; the failure tests set 1 or 7
        // after this.
        SimulatedDevice.setInvokeStatus(0L);
        SimulatedDevice.setResponseErrorCode(0L);
        // With no setup code the camera finds nothing until a test sets QR_CODE.
        SimulatedCamera.setSetupCode(null);
        // 1.0.0 is the baseline offer; the firmware-gate tests publish 1.1.0 over it.
        backend.publishFirmware("1.0.0");
        // Granting the permissions up front keeps the path helpers from stopping at prompts; the
        // first test denies them again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
    }

    @Test
    public void setUpAsksForThePermissionsThenTheCameraFindsTheDevice() throws Exception {
        // Denying the permissions makes the set-up button ask for them first.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        signIn("scan@example.org", null);
        FragmentActivity pairing = (FragmentActivity) follow(launch());
        pairing.findViewById(R.id.set_up_button).performClick();
        // The first permission asked for on set-up is BLUETOOTH_SCAN; the camera is asked for only
        // once the scanner fragment shows.
        assertEquals(Manifest.permission.BLUETOOTH_SCAN, allowPermissions(pairing)[0]);
        waitFor(pairing, BarcodeFragment.class);
        assertEquals(Manifest.permission.CAMERA, allowPermissions(pairing)[0]);
        // The code is set only after the camera permission, so the device is found by the scanner
        // and not earlier.
        SimulatedCamera.setSetupCode(QR_CODE);
        waitFor(pairing, FoundDeviceFragment.class);
    }

    @Test
    public void aManualCodeIsCheckedAndAWrongOneOpensTheHelpList() throws Exception {
        FragmentActivity pairing = openScanner("manual@example.org");
        // "12345" is not a valid manual code, so a toast appears and the help list opens.
        enterManualCode(pairing, "12345");
        assertEquals(pairing.getString(R.string.barcode_invalid_code), ShadowToast.getTextOfLatestToast());
        waitFor(pairing, BarCodeErrorListFragment.class);

        // Back from the help list returns to the scanner, where the valid code then finds the
        // device.
        pairing.getOnBackPressedDispatcher().onBackPressed();
        waitFor(pairing, BarcodeFragment.class);
        enterManualCode(pairing, MANUAL_CODE);
        waitFor(pairing, FoundDeviceFragment.class);
    }

    @Test
    public void wifiEntryRefusesAnEmptyNameAndTakesOneFromTheList() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The phone is made to report a Wi-Fi connection to HomeNet with a Wi-Fi transport on its
        // active network, which the network list below offers.
        shadowOf((android.net.wifi.WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo("HomeNet"));
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities wifi = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        FragmentActivity pairing = toWifiEntry("wifi@example.org");

        // The name field is still empty here, so saving must be refused with a dialog.
        pairing.findViewById(R.id.save_network_btn).performClick();
        idle();
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue("an empty network name is asked for again", refused.isShowing());
        assertEquals(pairing.getString(R.string.enter_network_ssid_empty),
                ((TextView) refused.findViewById(R.id.title)).getText().toString());
        refused.findViewById(R.id.positive_button).performClick();
        // Dismissing the refusal must leave provisioning unstarted.
        assertFalse(shown(pairing, com.google.chip.chiptool.provisioning.DeviceProvisioningFragment.class));

        pairing.findViewById(R.id.wifi_tip_btn).performClick();
        idle();
        // The tip dialog's positive button must start the system Wi-Fi settings.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, next(pairing).getAction());

        // Entry is still on network entry after the settings intent, and the list is opened from
        // there.
        Fragment entry = waitFor(pairing, com.google.chip.chiptool.provisioning.EnterNetworkFragment.class);
        click(entry, R.id.choose_wifi_btn);
        idle();
        // The sheet is a child fragment of the entry, found by the tag of its simple class name.
        SelectWifiDialog sheet = (SelectWifiDialog) entry.getChildFragmentManager()
                .findFragmentByTag(SelectWifiDialog.class.getSimpleName());
        assertNotNull("the network list opens", sheet);
        // A RecyclerView has no child rows until it is laid out, so the sheet is measured at 1080
        // wide and at most 1920 high and then laid out; without this getChildAt(0) finds no row.
        android.view.View sheetView = sheet.getDialog().getWindow().getDecorView();
        sheetView.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.AT_MOST));
        sheetView.layout(0, 0, 1080, sheetView.getMeasuredHeight());
        ((androidx.recyclerview.widget.RecyclerView) sheetView.findViewById(R.id.wifi_list)).getChildAt(0).performClick();
        idle();
        // wifiInfo stored the name as "\"HomeNet\"", and picking the row must fill the field with
        // HomeNet without the quotes.
        assertEquals("HomeNet", ((EditText) pairing.findViewById(R.id.ssid_edit)).getText().toString());
    }

    @Test
    public void theNetworkEnteredAfterTheScreenIsRebuiltStartsTheSetUp() throws Exception {
        signIn("rotate@example.org", null);
        SimulatedCamera.setSetupCode(QR_CODE);
        // The pairing intent is taken rather than followed, so the screen can be built through a
        // controller that can save and destroy it.
        Intent start = next(launch());
        ActivityController<CHIPToolActivity> screen = Robolectric.buildActivity(CHIPToolActivity.class, start).setup();
        screen.get().findViewById(R.id.set_up_button).performClick();
        click(waitFor(screen.get(), FoundDeviceFragment.class), R.id.next_btn);
        waitFor(screen.get(), com.google.chip.chiptool.provisioning.EnterNetworkFragment.class);

        Bundle saved = new Bundle();
        // The state is saved, then the screen is paused, stopped and destroyed; a new screen is
        // built from the same intent and restored from that bundle.
        screen.saveInstanceState(saved).pause().stop().destroy();
        FragmentActivity pairing = Robolectric.buildActivity(CHIPToolActivity.class, start).setup(saved).get();
        waitFor(pairing, com.google.chip.chiptool.provisioning.EnterNetworkFragment.class);
        ((EditText) pairing.findViewById(R.id.ssid_edit)).setText("HomeNet");
        ((EditText) pairing.findViewById(R.id.password_edit)).setText("correct horse");
        // Saving a network on the rebuilt screen must still start provisioning.
        pairing.findViewById(R.id.save_network_btn).performClick();
        waitFor(pairing, com.google.chip.chiptool.provisioning.DeviceProvisioningFragment.class);
    }

    @Test
    @Config(qualifiers = "de")
    public void commissioningFindsTheDeviceOnTheNetworkAndBindsItToTheAccount() throws Exception {
        BackendStandIn.SignIn account = signIn("bind@example.org", null);
        FragmentActivity pairing = commission(account);
        waitFor(pairing, PlacementGuide1Fragment.class);

        // The device must have received the Wi-Fi name and a time zone during commissioning, and
        // be bound to the signed-in account.
        String device = SimulatedDevice.getDeviceUuid();
        assertEquals("HomeNet", SimulatedDevice.getAttributes().get("wifi.ssid"));
        assertNotNull("the phone's time zone was set", SimulatedDevice.getAttributes().get("timeSynchronization.timeZone"));
        assertEquals(account.uid, backend.deviceOwner(device));
        // The language write comes after the bind, so it is polled for up to 100 idles; the
        // assertion's message names "2" as German.
        for (int i = 0; i < 100 && !"2".equals(backend.deviceProperty(device, 9, 15)); i++) {
            idle();
        }
        assertEquals("the device speaks the phone's language (German)", "2", backend.deviceProperty(device, 9, 15));
        // A successful pairing also sets this flag in the "XYUserSP" preferences.
        assertTrue(pairing.getSharedPreferences("XYUserSP", Context.MODE_PRIVATE)
                .getBoolean("should_show_sleepal_space_card", false));
    }

    @Test
    public void aRefusedTimeZoneUnpairsTheDeviceAndRetryGoesBackToTheScanner() throws Exception {
        // Invoke status 1 makes the device refuse the command, which the test name ties to the
        // time zone.
        SimulatedDevice.setInvokeStatus(1L);
        BackendStandIn.SignIn account = signIn("unpair@example.org", null);
        FragmentActivity pairing = commission(account);
        waitFor(pairing, ConnectionFailedFragment.class);
        // getLastDeviceId gives the id the app commissioned under; after the refusal the device
        // must no longer be commissioned as that id.
        assertFalse("the device was unpaired", SimulatedDevice.INSTANCE.isCommissionedAs(com.google.chip.chiptool.util.DeviceIdUtil.getLastDeviceId(pairing)));
        // Owner 0 means no account holds the device.
        assertEquals(0L, backend.deviceOwner(SimulatedDevice.getDeviceUuid()));

        // Retry leads back through the device type choice to the scanner.
        click(waitFor(pairing, ConnectionFailedFragment.class), R.id.btn_retry);
        click(waitFor(pairing, SelectDeviceTypeFragment.class), R.id.set_up_button);
        waitFor(pairing, BarcodeFragment.class);
    }

    @Test
    public void aRefusedRegistrationShowsTheFailureAndBindsNothing() throws Exception {
        // A non-zero response error makes registration fail, so nothing is bound.
        SimulatedDevice.setResponseErrorCode(7L);
        BackendStandIn.SignIn account = signIn("register@example.org", null);
        FragmentActivity pairing = commission(account);
        waitFor(pairing, ConnectionFailedFragment.class);
        assertEquals(0L, backend.deviceOwner(SimulatedDevice.getDeviceUuid()));
    }

    @Test
    public void aPublishedNewerFirmwareIsInstalledBeforePlacement() throws Exception {
        // Publishing 1.1.0 over freshDevice's 1.0.0 makes commissioning end in
        // FirmwareUpdateActivity instead of placement.
        backend.publishFirmware("1.1.0");
        BackendStandIn.SignIn account = signIn("ota@example.org", null);
        FragmentActivity pairing = commission(account);
        // Robolectric only records the started intent, so the update screen is built by hand from
        // it below.
        Intent update = next(pairing);
        assertEquals(FirmwareUpdateActivity.class.getName(), update.getComponent().getClassName());
        assertTrue(update.getBooleanExtra("onboarding_mode", false));

        Activity updateScreen = org.robolectric.Robolectric.buildActivity(FirmwareUpdateActivity.class, update).setup().get();
        // Twenty idles let the screen check versions before confirm, and forty let the update run.
        idleFor(20);
        updateScreen.findViewById(R.id.btn_confirm).performClick();
        idleFor(40);
        assertEquals("\"1.1.0\"", backend.deviceProperty(SimulatedDevice.getDeviceUuid(), 1, 4));
        // The second confirm, after the update, finishes the screen.
        updateScreen.findViewById(R.id.btn_confirm).performClick();
        assertTrue(updateScreen.isFinishing());
        // Robolectric does not pass the result back by itself; receiveResult hands the update
        // screen's result to pairing, which then moves on to placement.
        shadowOf(pairing).receiveResult(update, shadowOf(updateScreen).getResultCode(), shadowOf(updateScreen).getResultIntent());
        waitFor(pairing, PlacementGuide1Fragment.class);
    }

    @Test
    public void aRestartDuringTheForcedUpdateResumesIt() throws Exception {
        backend.publishFirmware("1.1.0");
        BackendStandIn.SignIn account = signIn("resume@example.org", null);
        FragmentActivity pairing = commission(account);
        assertEquals(FirmwareUpdateActivity.class.getName(), next(pairing).getComponent().getClassName());

        // Relaunching while the forced update is pending reopens pairing, which starts the update
        // again for 1.1.0 without a new scan.
        Activity again = follow(launch());
        assertEquals(CHIPToolActivity.class, again.getClass());
        Intent update = next(again);
        assertEquals(FirmwareUpdateActivity.class.getName(), update.getComponent().getClassName());
        assertEquals("1.1.0", update.getStringExtra("latest_version"));
    }

    @Test
    public void placementGuidePlaysTheVideoAndSavesTheSensorSide() throws Exception {
        BackendStandIn.SignIn account = signIn("place@example.org", null);
        FragmentActivity pairing = commission(account);
        // In each guide step, action_button_2 moves forward.
        click(waitFor(pairing, PlacementGuide1Fragment.class), R.id.action_button_2);
        Fragment videoStep = waitFor(pairing, PlacementVideoFragment.class);
        click(videoStep, R.id.video_layout);
        Intent video = next(pairing);
        assertEquals(com.smarthome.common.video.FullscreenVideoPlayerActivity.class.getName(), video.getComponent().getClassName());
        // The video player must receive the calibration video's raw resource id.
        assertEquals(R.raw.calibration_video, video.getIntExtra("extra_raw_res_id", 0));

        click(videoStep, R.id.action_button_2);
        click(waitFor(pairing, PlacementGuide2Fragment.class), R.id.action_button_2);
        // On the third guide step, secondary_button skips calibration and goes to the side step,
        // while action_button goes to calibration.
        click(waitFor(pairing, PlacementGuide3Fragment.class), R.id.secondary_button);
        Fragment sideStep = waitFor(pairing, PlacementGuide4Fragment.class);
        click(sideStep, R.id.right_option);
        click(sideStep, R.id.action_button_2);
        waitFor(pairing, PersonalizedAnalysisFragment.class);
        String device = SimulatedDevice.getDeviceUuid();
        // The side write is asynchronous, so the loop polls while the device still holds "0", the
        // left side's value.
        for (int i = 0; i < 100 && "0".equals(backend.deviceProperty(device, 9, 2)); i++) {
            idle();
        }
        assertEquals("the sensor lies on the right", "1", backend.deviceProperty(device, 9, 2));
    }

    @Test
    public void calibrationFailsWithNobodyInBedAndSucceedsOnRetry() throws Exception {
        BackendStandIn.SignIn account = signIn("calibrate@example.org", null);
        FragmentActivity pairing = commission(account);
        click(waitFor(pairing, PlacementGuide1Fragment.class), R.id.action_button_2);
        click(waitFor(pairing, PlacementVideoFragment.class), R.id.action_button_2);
        click(waitFor(pairing, PlacementGuide2Fragment.class), R.id.action_button_2);
        click(waitFor(pairing, PlacementGuide3Fragment.class), R.id.action_button);

        // With nobody in bed, calibration must fail.
        backend.setPersonInBed(SimulatedDevice.getDeviceUuid(), false);
        click(waitFor(pairing, PlacementCalibration1Fragment.class), R.id.action_button_3);
        Fragment failed = waitFor(pairing, PlacementCalibration2Fragment.class);
        assertEquals(pairing.getString(R.string.calibration_failure_title),
                ((TextView) failed.requireView().findViewById(R.id.result_text)).getText().toString());
        // On failure, the primary button returns to the first calibration step for a retry.
        click(failed, R.id.primary_button);

        backend.setPersonInBed(SimulatedDevice.getDeviceUuid(), true);
        click(waitFor(pairing, PlacementCalibration1Fragment.class), R.id.action_button_3);
        Fragment placed = waitFor(pairing, PlacementCalibration2Fragment.class);
        assertEquals(pairing.getString(R.string.calibration_success_title),
                ((TextView) placed.requireView().findViewById(R.id.result_text)).getText().toString());
        click(placed, R.id.primary_button);
        // After a success, the primary button goes on to the side step.
        waitFor(pairing, PlacementGuide4Fragment.class);
    }

    @Test
    public void theQuestionnaireSavesTheProfileAndTheSmartWakeAlarmThenOpensTheMainScreen() throws Exception {
        // Health Connect is installed so that its permission guide appears in the path.
        installHealthConnect();
        BackendStandIn.SignIn account = signIn("questions@example.org", null);
        FragmentActivity pairing = commission(account);
        click(waitFor(pairing, PlacementGuide1Fragment.class), R.id.action_button_2);
        click(waitFor(pairing, PlacementVideoFragment.class), R.id.action_button_2);
        click(waitFor(pairing, PlacementGuide2Fragment.class), R.id.action_button_2);
        click(waitFor(pairing, PlacementGuide3Fragment.class), R.id.secondary_button);
        Fragment sideStep = waitFor(pairing, PlacementGuide4Fragment.class);
        click(sideStep, R.id.left_option);
        click(sideStep, R.id.action_button_2);

        Fragment questions = waitFor(pairing, PersonalizedAnalysisFragment.class);
        click(questions, R.id.btn_birthday);
        android.widget.PopupWindow birthday = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((android.widget.NumberPicker) birthday.getContentView().findViewById(R.id.year_picker)).setValue(95);
        ((android.widget.NumberPicker) birthday.getContentView().findViewById(R.id.month_picker)).setValue(2);
        // Year 95 and month 2 are picked before the popup is dismissed; the profile must then hold
        // "1995-03".
        birthday.dismiss();
        click(questions, R.id.btn_gender);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.second_option).performClick();
        // Both answers are saved asynchronously, so the profile is polled for up to 200 idles
        // until it holds both keys.
        for (int i = 0; i < 200 && !(backend.profile(account.uid).toString().contains("gender")
                && backend.profile(account.uid).toString().contains("birthday")); i++) {
            idle();
        }
        String profile = backend.profile(account.uid).toString();
        assertTrue(profile, profile.contains("\"birthday\":\"1995-03\""));
        assertTrue(profile, profile.contains("\"gender\":1"));
        click(questions, R.id.btn_next);

        click(waitFor(pairing, NotificationPermissionGuideFragment.class), R.id.btn_next);
        // The notification guide must ask for POST_NOTIFICATIONS.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, allowPermissions(pairing)[0]);

        click(waitFor(pairing, HealthConnectPermissionGuideFragment.class), R.id.goto_settings);
        // Each permission the Health Connect guide asks for must be a write permission.
        for (String permission : allowPermissions(pairing)) {
            assertTrue(permission, permission.startsWith("android.permission.health.WRITE_"));
        }

        click(waitFor(pairing, LightSleepAlarmGuideFragment.class), R.id.next_button);
        Intent main = next(pairing);
        assertEquals(com.smarthome.main.MainActivity.class.getName(), main.getComponent().getClassName());
        String alarms = backend.deviceAlarms(SimulatedDevice.getDeviceUuid());
        // The smart wake alarm must be on the device with id 1 by the time the main screen starts.
        assertTrue(alarms, alarms.contains("\"id\":1"));
    }

    @Test
    public void aFailedPairingsLogGoesWithTheFeedback() throws Exception {
        // As in the registration test, the failure leads to the failed-connection screen, which
        // offers feedback.
        SimulatedDevice.setResponseErrorCode(7L);
        BackendStandIn.SignIn account = signIn("log@example.org", null);
        FragmentActivity pairing = commission(account);
        click(waitFor(pairing, ConnectionFailedFragment.class), R.id.btn_feedback);
        Activity form = follow(pairing);
        ((EditText) form.findViewById(R.id.et_title)).setText("The light stays blue after pairing.");
        ((EditText) form.findViewById(R.id.et_description)).setText("log@example.org");
        form.findViewById(R.id.btn_submit).performClick();
        idle();
        com.smarthome.feedback.FeedbackAuthorizeLogSheet sheet = null;
        // The log consent sheet is found by its type among the form's fragments.
        for (Fragment fragment : ((FragmentActivity) form).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof com.smarthome.feedback.FeedbackAuthorizeLogSheet) {
                sheet = (com.smarthome.feedback.FeedbackAuthorizeLogSheet) fragment;
            }
        }
        sheet.getDialog().findViewById(R.id.yes_upload_log).performClick();
        List<byte[]> archives = backend.appLogArchives(account.uid);
        // The upload is asynchronous, so the archives are polled for up to 1000 idles until the
        // first one has bytes.
        for (int i = 0; i < 1000 && (archives.isEmpty() || archives.get(0).length == 0); i++) {
            idle();
            archives = backend.appLogArchives(account.uid);
        }
        assertEquals(1, archives.size());
        StringBuilder log = new StringBuilder();
        // Each entry of the zip must be a provisioning log; the text of all entries is joined for
        // the checks below.
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(archives.get(0)))) {
            for (java.util.zip.ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                assertTrue(entry.getName(), entry.getName().startsWith("provisioning-log-"));
                log.append(new String(zip.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        // The log must record the network name but never the password typed in commission.
        assertTrue(log.toString(), log.toString().contains("ssid=HomeNet"));
        assertFalse("the Wi-Fi password stays out of the log", log.toString().contains("correct horse"));
    }

    // ---- the path ----

    /** Signed in with no device, the app opens pairing; "Set up" opens the scanner. */
    private FragmentActivity openScanner(String email) throws Exception {
        // The null device signs the account in with nothing bound, so the launcher leads to
        // pairing.
        signIn(email, null);
        return scanner();
    }

    private FragmentActivity scanner() throws Exception {
        // The launcher's next activity must be CHIPToolActivity before set-up is clicked.
        Activity pairing = follow(launch());
        assertEquals(CHIPToolActivity.class, pairing.getClass());
        pairing.findViewById(R.id.set_up_button).performClick();
        waitFor((FragmentActivity) pairing, BarcodeFragment.class);
        return (FragmentActivity) pairing;
    }

    private FragmentActivity toWifiEntry(String email) throws Exception {
        signIn(email, null);
        return toWifiEntry();
    }

    private FragmentActivity toWifiEntry() throws Exception {
        // The QR code is set before the scanner opens, so the device is found as soon as the
        // scanner runs.
        SimulatedCamera.setSetupCode(QR_CODE);
        FragmentActivity pairing = scanner();
        click(waitFor(pairing, FoundDeviceFragment.class), R.id.next_btn);
        waitFor(pairing, com.google.chip.chiptool.provisioning.EnterNetworkFragment.class);
        return pairing;
    }

    /** Scans the device, gives it the home network and lets commissioning run. */
    private FragmentActivity commission(BackendStandIn.SignIn account) throws Exception {
        // Commission saves the network and returns without waiting; each caller waits for the
        // screen it expects next.
        FragmentActivity pairing = toWifiEntry();
        ((EditText) pairing.findViewById(R.id.ssid_edit)).setText("HomeNet");
        ((EditText) pairing.findViewById(R.id.password_edit)).setText("correct horse");
        pairing.findViewById(R.id.save_network_btn).performClick();
        return pairing;
    }

    private static void enterManualCode(FragmentActivity pairing, String code) throws Exception {
        pairing.findViewById(R.id.manual_code_btn).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's field is found by walking its views, since no id is used for it.
        EditText input = findEditText(dialog.getWindow().getDecorView());
        input.setText(code);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Depth-first search: returns the view itself if it is an EditText, else the first EditText in
     * child order, or null when the tree has none.
     */
    private static EditText findEditText(android.view.View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static android.net.wifi.WifiInfo wifiInfo(String ssid) {
        android.net.wifi.WifiInfo info = org.robolectric.shadows.ShadowWifiInfo.newInstance();
        // SSIDs are wrapped in double quotes as WifiInfo reports them, so "HomeNet" becomes
        // "\"HomeNet\"".
        shadowOf(info).setSSID("\"" + ssid + "\"");
        return info;
    }

    /**
     * A fragment counts as shown only if it is resumed and visible, so one that is added but
     * paused or hidden does not.
     */
    private static boolean shown(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isResumed() && fragment.isVisible()) {
                return true;
            }
        }
        return false;
    }

    private static void click(Fragment fragment, int id) {
        // requireView throws if the fragment has no view yet.
        fragment.requireView().findViewById(id).performClick();
    }

    private static Fragment waitFor(FragmentActivity activity, Class<? extends Fragment> type) throws Exception {
        // Polls up to 400 idles until a fragment of the type is shown.
        for (int i = 0; i < 400 && !shown(activity, type); i++) {
            idle();
        }
        // The names of all present fragments go into the failure message, so a failed wait tells
        // which screen was showing.
        StringBuilder fragments = new StringBuilder();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            fragments.append(' ').append(fragment.getClass().getSimpleName());
        }
        assertTrue(type.getSimpleName() + " shows; shown:" + fragments, shown(activity, type));
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isResumed() && fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Idles a fixed number of times, for steps that have no single UI state to wait for.
     */
    private static void idleFor(int slices) throws Exception {
        for (int i = 0; i < slices; i++) {
            idle();
        }
    }
}
