/*
 * Tests the login flow under Robolectric against the backend base class, starting from the
 * launcher. The agreement dialog has to be accepted before the email screen opens. The email code
 * can be sent again only after the countdown, and a wrong code is refused. Helpers walk from the
 * launcher through the tip and the agreement to the email and code screens. Sent codes are read
 * back from the backend with awaitCode. Results and next intents are passed between activities by
 * hand, because Robolectric starts activities only as recorded intents.
 */
package com.smarthome.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smarthome.R;
import com.smarthome.my.RegionSelectionActivity;
import com.welvetra.recall.android.web.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.callback3.RegionHelper;
import app.callback3.ServerRegion;
import app.compat.AmbientPrefsHolder;
import standin.backend.OnBackendStandIn;

/**
 * The login screens: the agreement, the email code login, the region picked
 * at login and the pages the login links open.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginJobsTest extends OnBackendStandIn {
    /** Declining the privacy agreement keeps the user on the tip; agreeing lets them on. */
    @Test
    public void declinedAgreementStopsTheLoginAndAgreedOneGoesOn() throws Exception {
        // The launcher's next started activity is the tip screen, built by follow.
        Activity tip = follow(launch());
        tip.findViewById(R.id.btn_next).performClick();
        idle();
        // The dialog's privacy view declines. The checkbox stays unchecked, no agreement is
        // stored, and no activity is started.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_privacy).performClick();
        idle();
        assertFalse(((CheckBox) tip.findViewById(com.google.android.material.R.id.checkbox)).isChecked());
        assertFalse(AmbientPrefsHolder.ambientPrefs.hasUserAgreement());
        assertNull("no email screen without the agreement", shadowOf(tip).getNextStartedActivity());

        tip.findViewById(R.id.btn_next).performClick();
        idle();
        // The user-agreement view accepts, ticking the checkbox and storing the agreement. Only
        // after that does the next tap lead to the email screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_user_agreement).performClick();
        assertTrue(((CheckBox) tip.findViewById(com.google.android.material.R.id.checkbox)).isChecked());
        assertTrue(AmbientPrefsHolder.ambientPrefs.hasUserAgreement());
        tip.findViewById(R.id.btn_next).performClick();
        assertEquals(InputEmailActivity.class, follow(tip).getClass());
    }

    /** After the countdown a new code is sent; a wrong code is refused with the app's message. */
    @Test
    public void codeIsSentAgainAfterTheCountdownAndAWrongCodeIsRefused() throws Exception {
        String email = "resend@example.org";
        Activity codeScreen = codeScreen(email);
        String first = awaitCode(email, null);
        TextView countdown = codeScreen.findViewById(R.id.tv_countdown);
        // A tap while the countdown runs must not send a new code, so the backend still holds the
        // first one.
        countdown.performClick();
        assertEquals("no resend during the countdown", first, backend.verifyCode(email));

        // Main-looper time moves 61 seconds forward, and the label then reads the "again" text,
        // which shows the countdown has ended.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(codeScreen.getString(R.string.scratch_again), countdown.getText().toString());
        // Earlier toasts are cleared, so the check for the sent report can only match the toast
        // from this resend.
        ShadowToast.reset();
        countdown.performClick();
        // Waits for a code that differs from the first one, since the backend's entry for this
        // address is replaced on resend.
        String second = awaitCode(email, first);
        assertNotEquals(first, second);
        // The stand-in keeps the code before it answers: the app hears of it before the code is typed.
        idleUntil("the new code is reported sent", () -> ShadowToast.showedToast(codeScreen.getString(2131952847)));

        ((EditText) codeScreen.findViewById(R.id.et_second_code)).setText(second.equals("123456") ? "654321" : "123456");
        // The typed code is picked to differ from the sent one: 654321 if the sent code is 123456,
        // otherwise 123456.
        codeScreen.findViewById(R.id.btn_next).performClick();
        String refusal = codeScreen.getString(2131952408);
        idleUntil("the code is refused", () -> refusal.equals(ShadowToast.getTextOfLatestToast()));
        // No activity is started and no login token is stored, so the refusal leaves the user
        // signed out on the same screen.
        assertNull("the screen stays for another try", shadowOf(codeScreen).getNextStartedActivity());
        assertTrue("not signed in", TextUtils.isEmpty(AmbientPrefsHolder.ambientPrefs.getLoginToken()));
    }

    /** A malformed address is stopped on the email screen and on the code screen. */
    @Test
    public void malformedEmailIsStoppedByBothScreens() throws Exception {
        Activity emailScreen = emailScreen();
        EditText field = emailScreen.findViewById(R.id.et_email);
        // An address with nothing after the @ leaves next disabled, and a complete one enables it.
        field.setText("someone@");
        assertFalse(emailScreen.findViewById(R.id.btn_next).isEnabled());
        field.setText("someone@example.org");
        assertTrue(emailScreen.findViewById(R.id.btn_next).isEnabled());
        emailScreen.findViewById(R.id.btn_next).performClick();
        Activity codeScreen = follow(emailScreen);
        String sent = awaitCode("someone@example.org", null);

        ((EditText) codeScreen.findViewById(R.id.et_code)).setText("someone.example.org");
        // After the countdown the resend tap is blocked with a toast. The backend still holds only
        // the first code for the real address and nothing for the malformed text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        codeScreen.findViewById(R.id.tv_countdown).performClick();
        idle();
        assertEquals(codeScreen.getString(2131952153), ShadowToast.getTextOfLatestToast());
        assertEquals("nothing sent", sent, backend.verifyCode("someone@example.org"));
        assertNull(backend.verifyCode("someone.example.org"));
    }

    /** The region picked at login is saved at once and shown on the tip. */
    @Test
    public void regionPickedAtLoginIsSavedAndShown() throws Exception {
        Activity tip = follow(launch());
        tip.findViewById(R.id.tv_region).performClick();
        // next returns the intent the tip started, which is used to build the region screen and
        // later to match the result.
        Intent request = next(tip);
        Activity regions = Robolectric.buildActivity(RegionSelectionActivity.class, request).setup().get();
        LinearLayout list = regions.findViewById(R.id.regionListLinearLayout);
        // The second row of the region list picks the China region, which must be saved at once
        // and shown on the tip's region label.
        list.getChildAt(1).performClick();
        assertTrue(regions.isFinishing());
        shadowOf(tip).receiveResult(request, shadowOf(regions).getResultCode(), shadowOf(regions).getResultIntent());

        assertEquals(ServerRegion.CHINA, RegionHelper.getCurrentRegion());
        assertEquals(tip.getString(R.string.region_china), ((TextView) tip.findViewById(R.id.tv_region)).getText().toString());
    }

    /** Each login link opens the web view on its own page. */
    @Test
    public void loginLinksOpenTheirPages() throws Exception {
        Activity tip = follow(launch());
        tip.findViewById(R.id.tv_user_agreement).performClick();
        assertPage(next(tip), R.string.user_agreement_name, R.string.user_agreement_url);
        tip.findViewById(R.id.tv_privacy_agreement).performClick();
        assertPage(next(tip), R.string.privacy_agreement_name, R.string.privacy_agreement_url);

        tip.findViewById(R.id.btn_next).performClick();
        idle();
        Dialog privacy = ShadowDialog.getLatestDialog();
        TextView content = privacy.findViewById(com.google.android.material.R.id.content);
        // The dialog text carries exactly two clickable spans, the user agreement first and the
        // privacy agreement second, and each must open its page.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.getText().length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(content);
        assertPage(next(tip), R.string.user_agreement_name, R.string.user_agreement_url);
        links[1].onClick(content);
        assertPage(next(tip), R.string.privacy_agreement_name, R.string.privacy_agreement_url);
    }

    /**
     * Builds the web view screen from the intent. It checks that the page URL is a bundled asset,
     * that the WebView last loaded that URL, and that the screen's title matches the expected
     * string.
     */
    private void assertPage(Intent intent, int title, int url) {
        assertNotNull(intent);
        Activity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        String expected = page.getString(url);
        assertTrue(expected, expected.startsWith("file:///android_asset/"));
        assertEquals(expected, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals(page.getString(title), ((WebViewActivity) page).title);
    }

    /** The launcher, the tip and the agreement, then the email screen. */
    private static Activity emailScreen() throws Exception {
        // Accepts the agreement through the dialog so that the second next tap can open the email
        // screen.
        Activity tip = follow(launch());
        tip.findViewById(R.id.btn_next).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_user_agreement).performClick();
        tip.findViewById(R.id.btn_next).performClick();
        return follow(tip);
    }

    private static Activity codeScreen(String email) throws Exception {
        Activity emailScreen = emailScreen();
        ((EditText) emailScreen.findViewById(R.id.et_email)).setText(email);
        emailScreen.findViewById(R.id.btn_next).performClick();
        return follow(emailScreen);
    }

    /** The code the stand-in sent to this address once it differs from {@code previous}. */
    private static String awaitCode(String email, String previous) throws Exception {
        // Polls up to 200 idle passes while the backend has no code for the address or still has
        // the previous one. Only a missing code fails the assertion.
        String code = backend.verifyCode(email);
        for (int i = 0; i < 200 && (code == null || code.equals(previous)); i++) {
            idle();
            code = backend.verifyCode(email);
        }
        assertNotNull("a code was sent", code);
        return code;
    }
}
