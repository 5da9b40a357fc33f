/*
 * Drives the My tab end to end under Robolectric against the backend inherited from
 * OnBackendStandIn. Each test signs in its own account, opens the tab with myTab(), clicks views
 * of its binding, then checks the screen and what the backend or the phone's preferences hold
 * afterwards. Asynchronous work is awaited by loops that call idle() up to a fixed number of
 * rounds and stop as soon as the expected state appears; the assertion after each loop reports a
 * timeout. Screens started by a click are reached through follow() for the Activity or next() for
 * its Intent, and popups through latestPopup().
 */
package com.smarthome.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.smarthome.R;
import com.smarthome.SplashActivity;
import com.smarthome.bluetooth.BluetoothSettingsActivity;
import com.smarthome.fensafen.FensaFenGuideActivity;
import com.smarthome.feedback.FeedbackPickTypeActivity;
import com.smarthome.light.DeviceControlActivity;
import com.smarthome.membership.MembershipActivity;
import com.smarthome.my.AboutAppActivity;
import com.smarthome.my.AccountSecurityActivity;
import com.smarthome.my.RegionSelectionActivity;
import com.smarthome.my.RegionSettingActivity;
import com.smarthome.view.TextConfigNumberPicker1;
import com.welvetra.recall.android.web.WebViewActivity;
import com.welvetra.sleepal.android.databinding.FragmentMyBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.callback3.RegionHelper;
import app.callback3.ServerRegion;
import app.compat.AmbientPrefsHolder;
import app.network.ServiceLocator;
import app.ui.DescribeDialog;
import app.update.UpdateDialog;
import standin.backend.BackendStandIn;
import standin.backend.OnBackendStandIn;

/**
 * The My tab: the summary, the profile popups,
 * the switches, the units, the rows that open the other screens and the About screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyTabJobsTest extends OnBackendStandIn {
    /**
     * The profile the server keeps and the membership line; a newer version found at the
     * start marks About with its dot.
     */
    @Test
    public void summaryShowsProfileMembershipAndNewVersionDot() throws Exception {
        BackendStandIn.SignIn account = signIn("summary@example.org", "device-my-1");
        JsonObject profile = backend.profile(account.uid);
        // The profile is filled in on the backend before the tab opens, so these values must come
        // from the tab's first load; gender 1 is expected to show as the male label.
        profile.addProperty("birthday", "1987-11");
        profile.addProperty("gender", 1);
        // 2.0.0 is newer than the installed 1.0.0 that About reports in
        // aboutChecksTheVersionAndOpensItsPages, and that newer version is what lights the dot
        // checked at the end.
        backend.publishAppVersion("2.0.0", "New", false, new byte[]{1});
        MyFragment my = myTab();
        // The binding's view names do not match their content: nicknameText carries the gender,
        // versionText the birthday and deviceText the membership line.
        FragmentMyBinding b = my.binding;
        String male = my.getString(R.string.gender_male);
        // The profile arrives asynchronously, so this waits up to 200 idle rounds for the gender
        // label and leaves early once it shows.
        for (int i = 0; i < 200 && !male.equals(b.nicknameText.getText().toString()); i++) {
            idle();
        }
        assertEquals(male, b.nicknameText.getText().toString());
        // The stored "1987-11" is shown by formatting year 1987 and month 11 as separate numbers
        // into a string resource.
        assertEquals(my.getString(2131952878, 1987, 11), b.versionText.getText().toString());
        assertEquals(my.getString(R.string.membership_subtitle_inactive), b.deviceText.getText().toString());

        // headerLayout opens About, the same pairing that rowsOpenTheirScreens checks.
        b.headerLayout.performClick();
        Activity about = follow(my.getActivity());
        assertEquals(View.VISIBLE, about.findViewById(R.id.txt_red_dot).getVisibility());
    }

    /** The birthday and the gender picked in their popups are shown and saved on the server. */
    @Test
    public void birthdayAndGenderPickedInPopupsAreSaved() throws Exception {
        BackendStandIn.SignIn account = signIn("profile@example.org", "device-my-2");
        MyFragment my = myTab();
        my.binding.settingsLayout.performClick();
        // settingsLayout opens the birthday popup. Of its two pickers, the first holds the year as
        // an offset from 1900 and the second the month counted from zero, so 92 and 3 come out as
        // "1992-04" below.
        PopupWindow years = latestPopup();
        ((TextConfigNumberPicker1) years.getContentView().findViewById(2131363427)).setValue(1992 - 1900);
        ((TextConfigNumberPicker1) years.getContentView().findViewById(2131362631)).setValue(4 - 1);
        // Nothing else in this test saves the birthday, so dismissing the popup is what sends the
        // picked values.
        years.dismiss();
        my.binding.helpLayout.performClick();
        // helpLayout opens the gender popup; its first option is saved as gender 2 and labelled
        // female, whereas code 1 showed as male in the summary test.
        latestPopup().getContentView().findViewById(R.id.first_option).performClick();

        JsonObject profile = backend.profile(account.uid);
        // Both values are saved asynchronously, so the wait covers both before either is read.
        idleUntil("both are saved", () -> profile.has("birthday") && profile.has("gender"));
        assertEquals("1992-04", profile.get("birthday").getAsString());
        assertEquals(2, profile.get("gender").getAsInt());
        assertEquals(my.getString(2131952878, 1992, 4), my.binding.versionText.getText().toString());
        assertEquals(my.getString(R.string.gender_female), my.binding.nicknameText.getText().toString());
    }

    /** The bedtime reminder switch is kept on the phone and shown so at the next start. */
    @Test
    public void bedtimeReminderSwitchIsKept() throws Exception {
        signIn("bedtime@example.org", "device-my-3");
        MyFragment my = myTab();
        // With nothing stored yet, the switch starts checked.
        assertTrue("on until the user turns it off", my.binding.notificationSwitch.isChecked());
        my.binding.notificationSwitch.performClick();
        // The choice lands in the "user_info" preferences (mode 0 is MODE_PRIVATE) under
        // "bedtime_reminder". It is read with a default of true, so the assertion passes only if
        // false was actually written.
        assertFalse(my.getActivity().getSharedPreferences("user_info", 0).getBoolean("bedtime_reminder", true));
        // A second myTab() builds the tab again and must read the stored value rather than the
        // default.
        assertFalse(myTab().binding.notificationSwitch.isChecked());
    }

    /** The report push switch shows and changes the phone's push endpoint on the server. */
    @Test
    public void reportPushSwitchChangesThePushEndpoint() throws Exception {
        BackendStandIn.SignIn account = signIn("push.switch@example.org", "device-my-4");
        // pushConnected returns the key under which pushEndpoints lists this phone's endpoint.
        String registration = pushConnected(account);
        MyFragment my = myTab();
        // The server's setting arrives asynchronously, so this waits up to 100 rounds for the
        // switch to show it as on.
        for (int i = 0; i < 100 && !my.binding.dndSwitch.isChecked(); i++) {
            idle();
        }
        assertTrue("the server's setting is shown", my.binding.dndSwitch.isChecked());
        // The start asks for the endpoint more than once; the answers already under way come
        // first, so none lands after the change and shows the old setting again.
        seconds(1);
        my.binding.dndSwitch.performClick();
        // The same JsonObject is reread on each round, so the wait depends on the backend changing
        // this object in place.
        JsonObject endpoint = backend.pushEndpoints(account.uid).get(registration);
        for (int i = 0; i < 200 && endpoint.get("report_push_enabled").getAsBoolean(); i++) {
            idle();
        }
        assertFalse(endpoint.get("report_push_enabled").getAsBoolean());
        assertFalse(my.binding.dndSwitch.isChecked());
    }

    /** Imperial units picked in the popup are kept and named on the row. */
    @Test
    public void unitsPickedInThePopupAreKept() throws Exception {
        signIn("units@example.org", "device-my-5");
        MyFragment my = myTab();
        assertEquals(my.getString(R.string.my_footer), my.binding.footerText.getText().toString());
        // footerExtraLayout opens the unit popup; the row's label changes from my_footer to
        // my_footer_c once imperial is picked.
        my.binding.footerExtraLayout.performClick();
        latestPopup().getContentView().findViewById(R.id.opt_imperial).performClick();
        // The choice is kept in the app-wide ambient preferences under "unit_system", which the
        // rebuilt tab two lines down reads back.
        assertEquals("imperial", AmbientPrefsHolder.ambientPrefs.prefs.getString("unit_system"));
        assertEquals(my.getString(R.string.my_footer_c), my.binding.footerText.getText().toString());
        assertEquals(my.getString(R.string.my_footer_c), myTab().binding.footerText.getText().toString());
    }

    /** Each row of the tab opens its screen. */
    @Test
    public void rowsOpenTheirScreens() throws Exception {
        signIn("rows@example.org", "device-my-6");
        MyFragment my = myTab();
        FragmentMyBinding b = my.binding;
        // rows and screens are parallel arrays: the row at index i must open the screen at the
        // same index, so an entry added to one needs its partner at the same place in the other.
        // The names do not describe the targets; for example, logoutLayout opens
        // DeviceControlActivity.
        View[] rows = {b.logoutLayout, b.footerLayout, b.profileLayout, b.aboutLayout, b.supportLayout,
                b.feedbackLayout, b.headerLayout, b.deviceLayout};
        Class<?>[] screens = {DeviceControlActivity.class, FensaFenGuideActivity.class, AccountSecurityActivity.class,
                BluetoothSettingsActivity.class, RegionSettingActivity.class, FeedbackPickTypeActivity.class,
                AboutAppActivity.class, MembershipActivity.class};
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            // Every row is clicked on the same tab, so follow() is given the tab's activity each
            // time to pick up the screen that click started.
            Activity screen = follow(my.getActivity());
            assertEquals(screens[i], screen.getClass());
            // The idle lets the new screen run its start-up work, so a screen that finishes itself
            // at once fails the next assertion.
            idle();
            assertFalse(screens[i].getSimpleName() + " stays open", screen.isFinishing());
        }
    }

    /**
     * About shows the app's version, says it is the latest while nothing newer is
     * published, offers a published one, and opens the privacy and licence pages.
     */
    @Test
    public void aboutChecksTheVersionAndOpensItsPages() throws Exception {
        signIn("about@example.org", "device-my-7");
        MyFragment my = myTab();
        my.binding.headerLayout.performClick();
        Activity about = follow(my.getActivity());
        // Nothing newer is published in this test, so About shows the installed 1.0.0 and hides
        // the dot.
        assertEquals("1.0.0", ((TextView) about.findViewById(R.id.txt_app_version)).getText().toString());
        assertEquals(View.GONE, about.findViewById(R.id.txt_red_dot).getVisibility());

        // For an up-to-date app the asynchronous check answers with a toast of latest_version
        // filled with 1.0.0.
        about.findViewById(R.id.item_check_update).performClick();
        String latest = about.getString(R.string.latest_version, "1.0.0");
        for (int i = 0; i < 200 && !latest.equals(ShadowToast.getTextOfLatestToast()); i++) {
            idle();
        }
        assertEquals(latest, ShadowToast.getTextOfLatestToast());
        // After 1.1.0 is published, the same check opens an UpdateDialog instead of the toast.
        backend.publishAppVersion("1.1.0", "Quieter alarms", false, new byte[]{1});
        about.findViewById(R.id.item_check_update).performClick();
        for (int i = 0; i < 200 && !(ShadowDialog.getLatestDialog() instanceof UpdateDialog); i++) {
            idle();
        }
        assertTrue(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        // Dismissing it keeps the dialog off About before the page rows are clicked.
        ShadowDialog.getLatestDialog().dismiss();

        // next() returns the Intent that About started, which assertPage replays into a
        // WebViewActivity.
        about.findViewById(R.id.item_privacy_policy).performClick();
        assertPage(next(about), R.string.privacy_agreement_url);
        about.findViewById(R.id.item_open_source_license).performClick();
        assertPage(next(about), R.string.open_source_license_url);
    }

    /**
     * A region picked in the settings is saved after a confirmation, the clients are dropped
     * to be made for the new host, and the user signs in again.
     */
    @Test
    public void regionPickedInSettingsIsSavedAndSignsOut() throws Exception {
        signIn("region@example.org", "device-my-8");
        MyFragment my = myTab();
        my.binding.supportLayout.performClick();
        Activity setting = follow(my.getActivity());
        setting.findViewById(R.id.rl_selected_region_container).performClick();
        Activity regions = follow(setting);
        assertEquals(RegionSelectionActivity.class, regions.getClass());
        LinearLayout list = regions.findViewById(R.id.regionListLinearLayout);
        // The row is matched by the display name RegionHelper gives "DE", so the search follows
        // the current locale's wording.
        String germany = RegionHelper.getCountryDisplayName("DE");
        View row = null;
        // Each row is a LinearLayout whose first child is the TextView with the country name. The
        // loop stops at the first match and leaves row null if there is none, which the next
        // assertion reports.
        for (int i = 0; i < list.getChildCount() && row == null; i++) {
            View item = list.getChildAt(i);
            if (germany.equals(((TextView) ((LinearLayout) item).getChildAt(0)).getText().toString())) {
                row = item;
            }
        }
        assertNotNull(row);
        row.performClick();
        // Clicking a row only asks: the region stays UNITED_STATES and ServiceLocator.instance is
        // kept until the dialog's positive button is pressed.
        assertEquals("asked first", ServerRegion.UNITED_STATES, RegionHelper.getCurrentRegion());
        assertNotNull(ServiceLocator.instance);
        ((DescribeDialog) ShadowDialog.getLatestDialog()).positiveButton.performClick();
        assertNull("the clients are made again for the new host", ServiceLocator.instance);
        assertEquals(ServerRegion.EUROPE, RegionHelper.getCurrentRegion());
        assertEquals("DE", RegionHelper.getCurrentCountryCode());

        // Confirming also signs out, so the next screen started is SplashActivity and no login
        // token remains.
        Intent splash = next(regions);
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue("signed out", TextUtils.isEmpty(AmbientPrefsHolder.ambientPrefs.getLoginToken()));
    }

    /**
     * setup() runs the WebViewActivity through its start, so its page load has been requested
     * before the WebView shadow is asked for the last loaded URL, which must equal the given
     * string resource.
     */
    private void assertPage(Intent intent, int url) {
        assertNotNull(intent);
        Activity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(page.getString(url), shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }


    /**
     * Returns the last PopupWindow recorded by the Robolectric application shadow; the non-null
     * check makes a click that opened no popup fail here rather than with a NullPointerException
     * in the caller.
     */
    private static PopupWindow latestPopup() {
        PopupWindow popup = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        return popup;
    }
}
