package chat;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.smarthome.membership.MembershipRedeemDialog;

/**
 * Watches the redeem code input: the confirm button is enabled only while a code (ignoring
 * surrounding spaces) has been typed.
 */
public final class CodeInputWatcher implements TextWatcher {
    public final MembershipRedeemDialog dialog;
    public final int kind;

    public CodeInputWatcher(MembershipRedeemDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (dialog.confirmButton != null) {
            dialog.confirmButton.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
        }
    }
}
