/*
 * Drives account flows from the My tab under Robolectric. accountScreen() and manageScreen() walk
 * the click path to the account and data screens, and each action is confirmed or cancelled
 * through a ConfirmDialog. Results are checked on the backend (tokens, push endpoints, profile,
 * export tasks) and in AmbientPrefsHolder's login data. Server work is awaited by idle() loops
 * bounded at 100 or 200 rounds, and a sign-out shows as the SplashActivity Intent returned by
 * next().
 */
package com.smarthome.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.smarthome.R;
import com.smarthome.SplashActivity;
import com.smarthome.login.LoginTipActivity;
import com.smarthome.main.MyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.compat.AmbientPrefsHolder;
import app.ui.ConfirmDialog;
import standin.backend.BackendStandIn;
import standin.backend.OnBackendStandIn;

/**
 * The account: the account screen, logging out on the server and on
 * the phone, and managing the account's data.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobsTest extends OnBackendStandIn {
    /**
     * The account screen shows the address; a confirmed logout ends the session on
     * the server, unbinds the phone's push endpoint, clears the session and starts over at the
     * login tip.
     */
    @Test
    public void logoutEndsTheSessionOnTheServerAndWipesThePhone() throws Exception {
        BackendStandIn.SignIn account = signIn("leaving@example.org", "device-acct-1");
        // A registered push endpoint is needed so the logout can be seen removing it.
        String registration = pushConnected(account);
        assertTrue(backend.pushEndpoints(account.uid).containsKey(registration));
        Activity security = accountScreen();
        assertEquals("leaving@example.org", ((TextView) security.findViewById(R.id.txt_email_value)).getText().toString());

        // The txt_password_value row starts the logout; cancelling first shows that only the
        // positive button ends the session.
        security.findViewById(R.id.txt_password_value).performClick();
        ConfirmDialog confirm = (ConfirmDialog) ShadowDialog.getLatestDialog();
        confirm.negativeButton.performClick();
        assertTrue("cancel keeps the session", backend.acceptsToken(account.accessToken));
        security.findViewById(R.id.txt_password_value).performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).positiveButton.performClick();

        Intent restart = next(security);
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // The token is already refused when the restart Intent is seen, while the endpoint removal
        // may still be pending, hence the wait below.
        assertFalse("the server ends the session", backend.acceptsToken(account.accessToken));
        for (int i = 0; i < 200 && backend.pushEndpoints(account.uid).containsKey(registration); i++) {
            idle();
        }
        assertFalse(backend.pushEndpoints(account.uid).containsKey(registration));
        assertTrue(TextUtils.isEmpty(AmbientPrefsHolder.ambientPrefs.getLoginToken()));
        // 0 is the uid the cleared preferences report.
        assertEquals(0L, AmbientPrefsHolder.ambientPrefs.getUid());
        // Replaying the restart Intent into SplashActivity must lead to LoginTipActivity, because
        // no token is left.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
        assertEquals(LoginTipActivity.class, follow(splash).getClass());
    }

    /** Each kind of data is deleted on the server only once the user confirms. */
    @Test
    public void dataIsDeletedByTypeAfterConfirmation() throws Exception {
        BackendStandIn.SignIn account = signIn("tidy@example.org", "device-acct-2");
        JsonObject profile = backend.profile(account.uid);
        // The birthday gives the deletion something visible to remove from the profile.
        profile.addProperty("birthday", "1979-02");
        Activity manage = manageScreen();
        // download_button_txt starts the account-info deletion, as its dialog title confirms.
        manage.findViewById(R.id.download_button_txt).performClick();
        ConfirmDialog confirm = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals(manage.getString(R.string.delete_data_account_info), confirm.titleView.getText().toString());
        confirm.negativeButton.performClick();
        assertTrue(profile.has("birthday"));
        manage.findViewById(R.id.download_button_txt).performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).positiveButton.performClick();
        String done = manage.getString(R.string.delete_data_success);
        for (int i = 0; i < 200 && !done.equals(ShadowToast.getTextOfLatestToast()); i++) {
            idle();
        }
        assertEquals(done, ShadowToast.getTextOfLatestToast());
        assertFalse(profile.has("birthday"));
    }

    /** The export is submitted once confirmed, shown as pending, and not offered again meanwhile. */
    @Test
    public void exportIsSubmittedOnceAndShownPending() throws Exception {
        BackendStandIn.SignIn account = signIn("export@example.org", "device-acct-3");
        Activity manage = manageScreen();
        manage.findViewById(R.id.cl_click_layout).performClick();
        Activity export = follow(manage);
        assertEquals(ExportDataActivity.class, export.getClass());
        View row = export.findViewById(R.id.btn_export);
        // The button may be disabled until the screen has loaded its state, so this waits before
        // clicking.
        for (int i = 0; i < 100 && !row.isEnabled(); i++) {
            idle();
        }
        row.performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).positiveButton.performClick();
        for (int i = 0; i < 200 && backend.exportTasks(account.uid).isEmpty(); i++) {
            idle();
        }
        assertEquals(1, backend.exportTasks(account.uid).size());
        // After the submit, the screen updates asynchronously and disables the button while the
        // task is pending.
        for (int i = 0; i < 100 && row.isEnabled(); i++) {
            idle();
        }
        assertFalse("no second export while one is pending", row.isEnabled());
        assertEquals(View.VISIBLE, export.findViewById(R.id.layout_status).getVisibility());
        assertEquals(export.getString(R.string.export_data_pending_desc, "export@example.org"),
                ((TextView) export.findViewById(R.id.txt_description)).getText().toString());
    }

    /** Deleting the account waits out its countdown, then removes it and signs out. */
    @Test
    public void accountIsDeletedAfterTheCountdown() throws Exception {
        BackendStandIn.SignIn account = signIn("gone@example.org", "device-acct-4");
        Activity manage = manageScreen();
        manage.findViewById(R.id.btn_pick_layout).performClick();
        ConfirmDialog confirm = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertFalse("not before the countdown ends", confirm.positiveButton.isEnabled());
        // Advances the main looper's clock by six seconds, which runs the countdown's delayed
        // steps without real waiting; the countdown must end within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(confirm.positiveButton.isEnabled());
        confirm.positiveButton.performClick();

        Intent restart = next(manage);
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // A null profile means the backend removed the account.
        assertNull("the account is gone", backend.profile(account.uid));
        assertFalse(backend.acceptsToken(account.accessToken));
        assertTrue(TextUtils.isEmpty(AmbientPrefsHolder.ambientPrefs.getLoginToken()));
    }


    /** The account screen, opened from the My tab. */
    private static Activity accountScreen() throws Exception {
        // profileLayout opens AccountSecurityActivity.
        MyFragment my = myTab();
        my.binding.profileLayout.performClick();
        Activity security = follow(my.getActivity());
        assertEquals(AccountSecurityActivity.class, security.getClass());
        return security;
    }

    /** The management of the account's data, opened from the account screen. */
    private static Activity manageScreen() throws Exception {
        Activity security = accountScreen();
        // item_email opens ManageUserDataActivity.
        security.findViewById(R.id.item_email).performClick();
        Activity manage = follow(security);
        assertEquals(ManageUserDataActivity.class, manage.getClass());
        return manage;
    }
}
