package com.smarthome.trend.dialog;

import android.view.View;

import com.welvetra.recall.android.view.BaseBottomSheetDialog;
import com.welvetra.sleepal.android.R;

import app.sleep.ClickHandler;

/**
 * Bottom sheet that explains the sleep score chart. Its close image dismisses it (ClickHandler
 * kind 16).
 */
public class SleepScoreDescriptionDialog extends BaseBottomSheetDialog {

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_sleep_score_description;
    }

    @Override
    public final String getDialogTag() {
        return "SleepScoreDescriptionDialog";
    }

    @Override
    public final void bindContentView(View view) {
        view.findViewById(R.id.close_img).setOnClickListener(new ClickHandler(this, 16));
    }
}
