/*
 * Applies an angle to an arc view. The start angle is the angle plus 270 degrees, wrapped to stay
 * below 360, and the sweep is 360 minus the angle. The view is then redrawn and laid out again.
 */
package app.ui;

import com.welvetra.recall.android.view.Tspv;

public final class ArcUpdateTask implements Runnable {
    public final float angle;
    public final Tspv view;

    public ArcUpdateTask(Tspv tspv, float f) {
        this.view = tspv;
        this.angle = f;
    }

    @Override
    public final void run() {
        Tspv tspv = this.view;
        float f = this.angle + 270.0f;
        tspv.startAngle = f;
        // Both branches give the same sweep. For example, angle 120 gives f=390, start 30 and
        // sweep 240. Angle 60 gives start 330 and sweep 300.
        if (f >= 360.0f) {
            tspv.startAngle = f - 360.0f;
            tspv.sweepAngle = 270.0f - tspv.startAngle;
        } else {
            tspv.sweepAngle = 360.0f - this.angle;
        }
        tspv.invalidate();
        tspv.requestLayout();
    }
}
