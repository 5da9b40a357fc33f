/*
 * Bottom-sheet callback that closes its dialog once the sheet is hidden or collapsed. Slide events
 * only dereference the dialog.
 */
package app.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.welvetra.recall.android.view.BaseBottomSheetDialog;

public final class BottomSheetStateListener extends BottomSheetBehavior.BottomSheetCallback {
    public final BaseBottomSheetDialog dialog;

    public BottomSheetStateListener(BaseBottomSheetDialog baseBottomSheetDialog) {
        this.dialog = baseBottomSheetDialog;
    }

    @Override
    public final void onSlide(View view, float f) {
        this.dialog.getClass();
    }

    @Override
    public final void onStateChanged(View view, int i) {
        BaseBottomSheetDialog baseBottomSheetDialog = this.dialog;
        // In BottomSheetBehavior, 5 is STATE_HIDDEN and 4 is STATE_COLLAPSED, so dragging the
        // sheet down to either state dismisses the whole dialog.
        if (i == 5 || i == 4) {
            baseBottomSheetDialog.dismiss();
        }
        baseBottomSheetDialog.getClass();
    }
}
