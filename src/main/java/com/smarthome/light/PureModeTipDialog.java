/*
 * Bottom sheet dialog whose layout comes from getLayoutId and whose content view gets one click
 * listener bound in bindContentView.
 */
package com.smarthome.light;

import android.view.View;

import com.google.android.material.datepicker.d_2;
import com.welvetra.recall.android.view.BaseBottomSheetDialog;

public class PureModeTipDialog extends BaseBottomSheetDialog {
    @Override // com.welvetra.recall.android.view.BaseBottomSheetDialog
    public final void bindContentView(View view) {
        view.findViewById(2131361991).setOnClickListener(new d_2(this, 6));
    }

    @Override // com.welvetra.recall.android.view.BaseBottomSheetDialog
    public final int getLayoutId() {
        return 2131558535;
    }
}
