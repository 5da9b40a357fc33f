package androidx.transition;

import android.view.ViewTreeObserver;

import com.smarthome.sleep.Breathing478Activity;

/**
 * The app's one-shot pre-draw listeners, chosen by kind: new w_2(owner, kind). Kind 1 puts the
 * breathing circle at its start size (two thirds of full size, as endSession resets it) just
 * before it is first drawn.
 */
public final class w_2 implements ViewTreeObserver.OnPreDrawListener {
    public final Object owner;
    public final int kind;

    public w_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final boolean onPreDraw() {
        switch (this.kind) {
            default: {
                Breathing478Activity activity = (Breathing478Activity) this.owner;
                activity.breathCircle.getViewTreeObserver().removeOnPreDrawListener(this);
                if (!activity.isRunning) {
                    activity.breathCircle.setScaleX(2f / 3f);
                    activity.breathCircle.setScaleY(2f / 3f);
                }
                return true;
            }
        }
    }
}
