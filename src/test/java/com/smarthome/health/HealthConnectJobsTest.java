/*
 * Tests Health Connect sync under Robolectric: accounts are signed in and, for members, given a
 * paid membership; the backend is seeded with sleep reports and MainActivity is opened on its My
 * tab. The assertions check the backend profile's health_sync_enabled flag, the My tab's
 * sleepReminderSwitch, and the records that StandInHealthConnect holds. turnSyncOn waits for an
 * active membership, taps privacyLayout and answers the system's permission request through
 * allowPermissions. report builds an eight-hour night whose stages and heart samples the
 * assertions count, and only and sessions pick records by type. Two further tests check how the
 * app resolves Health Connect's permission-usage intent and what the debug screen's test write
 * produces.
 */
package com.smarthome.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.health.connect.datatypes.HeartRateRecord;
import android.health.connect.datatypes.Record;
import android.health.connect.datatypes.SleepSessionRecord;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.protobuf.Timestamp;
import com.google.type.Interval;
import com.smarthome.main.MainActivity;
import com.smarthome.main.MyFragment;
import com.smarthome.membership.MembershipActivity;
import com.smarthome.membership.model.MembershipStatus;
import com.welvetra.sleepal.android.R;

import elvovio.common.time_series.v1.TimeSeriesData;
import elvovio.sleepal_app.heart_rate.v2.HeartRate;
import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;
import elvovio.sleepal_app.sleep_stage.v2.SleepStageOuterClass;

import app.membership.MembershipManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Instant;
import java.util.List;

import standin.backend.BackendStandIn;
import standin.backend.OnBackendStandIn;
import standin.healthconnect.StandInHealthConnect;

/**
 * Health Connect sync from the My tab and after the Home fetch, against the stand-in provider
 * (the phone's Health Connect); the permission request goes to the system, which the test answers
 * as the user would. Also the privacy-rationale page that Health Connect opens by intent.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HealthConnectJobsTest extends OnBackendStandIn {
    /**
     * The three write permissions that the second test revokes to turn sync off; turnSyncOn
     * expects the same count, 3, in the system request.
     */
    private static final String[] PERMISSIONS = {"android.permission.health.WRITE_SLEEP",
            "android.permission.health.WRITE_HEART_RATE", "android.permission.health.WRITE_RESPIRATORY_RATE"};

    @Test
    public void turningSyncOnAsksForThePermissionsTellsTheServerAndWritesTheLastNight() throws Exception {
        StandInHealthConnect healthConnect = installHealthConnect();
        BackendStandIn.SignIn account = member("sync@example.org", "sync-device");
        // The end time is built from whole epoch seconds because at() keeps only seconds, so the
        // record's end time can equal it exactly.
        Instant end = Instant.ofEpochSecond(Instant.now().getEpochSecond() - 7200);
        backend.addReport(report("sync-device", "night-1", end));
        MainActivity main = (MainActivity) openMain();
        MyFragment my = myTab(main);

        turnSyncOn(main, my);
        // Polls up to 200 idle() rounds and stops as soon as any record has been written.
        for (int i = 0; i < 200 && healthConnect.records().isEmpty(); i++) {
            idle();
        }
        // The profile is checked as JSON text that must contain the flag set to true.
        assertTrue(backend.profile(account.uid).toString().contains("\"health_sync_enabled\":true"));
        assertTrue(my.binding.sleepReminderSwitch.isChecked());
        SleepSessionRecord night = (SleepSessionRecord) only(healthConnect.records(), SleepSessionRecord.class);
        assertEquals(end, night.getEndTime());
        // report starts the night 8 × 3600 = 28800 seconds before its end, and the session record
        // must carry that start.
        assertEquals(end.minusSeconds(8 * 3600), night.getStartTime());
        assertEquals(3, night.getStages().size());
        // The two samples are the 58 and 55 beats per minute that report places 600 and 1200
        // seconds after the start.
        assertEquals(2, ((HeartRateRecord) only(healthConnect.records(), HeartRateRecord.class)).getSamples().size());

        // A second tap on the same row turns sync off; the loop waits until the profile shows the
        // flag false.
        my.binding.privacyLayout.performClick();
        for (int i = 0; i < 200 && !backend.profile(account.uid).toString().contains("\"health_sync_enabled\":false"); i++) {
            idle();
        }
        assertTrue(backend.profile(account.uid).toString().contains("\"health_sync_enabled\":false"));
        assertFalse(my.binding.sleepReminderSwitch.isChecked());
    }

    @Test
    public void fetchedNightsAreSyncedAndSyncStopsWhenThePermissionsAreGone() throws Exception {
        StandInHealthConnect healthConnect = installHealthConnect();
        member("background@example.org", "background-device");
        // The first night ended 26 hours ago and the second, added later, 1 hour ago; the second
        // openMain call must fetch the new night and write a second session.
        backend.addReport(report("background-device", "night-1", Instant.now().minusSeconds(26 * 3600)));
        MainActivity main = (MainActivity) openMain();
        turnSyncOn(main, myTab(main));
        for (int i = 0; i < 200 && healthConnect.records().isEmpty(); i++) {
            idle();
        }

        backend.addReport(report("background-device", "night-2", Instant.now().minusSeconds(3600)));
        openMain();
        for (int i = 0; i < 200 && sessions(healthConnect) < 2; i++) {
            idle();
        }
        assertEquals("the night fetched on Home is written too", 2, sessions(healthConnect));

        for (String permission : PERMISSIONS) {
            // Each permission is revoked for the current user before a fresh MainActivity is
            // opened, which must then switch sync off by itself.
            main.getPackageManager().revokeRuntimePermission(main.getPackageName(), permission, android.os.Process.myUserHandle());
        }
        MainActivity later = (MainActivity) openMain();
        MyFragment my = myTab(later);
        for (int i = 0; i < 200 && my.binding.sleepReminderSwitch.isChecked(); i++) {
            idle();
        }
        assertFalse("sync goes off with the permissions", my.binding.sleepReminderSwitch.isChecked());
    }

    @Test
    public void withoutMembershipTheSwitchOpensMembership() throws Exception {
        // No member call here, so the account has no paid membership.
        installHealthConnect();
        signIn("free-sync@example.org", "free-sync-device");
        MainActivity main = (MainActivity) openMain();
        MyFragment my = myTab(main);
        // Waits up to 100 rounds while the membership status is still UNKNOWN, so the tap is
        // judged on a known status.
        for (int i = 0; i < 100 && MembershipManager.instance.currentState().status() == MembershipStatus.UNKNOWN; i++) {
            idle();
        }
        my.binding.privacyLayout.performClick();
        // The tap's next intent targets MembershipActivity, and the switch stays unchecked.
        assertEquals(MembershipActivity.class.getName(), next(main).getComponent().getClassName());
        assertFalse(my.binding.sleepReminderSwitch.isChecked());
    }

    @Test
    public void healthConnectOpensThePrivacyRationaleByItsIntent() throws Exception {
        // The intent Health Connect sends to show why the app needs health data, restricted to
        // this app's package.
        Intent usage = new Intent("android.intent.action.VIEW_PERMISSION_USAGE")
                .addCategory("android.intent.category.HEALTH_PERMISSIONS")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<android.content.pm.ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(usage, 0);
        assertEquals("the app answers Health Connect's intent", 1, found.size());
        // targetActivity is only set for an activity alias, so the resolved entry is an alias that
        // points at HealthConnectPrivacyActivity.
        assertEquals(HealthConnectPrivacyActivity.class.getName(), found.get(0).activityInfo.targetActivity);
        // The alias name is set as the component, so the activity is built with the same intent
        // the system would deliver.
        usage.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        Activity privacy = Robolectric.buildActivity(HealthConnectPrivacyActivity.class, usage).setup().get();
        privacy.findViewById(R.id.btn_back).performClick();
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void theDebugScreensWriteTestWritesATestNight() throws Exception {
        StandInHealthConnect healthConnect = installHealthConnect();
        // No sign-in is needed; the button alone writes a test night, and the loop waits for at
        // least two records.
        Activity debug = Robolectric.buildActivity(HealthConnectDebugActivity.class).setup().get();
        debug.findViewById(R.id.btnWriteTest).performClick();
        for (int i = 0; i < 200 && healthConnect.records().size() < 2; i++) {
            idle();
        }
        // The test night must have 3 stages and a heart rate record with 1 sample.
        assertEquals(3, ((SleepSessionRecord) only(healthConnect.records(), SleepSessionRecord.class)).getStages().size());
        assertEquals(1, ((HeartRateRecord) only(healthConnect.records(), HeartRateRecord.class)).getSamples().size());
    }

    // ---- the path ----

    private static BackendStandIn.SignIn member(String email, String device) {
        BackendStandIn.SignIn account = signIn(email, device);
        // Paid until 86_400_000 ms, one day, from now.
        backend.setMembershipPaid(account.uid, System.currentTimeMillis() + 86_400_000L);
        return account;
    }

    private static MyFragment myTab(MainActivity main) throws Exception {
        main.findViewById(R.id.btn_my).performClick();
        // A fixed 20 idle() rounds let the tab switch settle before a resumed MyFragment is looked
        // for.
        for (int i = 0; i < 20; i++) {
            idle();
        }
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyFragment && fragment.isResumed()) {
                // The assertion message names emailLayout as Health Connect's row, which must be
                // visible.
                assertEquals("Health Connect's row shows", View.VISIBLE, ((MyFragment) fragment).binding.emailLayout.getVisibility());
                return (MyFragment) fragment;
            }
        }
        // Reached only when no resumed MyFragment exists.
        throw new AssertionError("the My tab shows");
    }

    /** The row's tap asks the system for the permissions; the user allows them. */
    private static void turnSyncOn(MainActivity main, MyFragment my) throws Exception {
        // Without an active membership the row's tap opens MembershipActivity instead, as the
        // third test shows, so this loop waits up to 100 rounds first.
        for (int i = 0; i < 100 && !MembershipManager.instance.currentState().isActive(); i++) {
            idle();
        }
        my.binding.privacyLayout.performClick();
        assertEquals("the system is asked for Health Connect's permissions", 3, allowPermissions(main).length);
    }

    /**
     * Fails when a second record of the type turns up or when none does; otherwise returns the
     * single match.
     */
    private static Record only(List<Record> records, Class<? extends Record> type) {
        Record found = null;
        for (Record record : records) {
            if (type.isInstance(record)) {
                assertTrue("one " + type.getSimpleName(), found == null);
                found = record;
            }
        }
        assertTrue(type.getSimpleName() + " written", found != null);
        return found;
    }

    private static int sessions(StandInHealthConnect healthConnect) {
        int count = 0;
        for (Record record : healthConnect.records()) {
            if (record instanceof SleepSessionRecord) {
                count++;
            }
        }
        return count;
    }

    /** Eight hours in bed ending at {@code end}: core, deep and REM sleep, two heart rate samples. */
    private static ReportOuterClass.Report report(String device, String uuid, Instant end) {
        // tbt and son are set to the start, soff and tgu to the end; the heart samples come 600
        // and 1200 seconds after the start.
        Instant start = end.minusSeconds(8 * 3600);
        ReportOuterClass.ReportData.Builder data = ReportOuterClass.ReportData.newBuilder()
                .setTbt(at(start)).setSon(at(start)).setSoff(at(end)).setTgu(at(end))
                .setHeartRateData(HeartRate.HeartRateData.newBuilder()
                        .addHeartRateSeries(TimeSeriesData.TimeSeriesIntData.newBuilder().setTs(at(start.plusSeconds(600))).setValue(58))
                        .addHeartRateSeries(TimeSeriesData.TimeSeriesIntData.newBuilder().setTs(at(start.plusSeconds(1200))).setValue(55)));
        SleepStageOuterClass.Stage[] stages = {SleepStageOuterClass.Stage.STAGE_ASLEEP_CORE,
                SleepStageOuterClass.Stage.STAGE_ASLEEP_DEEP, SleepStageOuterClass.Stage.STAGE_ASLEEP_REM};
        // Each stage spans 9600 seconds, and 3 × 9600 = 28800 covers the whole eight hours: core 0
        // to 9600, deep 9600 to 19200, REM 19200 to 28800.
        for (int i = 0; i < stages.length; i++) {
            data.addSleepStages(SleepStageOuterClass.SleepStage.newBuilder().setStage(stages[i])
                    .setTimeRange(Interval.newBuilder().setStartTime(at(start.plusSeconds(i * 9600L)))
                            .setEndTime(at(start.plusSeconds((i + 1) * 9600L)))));
        }
        // The digest is the report uuid followed by "-digest".
        return ReportOuterClass.Report.newBuilder()
                .setMeta(ReportOuterClass.ReportMeta.newBuilder().setUuid(uuid).setDeviceUuid(device).setDigest(uuid + "-digest"))
                .setData(data).build();
    }

    private static Timestamp at(Instant instant) {
        // Only seconds are set, so nanos stay zero and any sub-second part of the instant is
        // dropped.
        return Timestamp.newBuilder().setSeconds(instant.getEpochSecond()).build();
    }
}
