/*
 * Sends a click to one of four static EnterNetworkFragment handlers, passing the fragment and the
 * clicked view, with the selector set at construction choosing which one.
 */
package com.google.chip.chiptool.provisioning;

import android.view.View;

public final class EnterNetworkButtonListener implements View.OnClickListener {
    public final EnterNetworkFragment fragment;
    public final int selector;

    public EnterNetworkButtonListener(EnterNetworkFragment enterNetworkFragment, int selector) {
        this.selector = selector;
        this.fragment = enterNetworkFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                EnterNetworkFragment.onFirstButtonClick(this.fragment, view);
                return;
            case 1:
                EnterNetworkFragment.onSecondButtonClick(this.fragment, view);
                return;
            case 2:
                EnterNetworkFragment.onThirdButtonClick(this.fragment, view);
                return;
            // Any selector other than 0, 1 or 2, negative values included, lands on the fourth
            // handler.
            default:
                EnterNetworkFragment.onFourthButtonClick(this.fragment, view);
                return;
        }
    }
}
