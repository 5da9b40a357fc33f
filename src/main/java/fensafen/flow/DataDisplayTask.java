/*
 * Runnable that runs one animation step on a DataDisplayFragment, chosen by mode.
 */
package fensafen.flow;

import com.smarthome.fensafen.DataDisplayFragment;

public final class DataDisplayTask implements Runnable {
    public final int mode;
    public final DataDisplayFragment fragment;

    public DataDisplayTask(DataDisplayFragment dataDisplayFragment, int i) {
        this.mode = i;
        this.fragment = dataDisplayFragment;
    }

    @Override
    public final void run() {
        // Mode 0 pulses secondaryView, mode 1 pulses primaryView, and any other value calls
        // startAnimations.
        switch (this.mode) {
            case 0:
                this.fragment.pulseView(this.fragment.secondaryView);
                return;
            case 1:
                this.fragment.pulseView(this.fragment.primaryView);
                return;
            default:
                this.fragment.startAnimations();
        }
    }
}
