/*
 * Subscriber callbacks for a redeem request: kind 0 handles a state and any other kind an error,
 * and both first clear the busy flag on the dialog inputs. A state leads to t0_2.k with a fixed
 * resource id and then closes the dialog, whatever the state's content. An error leaves the dialog
 * open and puts the chosen message in its title view.
 */
package app.membership;

import android.text.TextUtils;
import android.view.View;

import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.membership.MembershipRedeemDialog;
import com.smarthome.membership.model.MembershipErrorException;
import com.smarthome.membership.model.MembershipState;

import io.reactivex.rxjava3.functions.Consumer;

public final class RedeemResultConsumer implements Consumer {
    public final int kind;

    public final MembershipRedeemDialog dialog;

    public RedeemResultConsumer(final MembershipRedeemDialog dialog, final int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void accept(final Object object) {
        final MembershipRedeemDialog dialog = this.dialog;

        switch (kind) {
            case 0:
                final MembershipState r = (MembershipState) object;
                dialog.setInputsBusy(false);
                t0_2.k(2131952292);
                // The dialog closes for any state, including the free local state produced for a
                // signed-out user.
                dialog.dismissAllowingStateLoss();
                return;
            default:
                final Throwable t = (Throwable) object;
                dialog.setInputsBusy(false);
                
                final String text;

                // Prefer the server's message, else a generic error text.
                if (!(t instanceof MembershipErrorException) || TextUtils.isEmpty(((MembershipErrorException) t).serverMessage)) {
                    // e.g. a MembershipErrorException with an empty serverMessage also gets this
                    // string resource.
                    text = dialog.getString(2131952289);
                } else {
                    text = ((MembershipErrorException) t).serverMessage;
                }

                dialog.titleText.setText(text);
                dialog.titleText.setVisibility(View.VISIBLE);
        }

    }
}
