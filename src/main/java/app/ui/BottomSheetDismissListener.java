/*
 * Dismiss callback tied to a bottom-sheet dialog. It only dereferences the owner, so a null owner
 * throws NullPointerException here and dismissal has no other effect.
 */
package app.ui;

import android.content.DialogInterface;

import com.welvetra.recall.android.view.BaseBottomSheetDialog;

public final class BottomSheetDismissListener implements DialogInterface.OnDismissListener {
    public final BaseBottomSheetDialog owner;

    public BottomSheetDismissListener(BaseBottomSheetDialog baseBottomSheetDialog) {
        this.owner = baseBottomSheetDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.owner.getClass();
    }
}
