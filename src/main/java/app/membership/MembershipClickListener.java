/*
 * Click handler for the membership screen with two behaviors chosen by kind: kind 0 finishes the
 * activity, and any other kind opens a new MembershipRedeemDialog on the activity's support
 * fragment manager under the tag membership_redeem.
 */
package app.membership;

import android.view.View;

import com.smarthome.membership.MembershipActivity;
import com.smarthome.membership.MembershipRedeemDialog;

public final class MembershipClickListener implements View.OnClickListener {
    /**
     * Every click with a kind other than 0 creates and shows a new dialog instance.
     */
    public final int kind;

    public final MembershipActivity activity;

    public MembershipClickListener(final MembershipActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final MembershipActivity activity = this.activity;

        switch (kind) {
            case 0:
                activity.finish();
                break;
            default:
                new MembershipRedeemDialog().show(activity.getSupportFragmentManager(), "membership_redeem");
                break;
        }
    }
}
