package androidx.appcompat.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * The app's animation end listeners, chosen by kind: new d_2(owner, kind).
 */
public final class d_2 extends AnimatorListenerAdapter {
    public final Object owner;
    public final int kind;

    public d_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 4:
                // Breathing screen: the faded-out layout is taken out, so showActiveLayout fades
                // it in again next time.
                ((View) this.owner).setVisibility(View.GONE);
                return;
            default:
                // DataDisplayFragment.fadeIn: the callback runs once the view is fully shown.
                if (this.owner != null) {
                    ((Runnable) this.owner).run();
                }
                return;
        }
    }
}
