/*
 * Bottom-sheet dialog that inflates a fixed layout holding two buttons. Each button gets a click
 * listener of the same class, built with this sheet and told apart by index 0 or 1. The public
 * listener field is not read anywhere in this class.
 */
package com.smarthome.feedback;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.welvetra.recall.android.R;
import com.welvetra.recall.android.view.BaseBottomSheetDialog;

import app.feedback.AuthorizeLogSheetClickListener;
import app.feedback.FeedbackSubmitter;

public class FeedbackAuthorizeLogSheet extends BaseBottomSheetDialog {

    public FeedbackSubmitter listener;

    @Override
    public final void showDialog(@NonNull FragmentManager manager) {
        // Shows the sheet under a fixed tag, so the fragment manager can look it up by that name.
        super.show(manager, "FeedbackAuthorizeLogSheet");
    }

    @Override
    public final int getLayoutId() {
        return R.layout.bottom_sheet_feedback_popup;
    }

    @Override
    public final void bindContentView(@NonNull View view) {
        view.findViewById(R.id.yes_upload_log).setOnClickListener(new AuthorizeLogSheetClickListener(this,0));
        view.findViewById(R.id.choose_manualy).setOnClickListener(new AuthorizeLogSheetClickListener(this,1));
    }
}
