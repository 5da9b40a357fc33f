/*
 * Handles three kinds of taps on the awakening insight screen, chosen by the action code given at
 * construction. Code 0 closes the screen, code 1 opens the note editor, and any other code submits
 * the typed note. Submitting wraps the trimmed note in a JSON body with a "comment" property and
 * sends it through the sleep service for the current user and the activity's report. An
 * ActivityHost handles the reply. The listener keeps no state of its own; it reads and writes
 * views and fields of its activity.
 */
package app.awakening;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.JsonObject;
import com.smarthome.detail.awakening.AwakeningInsightActivity;
import com.smarthome.net.api.SleepService;

import app.compat.AmbientPrefsHolder;

import adapters.MultiTask;

import app.host.ActivityHost;

import app.network.ServiceLocator;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class AwakeningClickListener implements View.OnClickListener 
{
    public final int action;
    public final AwakeningInsightActivity activity;

    public AwakeningClickListener(AwakeningInsightActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AwakeningInsightActivity awakeningInsightActivity = this.activity;
        // Cases 0 and 1 return; every other action code falls through to the submit path below the
        // switch.
        switch (action) {
            case 0: {
                awakeningInsightActivity.finish();
                return;
            }
            case 1: {
                awakeningInsightActivity.bottomBar.setVisibility(View.GONE);
                awakeningInsightActivity.rootLayout.setVisibility(View.VISIBLE);
                // A stored note is put back into the input with the cursor at its end; a null or
                // empty note leaves the input unchanged.
                if (awakeningInsightActivity.noteText != null && !awakeningInsightActivity.noteText.isEmpty()) {
                    awakeningInsightActivity.noteInput.setText(awakeningInsightActivity.noteText);
                    awakeningInsightActivity.noteInput.setSelection(awakeningInsightActivity.noteText.length());
                }
                awakeningInsightActivity.noteInput.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager)awakeningInsightActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Without an input method manager, the input keeps focus but the delayed task is
                // not posted.
                if (inputMethodManager == null) return;
                awakeningInsightActivity.noteInput.postDelayed(new MultiTask(9, awakeningInsightActivity, inputMethodManager), 200L);
                return;
            }
        }
        String comment = awakeningInsightActivity.noteInput.getText().toString().trim();
        // A blank or whitespace-only note sends no request.
        if (comment.isEmpty()) return;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("comment", comment);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, jsonObject.toString());
        SleepService sleepService = (SleepService)ServiceLocator.getInstance().create(SleepService.class);
        long uid = AmbientPrefsHolder.ambientPrefs.getUid();
        String reportUuid = awakeningInsightActivity.reportUuid;
        sleepService.updateAwakeningReasons(uid, reportUuid, requestBody).enqueue(new ActivityHost(awakeningInsightActivity, 7, comment, false));
    }
}
