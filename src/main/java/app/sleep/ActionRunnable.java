package app.sleep;

import android.view.View;

import com.smarthome.home.SleepModuleAdapter;

/**
 * The kind selects both the action and the type that target is cast to. A target of the wrong type
 * for its kind throws ClassCastException.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public ActionRunnable(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                SleepModuleAdapter adapter = (SleepModuleAdapter) target;
                // The adapter is notified only when isPartial actually changes, which avoids a
                // full rebind when flag already matches.
                if (adapter.isPartial != flag) {
                    adapter.isPartial = flag;
                    adapter.notifyDataSetChanged();
                }
                break;
            /*
             * Left out of the build: kinds 1 to 3 are copies of library-internal lambdas (camera's
             * Camera2CameraControl and AudioStreamImpl, which no registry serves, and material's
             * internal ViewUtils). No app caller passes these kinds.
             *
            case 1:
                Camera2CameraControl.e((Camera2CameraControl) target, flag);
                break;
            case 2:
                AudioStreamImpl.a((AudioStream.AudioStreamCallback) target, flag);
                break;
            case 3:
                ViewUtils.a((View) target, flag);
                break;
            */
            // Unknown kinds do nothing.
            default:
                break;
        }
    }
}
