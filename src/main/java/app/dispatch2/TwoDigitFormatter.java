/*
 * Formats NumberPicker values zero padded to at least two characters: 5 becomes "05", 12 stays
 * "12", 123 stays "123" and -5 stays "-5". Every mode, including unknown ones, formats the same
 * way, so mode only tells callers apart.
 */
package app.dispatch2;

import android.widget.NumberPicker;

import com.smarthome.alarm.CreateAlarmActivity;
import com.smarthome.alarm.CreateLightSleepAlarmActivity;
import com.smarthome.automation.EffectiveTimePeriodActivity;
import com.smarthome.sleep.SleepSettingsActivity;

public final class TwoDigitFormatter implements NumberPicker.Formatter {
    public final int mode;

    public TwoDigitFormatter(int mode) {
        this.mode = mode;
    }

    @Override
    public final String format(int value) {
        String formatted;

        switch (this.mode) {
            case 0 -> {
                // String.format uses the default locale, so in locales with another digit set the
                // digits follow that locale.
                formatted = String.format("%02d", value);
            }
            case 1 -> {
                formatted = String.format("%02d", value);
            }
            case 2 -> {
                formatted = String.format("%02d", value);
            }
            case 3 -> {
                formatted = String.format("%02d", value);
            }
            case 4 -> {
                formatted = String.format("%02d", value);
            }
            case 5 -> {
                formatted = String.format("%02d", value);
            }
            case 6 -> {
                formatted = String.format("%02d", value);
            }
            case 7 -> {
                formatted = String.format("%02d", value);
            }
            case 8 -> {
                formatted = String.format("%02d", value);
            }
            case 9 -> {
                formatted = String.format("%02d", value);
            }
            case 10 -> {
                formatted = String.format("%02d", value);
            }
            default -> {
                formatted = String.format("%02d", value);
            }
        }

        return formatted;
    }
}
