/*
 * UI-thread steps queued by KnobScreenPropertyCallback for the knob screen settings, with the
 * branch chosen by type. Types 0 and 1 are queued after an error or a failed read; they pass
 * params_set_failed to t0_2.k and show the content. Other types are queued after a successful read
 * of the three properties. They push the stored values into the switch, seek bar and timeout
 * spinner, building the spinner only once per activity through settingsLoaded, then show the
 * content.
 */
package app.tasks;

import android.widget.Spinner;

import adapters.RingtoneSpinnerAdapter;

import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.R;
import com.smarthome.my.KnobScreenSettingsActivity;

import java.util.ArrayList;

public final class KnobScreenInitRunnable implements Runnable {
    public final int type;
    public final KnobScreenPropertyCallback callback;

    public KnobScreenInitRunnable(KnobScreenPropertyCallback knobScreenPropertyCallback, int type) {
        this.type = type;
        this.callback = knobScreenPropertyCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        KnobScreenPropertyCallback knobScreenPropertyCallback = this.callback;
        switch (type) {
            case 0:
                knobScreenPropertyCallback.getClass();
                t0_2.k(R.string.params_set_failed);
                KnobScreenSettingsActivity.showContent(knobScreenPropertyCallback.activity);
                return;
            case 1:
                knobScreenPropertyCallback.getClass();
                t0_2.k(R.string.params_set_failed);
                KnobScreenSettingsActivity.showContent(knobScreenPropertyCallback.activity);
                return;
            default:
                KnobScreenSettingsActivity knobScreenSettingsActivity = knobScreenPropertyCallback.activity;
                // The listener is detached while setChecked applies controlsLocked, so restoring
                // the saved state does not run checkedListener as if the user had toggled the
                // switch.
                knobScreenSettingsActivity.enableSwitch.setOnCheckedChangeListener(null);
                knobScreenSettingsActivity.enableSwitch.setChecked(knobScreenSettingsActivity.controlsLocked);
                knobScreenSettingsActivity.enableSwitch.setOnCheckedChangeListener(knobScreenSettingsActivity.checkedListener);
                // pendingValue was already clamped by clampPercent when the callback stored it.
                knobScreenSettingsActivity.timeoutSeekBar.setProgress(knobScreenSettingsActivity.pendingValue);
                knobScreenSettingsActivity.updateSeekBarState();
                // The spinner is looked up on every run, while the guarded block below attaches
                // its adapter and listener only the first time.
                knobScreenSettingsActivity.timeoutSpinner = (Spinner) knobScreenSettingsActivity.findViewById(R.id.timeout_spinner);
                if (!knobScreenSettingsActivity.settingsLoaded) {
                    knobScreenSettingsActivity.settingsLoaded = true;
                    // There are eight labels, the same count the property callback searches in
                    // TIMEOUT_OPTIONS, so savedTimeoutIndex (0 to 7) always selects a label.
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(knobScreenSettingsActivity.getString(R.string.time_minutes, Integer.valueOf(3)));
                    arrayList.add(knobScreenSettingsActivity.getString(R.string.time_minutes, Integer.valueOf(5)));
                    arrayList.add(knobScreenSettingsActivity.getString(R.string.time_minutes, Integer.valueOf(15)));
                    arrayList.add(knobScreenSettingsActivity.getString(R.string.time_minutes, Integer.valueOf(30)));
                    arrayList.add(knobScreenSettingsActivity.getString(R.string.time_hours, Integer.valueOf(1)));
                    arrayList.add(knobScreenSettingsActivity.getString(R.string.time_hours, Integer.valueOf(5)));
                    arrayList.add(knobScreenSettingsActivity.getString(R.string.time_hours, Integer.valueOf(10)));
                    arrayList.add(knobScreenSettingsActivity.getString(R.string.time_never));
                    RingtoneSpinnerAdapter ringtoneSpinnerAdapter = new RingtoneSpinnerAdapter(knobScreenSettingsActivity, R.layout.item_device_list, arrayList);
                    knobScreenSettingsActivity.toggleAdapter = ringtoneSpinnerAdapter;
                    ringtoneSpinnerAdapter.setDropDownViewResource(R.layout.item_dropdown_spinner);
                    knobScreenSettingsActivity.timeoutSpinner.setAdapter(knobScreenSettingsActivity.toggleAdapter);
                    // getDimension returns pixels as a float, truncated here; the drop-down is
                    // shifted left by that many pixels.
                    int dimension = (int) knobScreenSettingsActivity.getResources().getDimension(R.dimen.m40);
                    knobScreenSettingsActivity.timeoutSpinner.setDropDownHorizontalOffset(-dimension);
                    // isBusy is cleared before the listener and the saved selection are applied.
                    // The selected index is then mirrored into the adapter's selectedPosition so
                    // the spinner and adapter agree.
                    knobScreenSettingsActivity.isBusy = false;
                    knobScreenSettingsActivity.timeoutSpinner.setOnItemSelectedListener(new androidx.preference.c_2(knobScreenSettingsActivity, 3));
                    knobScreenSettingsActivity.timeoutSpinner.setSelection(knobScreenSettingsActivity.savedTimeoutIndex);
                    knobScreenSettingsActivity.toggleAdapter.selectedPosition = knobScreenSettingsActivity.savedTimeoutIndex;
                }
                // Content is shown on every successful run, including later runs that skip the
                // spinner setup.
                KnobScreenSettingsActivity.showContent(knobScreenSettingsActivity);
                return;
        }
    }
}
