/*
 * Retrofit callback for a score request tied to requestDate. On a successful response with a body,
 * it hands the response and the date to the UI thread in a DispatchRunnable, unless the activity
 * is finishing or destroyed. Failures, unsuccessful responses and empty bodies produce no UI work.
 */
package app.respiratory;

import android.app.Activity;

import androidx.camera.core.processing.DispatchRunnable;

import com.smarthome.detail.respiratory.RespiratoryScoreDetailActivity;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ScoreResponseCallback implements Callback {
    public final RespiratoryScoreDetailActivity activity;
    public final Date requestDate;

    public ScoreResponseCallback(RespiratoryScoreDetailActivity activity, Date requestDate) {
        this.activity = activity;
        this.requestDate = requestDate;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {

    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (response.isSuccessful() && response.body() != null) {
            Activity activity = this.activity;
            // The reply can arrive after the screen has closed, so no UI work is queued for a
            // finishing or destroyed activity.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.runOnUiThread(new DispatchRunnable(this, 19, response, requestDate));
            }
        }
    }
}
