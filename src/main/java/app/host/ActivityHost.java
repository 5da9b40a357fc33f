package app.host;

import android.os.Handler;
import android.os.Looper;

import adapters.MultiTask;

import androidx.camera.core.processing.DispatchRunnable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A request callback that belongs to a screen (owner) and hands its result to the main thread.
 * Kind 7: saving the awakening note in payload for the insight screen; the answer goes to
 * DispatchRunnable task 16 with the note, a failure to MultiTask kind 10.
 */
public final class ActivityHost implements Callback {
    public final Object owner;
    public final int kind;
    public final Object payload;
    public final boolean flag;

    public ActivityHost(Object owner, int kind, Object payload, boolean flag) {
        this.owner = owner;
        this.kind = kind;
        this.payload = payload;
        this.flag = flag;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (kind) {
            case 7:
                new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, 16, response, payload));
                return;
            default:
                return;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        switch (kind) {
            case 7:
                new Handler(Looper.getMainLooper()).post(new MultiTask(10, this, throwable));
                return;
            default:
                return;
        }
    }
}
