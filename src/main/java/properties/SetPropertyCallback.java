package properties;

import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.event.MatterStatusChangedEvent;
import com.smarthome.spec.bean.PropertyResult;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import app.callback2.ListCallback;
import app.callback3.PrefStore;
import app.matter.ModeType;

/**
 * The answer to one Matter mode card's switch (property 14.piid): once the device took the value,
 * the choice is recorded for the device and the change is posted so the Matter screen shows it;
 * otherwise the error toast is shown.
 */
public final class SetPropertyCallback implements ListCallback {
    public final boolean value;
    public final String deviceId;
    public final ModeType mode;

    public SetPropertyCallback(boolean value, String deviceId, ModeType mode) {
        this.value = value;
        this.deviceId = deviceId;
        this.mode = mode;
    }

    @Override
    public final void onResponse(List list) {
        if (list != null && !list.isEmpty() && ((PropertyResult) list.get(0)).code == 0) {
            // The choice is kept per device and mode before the screen redraws the row, which
            // shows a state only for a mode whose card was answered (MatterMappingSP).
            PrefStore.getInstance("MatterMappingSP").putBoolean(
                    com.bumptech.glide.d_2.m(mode.getPiid(), deviceId, value ? "_clicked_true" : "_clicked_false"), true);
            EventBus.getDefault().post(new MatterStatusChangedEvent(mode.getPiid(), value));
        } else {
            t0_2.k(2131952408);
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        t0_2.k(2131952408);
    }
}
