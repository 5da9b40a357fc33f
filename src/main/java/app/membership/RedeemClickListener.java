/*
 * Click handler for the redeem dialog: kind 0 dismisses it, and any other kind validates the typed
 * code and submits it. The code is cleaned and checked against a 16-character pattern; if it is
 * invalid, an error text is shown in the title view and no request is made. A valid code marks the
 * inputs busy. For a signed-in user it sends a redeem request on the io scheduler, and
 * MembershipMapper kind 2 turns the result into a state; a signed-out user gets a free local state
 * instead. The outcome reaches RedeemResultConsumer on the main thread.
 */
package app.membership;

import android.text.Editable;
import android.view.View;

import com.smarthome.membership.MembershipRedeemDialog;
import com.smarthome.membership.model.MembershipState;

import app.compat.AmbientPrefsHolder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Locale;

public final class RedeemClickListener implements View.OnClickListener {
    public final int kind;

    public final MembershipRedeemDialog dialog;

    public RedeemClickListener(final MembershipRedeemDialog dialog, final int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    @SuppressWarnings("CheckResult")
    public final void onClick(final View view) {
        final MembershipRedeemDialog dialog = this.dialog;
        
        switch (kind) {
            case 0:
                // dismissAllowingStateLoss avoids an exception if the click arrives after the
                // dialog's state was saved.
                dialog.dismissAllowingStateLoss();
                return;
            default:
                final Editable editable = dialog.codeInput.getText();
                // Example: " abcd-efgh 1234 5678" loses its spaces, tabs and hyphens and becomes
                // "ABCDEFGH12345678"; Locale.US keeps uppercasing independent of the device
                // locale.
                final String code = (editable == null ? "" : editable.toString())
                        .replace(" ", "").replace("\t", "").replace("-", "")
                        .trim()
                        .toUpperCase(Locale.US);

                // Exactly 16 characters from the digits and the listed letters; I, L, O and U are
                // not listed, so a code containing any of them fails here.
                if (!code.matches("^[0-9ABCDEFGHJKMNPQRSTVWXYZ]{16}$")) {
                    final String string = dialog.getString(2131952290);
                    dialog.titleText.setText(string);
                    dialog.titleText.setVisibility(View.VISIBLE);
                    return;
                }

                // The inputs stay busy until RedeemResultConsumer clears the flag on success or on
                // error.
                dialog.setInputsBusy(true);
                final MembershipManager manager = MembershipManager.instance;

                final Observable request;

                // When signed out, no request is made, and the result consumer still receives a
                // state and handles it as a success.
                if (!MembershipManager.isSignedIn()) {
                    final MembershipState state = MembershipState.freeLocal();
                    manager.updateState(state);
                    request = Observable.just(state);
                } else {
                    final long userId = AmbientPrefsHolder.ambientPrefs.getUid();

                    // The mapper updates the manager on the io thread before the dialog hears of
                    // the result.
                    request = manager.repository.redeem(userId, code)
                        .subscribeOn(Schedulers.io())
                        .map(new MembershipMapper(manager, userId, 2));
                }

                // The callbacks touch the dialog's views, so they run on the main thread: kind 0
                // handles the state and kind 1 the error.
                dialog.requestDisposable = request
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RedeemResultConsumer(dialog, 0), new RedeemResultConsumer(dialog, 1));

                return;
        }
    }
}
