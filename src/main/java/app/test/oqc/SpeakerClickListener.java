/*
 * Click listener for the speaker test screen. Kind 0 goes back. Any other kind calls
 * ActionSender.invokeAction with the values 4 and 4, an empty argument list and a CallbackHandler
 * built from the activity and 9, which receives the result.
 */
package app.test.oqc;

import android.view.View;

import app.callback3.CallbackHandler;
import app.callbacks.ActionSender;

import com.smarthome.test.SpeakerTestActivity;

import java.util.ArrayList;

/** 喇叭测试页面点击监听器 */
public final class SpeakerClickListener implements View.OnClickListener {
    public final int kind;
    public final SpeakerTestActivity activity;

    public SpeakerClickListener(SpeakerTestActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SpeakerTestActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.onBackPressed();
                return;
            default:
                int propId = 4;
                int opId = 4;
                // The list stays empty, so the action carries no input arguments.
                ArrayList name = new ArrayList();
                CallbackHandler callback = new CallbackHandler(activity, 9);
                ActionSender.invokeAction(com.bumptech.glide.e.d, propId, opId, name, callback);
                return;
        }
    }
}
