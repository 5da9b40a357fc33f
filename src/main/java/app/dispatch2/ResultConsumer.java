/*
 * Two unrelated RxJava result handlers chosen by constructor: mode 0 handles a profile setting
 * save for MyFragment, and mode 1 stores the day's AI chat text in AiChatActivity's dailyPrefs.
 * The arrow switch has no fall-through, so each reply runs exactly one branch.
 */
package app.dispatch2;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.R;
import com.smarthome.ai.ui.AiChatActivity;
import com.smarthome.main.MyFragment;
import com.welvetra.recall.android.net.base.BaseResponse;

import io.reactivex.rxjava3.functions.Consumer;

public final class ResultConsumer implements Consumer {
    public final int mode;
    public final Object target;
    public final Object first;
    public final Object second;

    public ResultConsumer(MyFragment fragment, boolean enabled, Runnable bindingOkRunnable, Runnable showAuthRequired) {
        this.mode = 0;
        this.target = fragment;
        this.first = bindingOkRunnable;
        this.second = showAuthRequired;
    }

    public ResultConsumer(AiChatActivity activity, String dateKey, String textKey) {
        this.mode = 1;
        this.target = activity;
        this.first = dateKey;
        this.second = textKey;
    }

    @Override
    public final void accept(Object result) {
        Object second = this.second;
        Object first = this.first;
        Object target = this.target;

        switch (this.mode) {
            case 0 -> {
                BaseResponse response = (BaseResponse) result;
                MyFragment fragment = (MyFragment) target;
                // Success requires "SUCCESS" and data equal to Boolean.TRUE; a null response,
                // another code, false or non-Boolean data all fail. first may be null and is then
                // skipped, but second runs without a check on failure, so it must be non-null.
                if (response != null && "SUCCESS".equals(response.result_code) && Boolean.TRUE.equals(response.data)) {
                    Runnable onSuccess = (Runnable) first;
                    if (onSuccess != null) {
                        onSuccess.run();
                    }
                } else {
                    t0_2.j(Toast.LENGTH_SHORT, fragment.getString(R.string.err_save_profile));
                    ((Runnable) second).run();
                }
            }
            default -> {
                String text = (String) result;
                AiChatActivity activity = (AiChatActivity) target;

                // Text is saved only when non-empty and the user is logged in; first names the key
                // for today's date and second the key for the text, both written in one apply().
                if (!TextUtils.isEmpty(text) && AiChatActivity.isLoggedIn()) {
                    SharedPreferences.Editor editor = activity.dailyPrefs.edit();
                    String today = AiChatActivity.todayDate();
                    editor.putString((String) first, today).putString((String) second, text).apply();
                }
            }
        }
    }
}
