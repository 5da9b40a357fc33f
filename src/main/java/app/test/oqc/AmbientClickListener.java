/*
 * Click handler for the ambient sound test screen with two behaviours chosen by originalIndex. 0
 * goes back through the activity's onBackPressed. Any other value sends device action 12, 4 with
 * no parameters, and the result goes to a CallbackHandler built with the activity and 8.
 */
package app.test.oqc;

import android.view.View;

import app.callbacks.ActionSender;
import app.callback3.CallbackHandler;

import com.smarthome.test.AmbientSoundTestActivity;

import java.util.ArrayList;

public final class AmbientClickListener implements View.OnClickListener {
    public final int originalIndex;
    public final AmbientSoundTestActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.originalIndex) {
            case 0:
                this.activity.onBackPressed();
                return;
            default:
                AmbientSoundTestActivity ambientSoundTestActivity = this.activity;
                String[] soundNames = AmbientSoundTestActivity.soundNames;
                // The action carries no parameters, so an empty list is sent.
                ArrayList arrayList = new ArrayList();
                ActionSender.sendAction(com.bumptech.glide.e.d, 12, 4, arrayList, new CallbackHandler(ambientSoundTestActivity, 8));
                return;
        }
    }

    public AmbientClickListener(AmbientSoundTestActivity ambientSoundTestActivity, int index) {
        this.originalIndex = index;
        this.activity = ambientSoundTestActivity;
    }
}
