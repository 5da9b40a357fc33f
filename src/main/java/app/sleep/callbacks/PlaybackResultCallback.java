/*
 * Receives results of the playback service's device commands. Both kinds treat success and failure
 * alike: after 300 ms on the service's mainHandler they post a TaskRunnable, selector 19 for kind
 * 0 and 20 otherwise. On a transport error no task is posted; only the service's requestPending
 * flag is cleared.
 */
package app.sleep.callbacks;

import app.callback2.ActionCallback;
import app.tasks.TaskRunnable;

import com.smarthome.sleep.SleepPlaybackService;
import com.smarthome.spec.bean.ActionResult;

/** Handles the playback service's command results, selected by kind. */
public final class PlaybackResultCallback implements ActionCallback {
    public final SleepPlaybackService service;
    public final int kind;

    public PlaybackResultCallback(SleepPlaybackService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void onActionResult(ActionResult result) {
        switch (kind) {
            case 0: {
                SleepPlaybackService svc = service;
                {
                    int i = result.code;
                    // postDelayed defers the follow-up by 300 ms and runs it on mainHandler rather
                    // than on the callback's thread.
                    svc.mainHandler.postDelayed(new TaskRunnable(this, 19), 300);
                }
                break;
            }
            default: {
                SleepPlaybackService svc = service;
                {
                    int i = result.code;
                    svc.mainHandler.postDelayed(new TaskRunnable(this, 20), 300);
                }
                break;
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        switch (kind) {
            case 0: {
                SleepPlaybackService svc = service;
                {
                    // Both kinds clear requestPending on error; a result, success or not, leaves
                    // it untouched in this class.
                    svc.requestPending = false;
                }
                break;
            }
            default: {
                SleepPlaybackService svc = service;
                {
                    svc.requestPending = false;
                }
                break;
            }
        }
    }
}
