/*
 * Sends a click on a DescribeDialog button to EnterNetworkFragment's positive or negative handler,
 * passing the dialog, the fragment and the clicked view.
 */
package com.google.chip.chiptool.provisioning;

import android.view.View;

import app.ui.DescribeDialog;

public final class EnterNetworkContextClickListener implements View.OnClickListener {
    public final DescribeDialog arg;
    public final EnterNetworkFragment fragment;
    public final int selector;

    public EnterNetworkContextClickListener(DescribeDialog describeDialog, EnterNetworkFragment enterNetworkFragment, int selector) {
        this.selector = selector;
        this.arg = describeDialog;
        this.fragment = enterNetworkFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                EnterNetworkFragment.onDescribeDialogPositiveClick(this.arg, this.fragment, view);
                return;
            // Only selector 0 picks the positive handler; every other value runs the negative one.
            default:
                EnterNetworkFragment.onDescribeDialogNegativeClick(this.arg, this.fragment, view);
                return;
        }
    }
}
