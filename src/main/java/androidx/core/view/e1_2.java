package androidx.core.view;

import android.animation.ValueAnimator;

import com.smarthome.fensafen.GuideFragment;

/**
 * The app's animation update listeners, chosen by kind: new e1_2(owner, kind). Kind 3 is the pulse
 * of the space guide: over each 0 to 1 cycle the subtitle fades from half to full and back.
 */
public final class e1_2 implements ValueAnimator.AnimatorUpdateListener {
    public final Object owner;
    public final int kind;

    public e1_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.kind) {
            default: {
                GuideFragment fragment = (GuideFragment) this.owner;
                if (fragment.subtitleText == null) {
                    return;
                }
                float fraction = (Float) animation.getAnimatedValue();
                fragment.subtitleText.setAlpha(0.5f + 0.5f * (float) Math.sin(Math.PI * fraction));
                return;
            }
        }
    }
}
