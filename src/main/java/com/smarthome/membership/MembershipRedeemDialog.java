/*
 * Dialog for entering a membership redeem code. onCreateDialog builds a plain Dialog from the
 * redeem layout with a transparent background. It limits the code field to uppercase text of at
 * most 32 characters and hooks a text watcher plus cancel and confirm click listeners tagged 0 and
 * 1. onStart then sizes and dims the window, setInputsBusy toggles the inputs, and onDestroyView
 * disposes any subscription held in requestDisposable.
 */
package com.smarthome.membership;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import chat.CodeInputWatcher;
import app.membership.RedeemClickListener;

import com.welvetra.recall.android.R;

import io.reactivex.rxjava3.disposables.Disposable;

public class MembershipRedeemDialog extends DialogFragment {
    public EditText codeInput;
    public TextView titleText;
    public TextView confirmButton;
    /**
     * Disposed in onDestroyView when non-null, so a late result is not delivered to a dialog whose
     * views are gone.
     */
    public Disposable requestDisposable;

    /**
     * Busy disables both the field and the confirm button and dims the button to 60% opacity. Not
     * busy re-enables both and restores full opacity.
     */
    public final void setInputsBusy(boolean busy) {
        confirmButton.setEnabled(!busy);
        codeInput.setEnabled(!busy);
        confirmButton.setAlpha(busy ? 0.6f : 1.0f);
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        // Inflated with no parent, because the dialog's content view is set right after.
        View root = LayoutInflater.from(requireContext()).inflate(R.layout.membership_redeem_dialog, null, false);
        dialog.requestWindowFeature(1);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setLayout(-2, -2);
        }
        codeInput = root.findViewById(R.id.input_invite_code);
        titleText = root.findViewById(R.id.tv_redeem_title);
        confirmButton = root.findViewById(R.id.btn_confirm);
        View cancelButton = root.findViewById(R.id.btn_cancel);
        // AllCaps runs before the length filter. Pasting 40 characters keeps only the first 32, in
        // uppercase.
        codeInput.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(32)});
        codeInput.addTextChangedListener(new CodeInputWatcher(this, 1));
        cancelButton.setOnClickListener(new RedeemClickListener(this, 0));
        confirmButton.setOnClickListener(new RedeemClickListener(this, 1));
        return dialog;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        // The width is 330dp rounded to pixels, but never wider than the screen minus 60dp. At
        // density 3 on a 1080-pixel screen, 990 is capped to 900. At density 2, 660 fits under 960
        // and is used.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int desiredWidth = (int) (330 * getResources().getDisplayMetrics().density + 0.5f);
        int maxWidth = screenWidth - (int) (60 * getResources().getDisplayMetrics().density + 0.5f);
        int dialogWidth = Math.min(desiredWidth, maxWidth);
        // On a screen no wider than 60dp the result is not positive, so the size set in
        // onCreateDialog is kept.
        if (dialogWidth > 0) {
            window.setLayout(dialogWidth, -2);
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams params = window.getAttributes();
        // The area behind the dialog is dimmed to 60% each time the dialog starts.
        params.dimAmount = 0.6f;
        window.setAttributes(params);
    }

    @Override
    public final void onDestroyView() {
        if (requestDisposable != null) {
            requestDisposable.dispose();
        }
        super.onDestroyView();
    }
}
