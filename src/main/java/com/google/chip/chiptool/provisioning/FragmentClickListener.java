/*
 * Sends a click to a ConfirmDialog or a DeviceProvisioningFragment handler, where the selector
 * decides both the handler and the type target is cast to.
 */
package com.google.chip.chiptool.provisioning;

import android.view.View;

import app.ui.ConfirmDialog;

public final class FragmentClickListener implements View.OnClickListener {
    public final int selector;
    /**
     * Must be a ConfirmDialog for selectors 0 and 1 and a DeviceProvisioningFragment for any other
     * value, or the cast in onClick throws ClassCastException.
     */
    public final View.OnCreateContextMenuListener target;

    public FragmentClickListener(View.OnCreateContextMenuListener onCreateContextMenuListener, int selector) {
        this.selector = selector;
        this.target = onCreateContextMenuListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                DeviceProvisioningFragment.onConfirmDialogClick((ConfirmDialog) this.target, view);
                return;
            case 1:
                EnterNetworkFragment.onConfirmDialogClick((ConfirmDialog) this.target, view);
                return;
            default:
                DeviceProvisioningFragment.onProvisioningButtonClick((DeviceProvisioningFragment) this.target, view);
                return;
        }
    }
}
