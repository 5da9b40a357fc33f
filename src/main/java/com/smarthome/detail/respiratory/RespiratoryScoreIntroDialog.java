/*
 * Bottom sheet explaining the respiratory score: it supplies the intro layout and, once the
 * content is bound, makes the close image dismiss the sheet.
 */
package com.smarthome.detail.respiratory;

import android.view.View;

import com.welvetra.recall.android.view.BaseBottomSheetDialog;
import com.welvetra.sleepal.android.R;

public class RespiratoryScoreIntroDialog extends BaseBottomSheetDialog {

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_respiratory_score_intro;
    }

    @Override
    public final void bindContentView(View rootView) {
        View understand = rootView.findViewById(R.id.close_img);
        if (understand != null) {
            // Dismisses even if the host state was already saved, rather than throwing.
            understand.setOnClickListener(v -> dismissAllowingStateLoss());
        }
    }
}
