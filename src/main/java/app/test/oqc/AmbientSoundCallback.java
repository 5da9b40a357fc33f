package app.test.oqc;


import android.widget.Toast;

import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.spec.bean.ActionResult;
import com.smarthome.test.AmbientSoundTestActivity;

import app.callback2.ActionCallback;


/**
 * Serves two roles: a callback for the ambient sound play action, and an n matcher on its text
 * (the matcher is left out of the build, see below).
 */
public final class AmbientSoundCallback implements ActionCallback /* , n (left out, see below) */ {
    public final String text;

    public AmbientSoundCallback(AmbientSoundTestActivity ambientSoundTestActivity, String text) {
        this.text = text;
    }

    public AmbientSoundCallback(String text) {
        this.text = text;
    }

    /* Left out of the build: this half is emoji2's exclusion-marking callback (EmojiProcessor's
       process callback and the rasterizer's exclusion flag), a library internal that R8 merged
       into this class; it needs non-public emoji2 members.
    @Override
    public final boolean a(CharSequence charSequence, int start, int end, t metadata) {
        // When the range matches the text, bit 4 is set, the low two bits are kept and false is
        // returned. For example, c = 11 becomes 7. A non-match returns true and leaves c
        // unchanged.
        if (TextUtils.equals(charSequence.subSequence(start, end), this.text)) {
            metadata.c = (metadata.c & 3) | 4;
            return false;
        }
        return true;
    }

    @Override
    public Object getResult() {
        return this;
    }
    */

    @Override
    public final void onActionResult(ActionResult actionResult) {
        int code = actionResult.code;
        // A non-zero result code shows a generic toast. Only code 0 shows the sound name.
        if (code != 0) {
            String[] soundNames = AmbientSoundTestActivity.soundNames;
            String.format("playAmbientSound() code = %d", new Object[]{Integer.valueOf(code)});
            AmbientSoundTestActivity.showToast();
            return;
        }
        String[] names = AmbientSoundTestActivity.soundNames;
        t0_2.j(Toast.LENGTH_SHORT, "播放环境音: " + this.text);
    }

    @Override
    public final void onError(Throwable throwable) {
        String[] soundNames = AmbientSoundTestActivity.soundNames;
        AmbientSoundTestActivity.showToast();
    }
}
