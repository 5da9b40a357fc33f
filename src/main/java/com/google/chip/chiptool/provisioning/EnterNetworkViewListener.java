/*
 * Sends a click to one of two EnterNetworkFragment handlers, passing both the view captured at
 * construction and the view that was clicked.
 */
package com.google.chip.chiptool.provisioning;

import android.view.View;

public final class EnterNetworkViewListener implements View.OnClickListener {
    public final EnterNetworkFragment fragment;
    public final int selector;
    /**
     * Fixed at construction, and it may be a different view from the clicked one that onClick
     * receives.
     */
    public final View view;

    public EnterNetworkViewListener(EnterNetworkFragment enterNetworkFragment, View view, int selector) {
        this.selector = selector;
        this.fragment = enterNetworkFragment;
        this.view = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                EnterNetworkFragment.onFirstViewButtonClick(this.fragment, this.view, view);
                return;
            default:
                EnterNetworkFragment.onSecondViewButtonClick(this.fragment, this.view, view);
                return;
        }
    }
}
