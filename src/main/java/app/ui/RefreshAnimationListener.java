/*
 * Animator listener shared by two kinds of view, chosen by type. Type 0 copies the animated float
 * into a CircleWaveView's progress and redraws it. Any other type rotates a pull-refresh header's
 * icon by the animated value in degrees. The animator must produce Float values, or the cast
 * throws ClassCastException.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

import com.welvetra.recall.android.view.CircleWaveView;
import com.welvetra.recall.android.view.pullrefresh.PullRefreshHeaderView;

public final class RefreshAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final View view;

    public RefreshAnimationListener(int type, View view) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0:
                // With type 0 the view must be a CircleWaveView, or this cast fails.
                CircleWaveView circleWaveView = (CircleWaveView) this.view;
                circleWaveView.progress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                circleWaveView.invalidate();
                return;
            // setRotation triggers its own redraw, so this branch needs no invalidate.
            default:
                ((PullRefreshHeaderView) this.view).refreshIcon.setRotation(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
        }
    }
}
