/*
 * Single click listener shared by several views: the kind passed to the constructor picks which
 * static BarcodeFragment handler gets the fragment and the clicked view. Kinds 0 to 3 go to
 * BarcodeFragment's own handlers. Kind 4 goes to onOpenSettingsClick in the permission-result
 * helper, and any other value goes to its onDismissClick.
 */
package com.google.chip.chiptool.setuppayloadscanner;

import android.view.View;

// Routes a click to one of the fragment's handlers, chosen by kind.
public final class BarcodeClickListener implements View.OnClickListener {
    public final int kind;
    public final BarcodeFragment fragment;

    public BarcodeClickListener(BarcodeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                BarcodeFragment.onCancelClick(fragment, view);
                return;
            case 1:
                BarcodeFragment.onManualCodeClick(fragment, view);
                return;
            case 2:
                BarcodeFragment.onTorchClick(fragment, view);
                return;
            case 3:
                BarcodeFragment.onGalleryClick(fragment, view);
                return;
            case 4:
                BarcodeFragment$onRequestPermissionsResult$1.onOpenSettingsClick(fragment, view);
                return;
            default:
                BarcodeFragment$onRequestPermissionsResult$1.onDismissClick(fragment, view);
                return;
        }
    }
}
