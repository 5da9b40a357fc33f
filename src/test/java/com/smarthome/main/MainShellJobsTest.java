package com.smarthome.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;

import com.engagelab.privates.common.component.MTCommonReceiver;
import com.google.protobuf.Timestamp;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.smarthome.R;
import com.smarthome.ai.ui.AiChatActivity;
import com.smarthome.membership.MembershipActivity;
import com.smarthome.membership.model.MembershipStatus;
import com.smarthome.push.PushReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.TimeZone;

import app.membership.MembershipManager;
import app.update.DownloadDialog;
import app.update.UpdateDialog;
import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;
import standin.backend.BackendStandIn;
import standin.backend.OnBackendStandIn;

/**
 * The main shell: the tabs, the AI bar behind the membership, the
 * app update, the notification permission and the deep link of a tapped push.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainShellJobsTest extends OnBackendStandIn {
    /** Each tab shows its own page and hides the others; its name reads on its selected mark. */
    @Test
    public void eachTabShowsItsPage() throws Exception {
        signIn("tabs@example.org", "device-tabs-1");
        MainActivity main = (MainActivity) follow(launch());
        int[] tabs = {R.id.btn_sleep, R.id.btn_trend, R.id.btn_my, R.id.btn_home};
        int[] names = {R.id.tv_sleep_label, R.id.tv_trend_label, R.id.tv_my_label, R.id.tv_home_label};
        for (int tab = 0; tab < tabs.length; tab++) {
            main.findViewById(tabs[tab]).performClick();
            idle();
            TextView name = main.findViewById(names[tab]);
            int mark = ((BitmapDrawable) ((View) name.getParent()).getBackground()).getBitmap().getPixel(0, 0);
            assertTrue("the selected tab's name reads", ColorUtils.calculateContrast(name.getCurrentTextColor(), mark) >= 4.5);
            Fragment[] pages = {main.sleepFragment, main.trendFragment, main.myFragment, main.homeFragment};
            Fragment shown = pages[tab];
            assertNotNull(shown);
            for (Fragment page : pages) {
                if (page != null) {
                    assertEquals(page == shown, page.isVisible());
                }
            }
        }
    }

    /** The AI bar opens the membership page for a user who has not paid. */
    @Test
    public void aiBarOpensMembershipForAnUnpaidUser() throws Exception {
        signIn("unpaid@example.org", "device-ai-1");
        Activity main = follow(launch());
        awaitMembership(MembershipStatus.FREE);
        main.findViewById(R.id.iv_assistant).performClick();
        assertEquals(MembershipActivity.class, follow(main).getClass());
    }

    /** The AI bar opens the chat for a member. */
    @Test
    public void aiBarOpensTheChatForAMember() throws Exception {
        BackendStandIn.SignIn account = signIn("member@example.org", "device-ai-2");
        backend.setMembershipPaid(account.uid, System.currentTimeMillis() + 30L * 24 * 3600 * 1000);
        Activity main = follow(launch());
        awaitMembership(MembershipStatus.ACTIVE);
        main.findViewById(R.id.iv_assistant).performClick();
        Activity chat = follow(main);
        assertEquals(AiChatActivity.class, chat.getClass());
        idle();
        assertFalse(chat.isFinishing());
    }

    /**
     * A published version is offered in the update dialog with its notes; the
     * update downloads the package with progress and hands it to the installer; a later version
     * offered in the same run hands on its own package.
     */
    @Test
    public void publishedVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        byte[] apk = "PK\u0003\u0004 stand-in package of version 9.9.9".getBytes(StandardCharsets.ISO_8859_1);
        backend.publishAppVersion("9.9.9", "Faster sync\nClearer reports", false, apk);
        Application app = RuntimeEnvironment.getApplication();
        installerAndDownloadServiceOfThePhone(app);
        signIn("update@example.org", "device-update-1");
        Activity main = follow(launch());
        Dialog offer = null;
        for (int i = 0; i < 200 && !(offer instanceof UpdateDialog); i++) {
            idle();
            offer = ShadowDialog.getLatestDialog();
        }
        assertTrue("the update is offered", offer instanceof UpdateDialog);
        assertEquals(Arrays.asList("Faster sync", "Clearer reports"), ((UpdateDialog) offer).items);
        assertEquals("9.9.9", app.getSharedPreferences("XYUserSP", 0).getString("red_dot_version", null));

        offer.findViewById(2131362741).performClick();
        Dialog download = ShadowDialog.getLatestDialog();
        assertTrue(download instanceof DownloadDialog);
        Intent install = next(main);
        assertNotNull("the package goes to the installer", install);
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(100, ((ProgressBar) download.findViewById(2131362748)).getProgress());
        try (InputStream in = app.getContentResolver().openInputStream(install.getData())) {
            assertArrayEquals(apk, in.readAllBytes());
        }

        // A later version offered in the same run is downloaded and installed, not the earlier one.
        byte[] later = "PK\u0003\u0004 stand-in package of version 9.9.10".getBytes(StandardCharsets.ISO_8859_1);
        backend.publishAppVersion("9.9.10", "Smaller fixes", false, later);
        Activity again = follow(launch());
        for (int i = 0; i < 200 && !(ShadowDialog.getLatestDialog() instanceof UpdateDialog); i++) {
            idle();
        }
        ShadowDialog.getLatestDialog().findViewById(2131362741).performClick();
        Intent laterInstall = next(again);
        assertNotNull("the later package goes to the installer", laterInstall);
        try (InputStream in = app.getContentResolver().openInputStream(laterInstall.getData())) {
            assertArrayEquals(later, in.readAllBytes());
        }
    }

    /** Main asks for the notification permission until it is granted. */
    @Test
    public void notificationPermissionIsAskedUntilGranted() throws Exception {
        signIn("notify@example.org", "device-notify-1");
        Activity main = follow(launch());
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertNotNull(request);
        assertEquals(1001, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS}, request.requestedPermissions);

        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Activity again = follow(launch());
        assertNull(shadowOf(again).getLastRequestedPermission());
    }

    /** A tapped report push selects the report's night on Home and shows that report. */
    @Test
    public void tappedReportPushShowsThatNight() throws Exception {
        signIn("push.tap@example.org", "device-push-7");
        long soff = System.currentTimeMillis() / 1000L - 3 * 24 * 3600;
        backend.addReport(ReportOuterClass.Report.newBuilder()
                .setMeta(ReportOuterClass.ReportMeta.newBuilder().setUuid("report-push-7").setDeviceUuid("device-push-7").setDeviceType(4))
                .setData(ReportOuterClass.ReportData.newBuilder()
                        .setSon(Timestamp.newBuilder().setSeconds(soff - 8 * 3600))
                        .setSoff(Timestamp.newBuilder().setSeconds(soff))
                        .setSleepScore(83))
                .build());
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next(launch())).setup();

        app.sendBroadcast(new Intent(MTCommonReceiver.ACTION_NOTIFICATION_CLICKED).setClass(app, PushReceiver.class)
                .putExtra("click_event", "sleep_report_detail").putExtra("soff", String.valueOf(soff))
                .putExtra("device_uuid", "device-push-7").putExtra("report_uuid", "report-push-7"));
        Intent tapped = next(main.get());
        assertEquals(MainActivity.class.getName(), tapped.getComponent().getClassName());
        main.newIntent(tapped);

        HomeFragment home = main.get().homeFragment;
        for (int i = 0; i < 200 && (home.report == null || !"report-push-7".equals(home.report.getMeta().getUuid())); i++) {
            idle();
        }
        assertEquals("report-push-7", home.report.getMeta().getUuid());
        SimpleDateFormat day = new SimpleDateFormat(app.getString(2131952121));
        day.setTimeZone(TimeZone.getTimeZone("Europe/Berlin"));
        assertEquals(day.format(new Date(soff * 1000L)), home.binding.statusText.getText().toString());
    }

    /**
     * Waits for the server's answer for this user; an earlier test's membership page may still
     * answer for its own user first.
     */
    private static void awaitMembership(MembershipStatus status) throws Exception {
        for (int i = 0; i < 200 && MembershipManager.instance.currentState().status() != status; i++) {
            idle();
        }
    }

    /**
     * What the phone brings: a package installer for the install intent, and the download service
     * of the app's downloader, bound when the app asks for it.
     */
    private static void installerAndDownloadServiceOfThePhone(Application app) {
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        ComponentName installer = new ComponentName("com.android.packageinstaller", "com.android.packageinstaller.InstallStart");
        packages.addActivityIfNotPresent(installer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_INSTALL_PACKAGE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("content");
        try {
            filter.addDataType("application/vnd.android.package-archive");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        packages.addIntentFilterForActivity(installer, filter);
        Intent bind = new Intent(app, FileDownloadService.SeparateProcessService.class);
        FileDownloadService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(bind.getComponent(), service.onBind(bind));
    }
}
