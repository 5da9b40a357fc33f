/*
 * Handles drags on two light controls: mode 0 the colour temperature strip and mode 1 the colour
 * wheel. Both ignore touches while the light is off, keep the parent from intercepting the drag,
 * show the cursor at the finger, and send a new value only after the finger rests 300 ms or lifts.
 * Down and move preview the value and restart the delay, up sends the waiting value at once, and
 * cancel drops it.
 */
package app.dispatch;

import android.view.MotionEvent;
import android.view.View;

import com.smarthome.light.LightControlActivity;

import app.callback.TaskDispatcher;

public final class TouchHandler implements View.OnTouchListener {

    public final int mode;

    public final LightControlActivity activity;

    public TouchHandler(LightControlActivity lightControlActivity, int i) {
        this.mode = i;
        this.activity = lightControlActivity;
    }

    @Override 
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                // With the light off the event is declined, so this listener does no drag
                // handling.
                if (!this.activity.powerOn) {
                    return false;
                }
                int action = motionEvent.getAction();
                // Action 0 is down and 2 is move; 1 below is up and 3 is cancel.
                if (action == 0 || action == 2) {
                    // Stops a scrolling parent from taking over the drag.
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    float x = motionEvent.getX();
                    float y = motionEvent.getY();
                    float width = (float) view.getWidth();
                    // Points outside the view are consumed but change nothing.
                    if (x < 0.0f || x >= width || y < 0.0f || y >= ((float) view.getHeight())) {
                        return true;
                    }
                    this.activity.positionBrightnessCursor((int) x, (int) y);
                    this.activity.temperatureCursor.setVisibility(View.VISIBLE);
                    // Map the horizontal position to a 2700k..6500k colour temperature.
                    short clamp = (short) (int) (((Math.max(0.0f, Math.min(1.0f, x / width))) * 3800.0f) + 2700.0f);
                    // A value equal to the one already waiting is neither resent nor redrawn.
                    if (clamp == this.activity.pendingTempValue) {
                        return true;
                    }
                    this.activity.temperatureText.setText(((int) clamp) + "k");
                    if (this.activity.pendingTempTask != null) {
                        this.activity.tempHandler.removeCallbacks(this.activity.pendingTempTask);
                    }
                    this.activity.pendingTempValue = clamp;
                    if (this.activity.pendingTempTask != null) {
                        this.activity.tempHandler.removeCallbacks(this.activity.pendingTempTask);
                    }
                    // Each new value replaces the waiting task, so during a drag only a value held
                    // for 300 ms is sent.
                    this.activity.pendingTempTask = new TaskDispatcher(this.activity, 23);
                    this.activity.tempHandler.postDelayed(this.activity.pendingTempTask, 300L);
                    return true;
                } else if (action == 1) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    // On lift the waiting value, if any, is sent at once through setTemperature
                    // instead of after the delay.
                    if (this.activity.pendingTempValue != -1) {
                        if (this.activity.pendingTempTask != null) {
                            this.activity.tempHandler.removeCallbacks(this.activity.pendingTempTask);
                            this.activity.pendingTempTask = null;
                        }
                        short s = this.activity.pendingTempValue;
                        this.activity.setTemperature(s, new BrightnessApplier(this.activity, s, 2));
                    }
                    return true;
                } else if (action != 3) {
                    return false;
                } else {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    if (this.activity.pendingTempTask != null) {
                        this.activity.tempHandler.removeCallbacks(this.activity.pendingTempTask);
                        this.activity.pendingTempTask = null;
                    }
                    // -1 means nothing is waiting; a real value lies between 2700 and 6500, so it
                    // can't be mistaken for it.
                    this.activity.pendingTempValue = -1;
                    return true;
                }
            default:
                if (!this.activity.powerOn) {
                    return false;
                }
                int action2 = motionEvent.getAction();
                if (action2 == 0 || action2 == 2) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    int x2 = (int) motionEvent.getX();
                    int y2 = (int) motionEvent.getY();
                    // Coordinates are checked against the bitmap, not the view, since getPixel
                    // throws outside it; colorWheelBitmap is set before BitmapInitializer installs
                    // this listener.
                    if (x2 < 0 || x2 >= this.activity.colorWheelBitmap.getWidth() || y2 < 0 || y2 >= this.activity.colorWheelBitmap.getHeight()) {
                        return true;
                    }
                    // Alpha is dropped so only the RGB value is compared and sent, e.g. 0xFF3366CC
                    // becomes 0x3366CC; that value is never -1, which marks nothing waiting.
                    int pixel = this.activity.colorWheelBitmap.getPixel(x2, y2) & 16777215;
                    this.activity.positionColorCursor(x2, y2);
                    this.activity.colorCursor.setVisibility(View.VISIBLE);
                    Integer.toHexString(pixel);
                    if (pixel == this.activity.pendingColorRequestId) {
                        return true;
                    }
                    // The preview swatch gets the colour with full alpha restored.
                    this.activity.colorModeImage.setBackgroundColor(pixel | -16777216);
                    if (this.activity.pendingColorTask != null) {
                        this.activity.colorHandler.removeCallbacks(this.activity.pendingColorTask);
                    }
                    this.activity.pendingColorRequestId = pixel;
                    // DelayedTask mode 2 sends the colour after 300 ms unless a newer pixel
                    // replaces it first.
                    this.activity.pendingColorTask = new DelayedTask(this.activity, pixel, 2);
                    this.activity.colorHandler.postDelayed(this.activity.pendingColorTask, 300L);
                    return true;
                } else if (action2 == 1) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    if (this.activity.pendingColorRequestId != -1) {
                        if (this.activity.pendingColorTask != null) {
                            this.activity.colorHandler.removeCallbacks(this.activity.pendingColorTask);
                        }
                        // On lift the waiting colour is shown and sent at once through
                        // setColorValue.
                        this.activity.colorModeImage.setBackgroundColor(this.activity.pendingColorRequestId | -16777216);
                        int color = this.activity.pendingColorRequestId | -16777216;
                        this.activity.setColorValue(color, new ColorApplier(this.activity, color, 2));
                    }
                    return true;
                } else if (action2 != 3) {
                    return false;
                } else {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    if (this.activity.pendingColorTask != null) {
                        this.activity.colorHandler.removeCallbacks(this.activity.pendingColorTask);
                        this.activity.pendingColorTask = null;
                    }
                    // Cancel drops the waiting colour without sending it.
                    this.activity.pendingColorRequestId = -1;
                    return true;
                }
        }
    }

}
