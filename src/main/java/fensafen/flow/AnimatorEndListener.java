/*
 * Starts the next animation on a DataDisplayFragment when an animator ends, with the mode given at
 * construction choosing which one, so animations chain into each other.
 */
package fensafen.flow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

import com.smarthome.fensafen.DataDisplayFragment;

public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final int mode;
    public final DataDisplayFragment fragment;

    public AnimatorEndListener(DataDisplayFragment dataDisplayFragment, int i) {
        this.mode = i;
        this.fragment = dataDisplayFragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Mode 0 restarts the fragment's pulseSet, mode 1 calls startAnimations, and any other
        // value restarts animationSet. A null set is skipped quietly.
        switch (this.mode) {
            case 0: {
                AnimatorSet pulseSet = this.fragment.pulseSet;
                if (pulseSet != null) {
                    pulseSet.start();
                    return;
                }
                return;
            }
            case 1:
                this.fragment.startAnimations();
                return;
            default: {
                AnimatorSet animationSet = this.fragment.animationSet;
                if (animationSet != null) {
                    animationSet.start();
                    return;
                }
                return;
            }
        }
    }
}
