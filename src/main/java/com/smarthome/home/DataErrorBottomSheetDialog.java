package com.smarthome.home;

import android.view.View;

import com.welvetra.recall.android.view.BaseBottomSheetDialog;

import app.dispatch2.HomeFragmentCallbacks;

public class DataErrorBottomSheetDialog extends BaseBottomSheetDialog {
    public HomeFragmentCallbacks presenter;

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_data_error;
    }

    @Override
    public final void bindContentView(View contentView) {
        // The OK button only dismisses the sheet and triggers nothing else.
        contentView.findViewById(R.id.btn_ok).setOnClickListener((view) -> DataErrorBottomSheetDialog.this.dismiss());
    }
}
