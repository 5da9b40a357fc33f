package app.awakening;

import android.view.ViewGroup;
import android.widget.Toast;

import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.detail.awakening.AwakeningInsightActivity;
import com.smarthome.net.bean.AwakeningReasonResponse;
import com.welvetra.recall.android.net.base.BaseResponse;
import com.welvetra.sleepal.android.R;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * Runs on the UI thread with the reply to an episode's reason update: the episode takes the reasons that were
 * sent and its chips are drawn again, or the error is shown with the response message. (The first
 * commit names it javax.jmdns.impl.f_2; Robolectric never loads app classes under javax., so it
 * lives beside its callback.)
 */
public final class EpisodeReasonRunnable implements Runnable {
    public final EpisodeReasonCallback callback;
    public final Response response;
    public final AwakeningReasonResponse.AwakeningEpisode episode;
    public final ArrayList reasons;
    public final ViewGroup container;

    public EpisodeReasonRunnable(EpisodeReasonCallback callback, Response response, AwakeningReasonResponse.AwakeningEpisode episode,
            ArrayList reasons, ViewGroup container) {
        this.callback = callback;
        this.response = response;
        this.episode = episode;
        this.reasons = reasons;
        this.container = container;
    }

    @Override
    public final void run() {
        AwakeningInsightActivity activity = callback.activity;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Only a successful response whose body data is exactly true counts as saved, as for the note.
        if (response.isSuccessful() && response.body() != null
                && Boolean.TRUE.equals(((BaseResponse) response.body()).data)) {
            episode.awakeningReasons = new ArrayList<Integer>(reasons);
            episode.manualModified = true;
            activity.renderReasonChips(container, reasons);
        } else {
            t0_2.j(Toast.LENGTH_SHORT, activity.getString(R.string.request_error2, response.message()));
        }
    }
}
