package app.matter;

import android.widget.TextView;
import android.widget.Toast;

import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.spec.bean.PropertyResult;
import com.smarthome.test.MatterCertTestActivity;

import java.util.List;

import app.callback2.ListCallback;

/**
 * The answer to one Matter certification test switch: once the device took the value, the row's
 * matching button is marked selected and the other one cleared; otherwise a toast asks to retry.
 */
public final class SwitchState implements ListCallback {
    public final MatterCertTestActivity activity;
    public final TextView btnOn;
    public final TextView btnOff;
    public final boolean value;

    public SwitchState(MatterCertTestActivity activity, TextView btnOn, TextView btnOff, boolean value) {
        this.activity = activity;
        this.btnOn = btnOn;
        this.btnOff = btnOff;
        this.value = value;
    }

    @Override
    public final void onResponse(List list) {
        if (list != null && !list.isEmpty() && ((PropertyResult) list.get(0)).code == 0) {
            activity.runOnUiThread(() -> {
                btnOn.setSelected(value);
                btnOff.setSelected(!value);
            });
        } else {
            t0_2.j(Toast.LENGTH_SHORT, "触发失败，请重试");
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        t0_2.j(Toast.LENGTH_SHORT, "触发失败，请重试");
    }
}
