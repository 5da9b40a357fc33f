/*
 * Converts a time chosen in a picker dialog to minutes since midnight and writes it to the device
 * as one 16-bit property. The result is handled by a w_2 built with the minute count and the
 * activity.
 */
package app.test.oqc;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.w_2;

import app.callbacks.ActionSender;

import com.smarthome.spec.bean.SetPropertiesRequest;
import com.smarthome.test.AmbientSoundTestActivity;

import java.util.ArrayList;

public final class AmbientTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final AmbientSoundTestActivity activity;

    public AmbientTimeSetListener(AmbientSoundTestActivity ambientSoundTestActivity) {
        activity = ambientSoundTestActivity;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        String[] soundNames = AmbientSoundTestActivity.soundNames;
        // For example, 7:30 gives 7 * 60 + 30 = 450. The picker's largest value, 23:59, gives
        // 1439, which fits a short, so the cast below never wraps.
        int totalMin = hourOfDay * 60 + minute;
        ArrayList arrayList = new ArrayList();
        arrayList.add(new SetPropertiesRequest.Uint16Param(com.bumptech.glide.e.d, 10, 4, (short) totalMin));
        ActionSender.setProperties(arrayList, new w_2(totalMin, 1, this.activity));
    }
}
