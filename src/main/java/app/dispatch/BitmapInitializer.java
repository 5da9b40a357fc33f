/*
 * Creates the colour wheel's bitmap once the wheel view has a size, then attaches the wheel's
 * touch handling and runs an optional follow-up task. Mode 0 does the work; mode 1 only queues
 * mode 0 for the next animation frame, so a view that has no size yet is checked again every
 * second frame.
 */
package app.dispatch;

import com.smarthome.light.LightControlActivity;

import app.callback.TaskDispatcher;

public final class BitmapInitializer implements Runnable {

    public final int mode;

    public final LightControlActivity activity;

    // Run once the colour wheel bitmap is ready; may be null.
    public final TaskDispatcher callback;

    public BitmapInitializer(LightControlActivity lightControlActivity, TaskDispatcher taskDispatcher, int i) {
        this.mode = i;
        this.activity = lightControlActivity;
        this.callback = taskDispatcher;
    }

    @Override 
    public final void run() {
        switch (this.mode) {
            case 0:
                int width = this.activity.colorWheel.getWidth();
                int height = this.activity.colorWheel.getHeight();
                // Before layout the size is 0. Modes 0 and 1 then keep reposting each other, a
                // frame at a time, until a size is known.
                if (width > 0 && height > 0) {
                    this.activity.colorWheelBitmap = com.bumptech.glide.e.a(width, height);
                    this.activity.colorWheel.setImageBitmap(this.activity.colorWheelBitmap);
                    // The touch listener goes on only after colorWheelBitmap is set, because
                    // TouchHandler mode 1 reads pixels from it on each touch.
                    this.activity.colorWheel.setOnTouchListener(new TouchHandler(this.activity, 1));
                    // The follow-up runs only once a bitmap exists, never while waiting for
                    // layout.
                    if (this.callback != null) {
                        this.callback.run();
                        return;
                    }
                    return;
                }
                this.activity.colorWheel.postOnAnimation(new BitmapInitializer(this.activity, this.callback, 1));
                return;
            default:
                int initialValue = LightControlActivity.initialValue;
                this.activity.colorWheel.postOnAnimation(new BitmapInitializer(this.activity, this.callback, 0));
                return;
        }
    }

}
