/*
 * Runs membership scenarios through the UI under Robolectric. The backend is told that an
 * account's membership is paid, the membership page is opened from the My tab through
 * membershipPage(), and bounded idle() loops wait for the page, the My tab's line and the AI bar
 * to reflect it. The redeem test instead drives the dialog the page opens, checking the phone's
 * own check before the server's refusal.
 */
package com.smarthome.membership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.membership.MembershipManager;

import com.smarthome.R;
import com.smarthome.ai.ui.AiChatActivity;
import com.smarthome.main.MainActivity;
import com.smarthome.main.MyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import standin.backend.BackendStandIn;
import standin.backend.OnBackendStandIn;

/**
 * Membership: the status page, redeeming a code and the features that
 * follow the membership as it changes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MembershipJobsTest extends OnBackendStandIn {
    /** A member's page shows the membership card with its end date. */
    @Test
    public void memberSeesTheCardWithItsEndDate() throws Exception {
        BackendStandIn.SignIn account = signIn("card@example.org", "device-mem-1");
        // The L suffix keeps the product in long: 40 days is 3,456,000,000 ms, past the int limit
        // of 2,147,483,647, so int arithmetic would overflow.
        long until = System.currentTimeMillis() + 40L * 24 * 3600 * 1000;
        backend.setMembershipPaid(account.uid, until);
        Activity page = membershipPage(myTab());
        View card = page.findViewById(R.id.membership_card);
        // The membership is fetched asynchronously, so this waits up to 200 rounds for the card to
        // become visible.
        for (int i = 0; i < 200 && card.getVisibility() != View.VISIBLE; i++) {
            idle();
        }
        assertEquals(View.VISIBLE, card.getVisibility());
        // The page formats the end date with the locale's long date format, unlike the My tab line
        // below, which uses yyyy-MM-dd.
        assertEquals(page.getString(R.string.membership_expires_at, DateFormat.getLongDateFormat(page).format(new Date(until))),
                ((TextView) page.findViewById(R.id.membership_expiry)).getText().toString());
    }

    /** A code of the wrong form is stopped on the phone; a well-formed one is refused by the server. */
    @Test
    public void redeemCodeIsCheckedThenRefusedByTheServer() throws Exception {
        signIn("redeem@example.org", "device-mem-2");
        Activity page = membershipPage(myTab());
        page.findViewById(R.id.membership_action_button).performClick();
        // The dialog is a fragment, so its transaction must run before findFragmentByTag can find
        // it under "membership_redeem".
        idle();
        MembershipRedeemDialog dialog = (MembershipRedeemDialog) ((FragmentActivity) page).getSupportFragmentManager()
                .findFragmentByTag("membership_redeem");
        View root = dialog.getDialog().getWindow().getDecorView();
        EditText code = root.findViewById(R.id.input_invite_code);
        TextView title = root.findViewById(R.id.tv_redeem_title);

        // This three-group code is rejected on the phone: the title changes straight after the
        // click, with no idling for a reply.
        code.setText("ABCD-EFGH-IJKL");
        root.findViewById(R.id.btn_confirm).performClick();
        assertEquals(page.getString(2131952290), title.getText().toString());

        // This four-group code passes the phone's check, so the title changes only when the
        // server's refusal comes back.
        code.setText("abcd-efgh-jkmn-pqrs");
        root.findViewById(R.id.btn_confirm).performClick();
        for (int i = 0; i < 200 && !"the redemption code is not valid".equals(title.getText().toString()); i++) {
            idle();
        }
        assertEquals("the redemption code is not valid", title.getText().toString());
        assertTrue("the dialog stays for another code", dialog.isAdded());
    }

    /**
     * When the membership becomes paid, the page's refresh reaches the My tab's line and the
     * AI bar, which then opens the chat.
     */
    @Test
    public void paidMembershipReachesMyTabAndTheAiBar() throws Exception {
        BackendStandIn.SignIn account = signIn("upgrade@example.org", "device-mem-3");
        MyFragment my = myTab();
        assertEquals(my.getString(R.string.membership_subtitle_inactive), my.binding.deviceText.getText().toString());

        // The start's own refreshes answer first (none runs for a second), so none can land after
        // the page's and undo it.
        for (int quiet = 0, i = 0; quiet < 20 && i < 600; i++) {
            idle();
            Thread.sleep(40);
            // quiet counts consecutive rounds, each about 40 ms plus the idle, in which
            // MembershipManager's refresh is disposed; any running refresh resets it to 0. Twenty
            // quiet rounds end the wait, and 600 rounds bound it.
            quiet = MembershipManager.instance.refreshDisposable.isDisposed() ? quiet + 1 : 0;
        }
        // Ten days is 864,000,000 ms; the L suffix keeps the arithmetic in long.
        long until = System.currentTimeMillis() + 10L * 24 * 3600 * 1000;
        backend.setMembershipPaid(account.uid, until);
        // Opening the page starts the refresh that must reach the My tab's line.
        membershipPage(my);
        String line = my.getString(R.string.membership_subtitle_expiry_format,
                new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(until)));
        for (int i = 0; i < 200 && !line.equals(my.binding.deviceText.getText().toString()); i++) {
            idle();
        }
        assertEquals(line, my.binding.deviceText.getText().toString());

        MainActivity main = (MainActivity) my.getActivity();
        // With the paid membership, the assistant icon on the main screen opens the AI chat.
        main.findViewById(R.id.iv_assistant).performClick();
        assertEquals(AiChatActivity.class, follow(main).getClass());
    }


    /**
     * Clicks the My tab's deviceLayout row and checks that the started Activity is the membership
     * page.
     */
    private static Activity membershipPage(MyFragment my) throws Exception {
        my.binding.deviceLayout.performClick();
        Activity page = follow(my.getActivity());
        assertEquals(MembershipActivity.class, page.getClass());
        return page;
    }
}
