/*
 * Handles the result of a sleep suggestions request for a SleepModuleAdapter, with kind 0 for a
 * response and any other kind for an error. A response counts as success only when it is non-null,
 * its result_code equals "SUCCESS" and its data is non-null. On success the suggestions are stored
 * on the adapter before postReportRefresh(true) is called. Every failure path, including an error,
 * calls postReportRefresh(false).
 */
package app.sleep;

import com.smarthome.home.SleepModuleAdapter;
import com.smarthome.net.bean.SleepSuggestions;
import com.welvetra.recall.android.net.base.BaseResponse;

import app.compat.AppComponents;
import io.reactivex.rxjava3.functions.Consumer;

public final class SuggestionsConsumer implements Consumer {
    public final int kind;
    public final SleepModuleAdapter adapter;

    public SuggestionsConsumer(SleepModuleAdapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void accept(Object response) {
        switch (kind) {
            case 0:
                BaseResponse response2 = (BaseResponse) response;
                SleepModuleAdapter adapter = this.adapter;
                // Putting the literal first in equals means a null result_code counts as failure
                // instead of throwing.
                if (response2 == null || !"SUCCESS".equals(response2.result_code) || response2.data == null) {
                    adapter.postReportRefresh(false);
                } else {
                    // The suggestions must be stored before the refresh is posted so the refresh
                    // can read them.
                    adapter.suggestions = (SleepSuggestions) response2.data;
                    adapter.postReportRefresh(true);
                    AppComponents.getInstance().getClass();
                    AppComponents.gson.toJson(response2.data);
                }
                break;
            default:
                Throwable throwable = (Throwable) response;
                this.adapter.postReportRefresh(false);
                com.bumptech.glide.c_2.y(throwable);
                break;
        }
    }
}
