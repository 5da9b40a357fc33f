/*
 * A bottom sheet with three sleep-rating options that sends the chosen rating for the reports
 * listed in reportUuids. bindContentView attaches a SleepRatingClickListener with a fixed index to
 * each option. submitSleepEmotion builds a JSON body, posts it through SleepService on a new
 * thread and hands the outcome to ResultConsumer or ErrorConsumer on the main thread.
 */
package com.smarthome.home.evaluation;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import app.rx.ErrorConsumer;
import app.compat.AmbientPrefsHolder;
import app.handler.ResultConsumer;
import app.handler.SleepRating;
import app.handler.SleepRatingClickListener;

import com.orhanobut.logger.Logger;
import com.smarthome.net.api.SleepService;
import com.welvetra.recall.android.R;
import com.welvetra.recall.android.view.BaseBottomSheetDialog;

import app.network.ServiceLocator;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class SleepEvaluationDialog extends BaseBottomSheetDialog {
    public String[] reportUuids;
    public FragmentManager fragmentManager;

    public static void submitSleepEmotion(SleepEvaluationDialog dialog, SleepRating rating) {
        HashMap<String, Object> map = new HashMap<>();
        // The uuids are read from the dialog when the call is made, so they must be assigned
        // before a rating is submitted.
        map.put("report_uuids", dialog.reportUuids);
        // The rating is sent as its enum ordinal, so reordering the SleepRating constants changes
        // the number the server receives.
        map.put("sleep_emotion", rating.ordinal());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                new JSONObject(map).toString());
        Logger.d("setSleepEmotion() request = " + new JSONObject(map).toString());
        ((SleepService) ServiceLocator.getInstance().create(SleepService.class))
                .setSleepEmotion(AmbientPrefsHolder.ambientPrefs.getUid(), body)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultConsumer(0, dialog, rating), new ErrorConsumer(2));
    }

    @Override
    public final void bindContentView(View view) {
        final LinearLayout view_sleep_eval_perfect = view.findViewById(R.id.view_sleep_eval_perfect);
        final LinearLayout view_sleep_eval_ok = view.findViewById(R.id.view_sleep_eval_ok);
        final LinearLayout view_sleep_eval_bad = view.findViewById(R.id.view_sleep_eval_bad);
        view_sleep_eval_perfect.setOnClickListener(new SleepRatingClickListener(this, 0));
        view_sleep_eval_ok.setOnClickListener(new SleepRatingClickListener(this, 1));
        view_sleep_eval_bad.setOnClickListener(new SleepRatingClickListener(this, 2));
    }
    @Override
    public final int getLayoutId() {
        return R.layout.dialog_sleep_evaluation;
    }
}
