/*
 * Runs one of two SleepFragment UI tasks, picked by kind. Kind 0 marks the sleep routine intro as
 * shown in preferences and shows its dialog; any other kind sets the sleep title chip's text.
 */
package app.dispatch2;

import androidx.fragment.app.Fragment;

import app.callback3.PrefStore;
import app.compat.AmbientPrefsHolder;

import com.smarthome.main.SleepFragment;
import com.smarthome.main.SleepRoutineIntroDialog;

public final class SleepFragmentRunnable implements Runnable {

    public final int kind;

    public final SleepFragment fragment;

    public SleepFragmentRunnable(SleepFragment sleepFragment, int i) {
        this.kind = i;
        this.fragment = sleepFragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Fragment fragment = this.fragment;
                // If the fragment is detached or its state is already saved, the whole task is
                // skipped, including the preference flag. When no PrefStore exists, the dialog is
                // still shown but the flag is not written.
                if (fragment.isAdded() && !fragment.isStateSaved()) {
                    PrefStore prefStore = AmbientPrefsHolder.ambientPrefs.prefs;
                    if (prefStore != null) {
                        prefStore.putBoolean("sleep_routine_intro_shown", true);
                    }
                    new SleepRoutineIntroDialog().showDialog(fragment.getChildFragmentManager());
                }
                break;
            }
            default: {
                SleepFragment sleepFragment = this.fragment;
                if (!sleepFragment.loaded) {
                    // Until the fragment has loaded, the chip shows a fixed string resource
                    // instead of a time.
                    sleepFragment.styleChip(sleepFragment.sleepTitleText, sleepFragment.getString(2131952654));
                    break;
                } else {
                    // Minutes shown as hh:mm
                    sleepFragment.styleChip(sleepFragment.sleepTitleText, String.format("%02d:%02d", Integer.valueOf(sleepFragment.topInset / 60), Integer.valueOf(sleepFragment.topInset % 60)));
                    break;
                }
            }
        }
    }
}
