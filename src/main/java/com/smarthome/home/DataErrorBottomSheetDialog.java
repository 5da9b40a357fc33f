package com.smarthome.home;

import android.view.View;

import com.welvetra.recall.android.view.BaseBottomSheetDialog;

import app.dispatch2.HomeFragmentCallbacks;
import app.sleep.ClickHandler;

public class DataErrorBottomSheetDialog extends BaseBottomSheetDialog {
    public HomeFragmentCallbacks presenter;

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_data_error;
    }

    @Override
    public final void bindContentView(View contentView) {
        // The OK button dismisses the sheet and, with a presenter, offers the follow-up dialog.
        contentView.findViewById(R.id.btn_ok).setOnClickListener(new ClickHandler(this, 0));
    }
}
