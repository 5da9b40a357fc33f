/*
 * Retrofit callback for a request about one awakening episode. It keeps the activity, the episode,
 * a reasons list and a container view so the result can be applied later. Both methods stop when
 * the activity is finishing or destroyed. Otherwise they move the work to the UI thread: a failure
 * goes to a MultiTask, and a response goes to an EpisodeReasonRunnable that gets the same episode,
 * list and container.
 */
package app.awakening;

import android.view.ViewGroup;

import com.smarthome.detail.awakening.AwakeningInsightActivity;
import com.smarthome.net.bean.AwakeningReasonResponse;

import java.util.ArrayList;

import adapters.MultiTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EpisodeReasonCallback implements Callback {
    public final AwakeningInsightActivity activity;
    public final ViewGroup container;
    public final AwakeningReasonResponse.AwakeningEpisode episode;
    public final ArrayList reasons;

    public EpisodeReasonCallback(AwakeningInsightActivity activity, AwakeningReasonResponse.AwakeningEpisode episode, ArrayList reasons, ViewGroup container) {
        this.activity = activity;
        this.episode = episode;
        this.reasons = reasons;
        this.container = container;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        AwakeningInsightActivity awakeningInsightActivity = this.activity;
        // Returning here keeps a late reply from touching the views of a screen that is closing.
        if (awakeningInsightActivity.isFinishing() || awakeningInsightActivity.isDestroyed()) {
            return;
        }
        awakeningInsightActivity.runOnUiThread(new MultiTask(12, this, throwable));
    }

    @Override
    public final void onResponse(Call call, Response response) {
        AwakeningInsightActivity awakeningInsightActivity = this.activity;
        if (awakeningInsightActivity.isFinishing() || awakeningInsightActivity.isDestroyed()) {
            return;
        }
        awakeningInsightActivity.runOnUiThread(new EpisodeReasonRunnable(this, response, this.episode, this.reasons, this.container));
    }
}
