package androidx.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Keeps a sliding view's place across transitions: when the slide is cancelled it remembers where
 * the view stood (the tag that the next slide starts from), and when the transition ends the view
 * gets its own translation back.
 */
public final class b1_2 extends AnimatorListenerAdapter implements Transition.TransitionListener {
    private final View movingView;
    private final View viewInHierarchy;
    private final float terminalX;
    private final float terminalY;

    public b1_2(View movingView, View viewInHierarchy, float terminalX, float terminalY) {
        this.movingView = movingView;
        this.viewInHierarchy = viewInHierarchy;
        this.terminalX = terminalX;
        this.terminalY = terminalY;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        int[] position = {
                Math.round(movingView.getLeft() + movingView.getTranslationX() - terminalX),
                Math.round(movingView.getTop() + movingView.getTranslationY() - terminalY)
        };
        viewInHierarchy.setTag(R.id.transition_position, position);
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        movingView.setTranslationX(terminalX);
        movingView.setTranslationY(terminalY);
        transition.removeListener(this);
    }

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
