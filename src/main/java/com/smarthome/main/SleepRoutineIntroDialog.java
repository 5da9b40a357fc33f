/*
 * Introduces the sleep routine in a bottom sheet. It gives BaseBottomSheetDialog its layout and
 * tag, and binds the close button to a d_2 built with this dialog and 8.
 */
package com.smarthome.main;

import android.view.View;

import com.google.android.material.datepicker.d_2;
import com.welvetra.recall.android.view.BaseBottomSheetDialog;

/**
 * “首次入睡流程”介绍底部弹层。
 */
public class SleepRoutineIntroDialog extends BaseBottomSheetDialog {

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_sleep_routine_intro;
    }

    @Override
    public final String getDialogTag() {
        return "SleepRoutineIntroDialog";
    }

    @Override
    public final void bindContentView(View view) {
        View closeBtn = view.findViewById(R.id.close_button);
        // The null check keeps binding from failing if the layout has no close button.
        if (closeBtn != null) {
            closeBtn.setOnClickListener(new d_2(this, 8));
        }
    }
}
