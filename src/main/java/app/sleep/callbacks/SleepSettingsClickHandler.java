/*
 * Click handler for the sleep settings screen, one instance per control chosen by mode. Mode 0
 * closes the screen, and mode 1 opens a popup with hour and minute pickers seeded from
 * startMinutes. Mode 2 opens a popup of four timer options, and any other mode opens the sound
 * list for a result. The popups pass their outcome to listener objects built with the activity and
 * the popup's views: TimePickerDismissListener on dismiss and ChatClickListener on an option tap.
 * Both popups are focusable and outside-touchable, have a transparent background, and drop below
 * their row.
 */
package app.sleep.callbacks;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.smarthome.sleep.SleepAidSoundListActivity;
import com.smarthome.sleep.SleepSettingsActivity;
import com.smarthome.view.TextConfigNumberPicker1;

import adapters.TimePickerDismissListener;
import app.chat.support.ChatClickListener;
import app.compat.AppUtils;
import androidx.core.content.ContextCompat;
import app.dispatch2.TwoDigitFormatter;

public final class SleepSettingsClickHandler implements View.OnClickListener {
    public final int mode;
    public final SleepSettingsActivity activity;

    public SleepSettingsClickHandler(SleepSettingsActivity sleepSettingsActivity, int mode) {
        this.mode = mode;
        this.activity = sleepSettingsActivity;
    }

    @Override
    public final void onClick(View clicked) {
        SleepSettingsActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                activity.finish();
                return;
            }
            case 1: {
                View contentView = LayoutInflater.from(activity).inflate(2131558546, null);
                // A size of -2 by -2 lets the popup wrap its content.
                PopupWindow popupWindow = new PopupWindow(contentView, -2, -2);
                TextConfigNumberPicker1 timePickerHour = (TextConfigNumberPicker1) contentView.findViewById(2131362691);
                TextConfigNumberPicker1 timePickerMinute = (TextConfigNumberPicker1) contentView.findViewById(2131362692);
                AppUtils.disableNumberPickerInput(timePickerHour);
                AppUtils.disableNumberPickerInput(timePickerMinute);
                // Hours run 0..23 and minutes 0..59, each drawn through its own TwoDigitFormatter.
                timePickerHour.setMinValue(0);
                timePickerHour.setMaxValue(23);
                timePickerHour.setFormatter(new TwoDigitFormatter(10));
                timePickerMinute.setMinValue(0);
                timePickerMinute.setMaxValue(59);
                timePickerMinute.setFormatter(new TwoDigitFormatter(11));
                int startMinutes = activity.startMinutes;
                // startMinutes is split into hour and minute; for example, 570 gives hour 9 and
                // minute 30.
                int hour = startMinutes / 60;
                int minute = startMinutes % 60;
                timePickerHour.setValue(hour);
                timePickerMinute.setValue(minute);
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setBackgroundDrawable(activity.getDrawable(android.R.color.transparent));
                // The chosen time is read when the popup closes, through the dismiss listener that
                // holds both pickers.
                popupWindow.setOnDismissListener(new TimePickerDismissListener(activity, timePickerHour, timePickerMinute, 4));
                // Measuring with unspecified specs yields the content width before the popup is
                // shown, which the offset below needs.
                contentView.measure(0, 0);
                // Align the popup's right edge with the anchor row
                int offsetX = activity.dndRow.getWidth() - contentView.getMeasuredWidth();
                popupWindow.showAsDropDown(activity.dndRow, offsetX, 0);
                return;
            }
            case 2: {
                View contentView = LayoutInflater.from(activity).inflate(2131558540, null);
                PopupWindow popupWindow = new PopupWindow(contentView, -2, -2);
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setBackgroundDrawable(activity.getDrawable(android.R.color.transparent));
                // Ids and labels pair by index. The first three labels use one formatted string
                // with 5, 10 and 30, the fourth uses a separate string, and the index is what
                // timerIndex is compared with.
                int[] optionIds = {2131362209, 2131362205, 2131362207, 2131362212};
                String[] labels = {activity.getString(2131952302, Integer.valueOf(5)),
                        activity.getString(2131952302, Integer.valueOf(10)),
                        activity.getString(2131952302, Integer.valueOf(30)),
                        activity.getString(2131951861)};
                for (int i = 0; i < 4; i++) {
                    TextView option = (TextView) contentView.findViewById(optionIds[i]);
                    option.setText(labels[i]);
                    // Highlight the currently selected option
                    if (i == activity.timerIndex) {
                        option.setBackgroundResource(2131230910);
                        option.setTextColor(ContextCompat.getColor(activity, 2131100577));
                    }
                }
                // One listener instance, given the id array and the popup, is set on all four
                // options.
                ChatClickListener listener = new ChatClickListener(activity, optionIds, popupWindow, 1);
                for (int i = 0; i < 4; i++) {
                    contentView.findViewById(optionIds[i]).setOnClickListener(listener);
                }
                contentView.measure(0, 0);
                // The offset works as in the time popup: a 300 px row and a 200 px popup give
                // offsetX 100.
                int offsetX = activity.soundRow.getWidth() - contentView.getMeasuredWidth();
                popupWindow.showAsDropDown(activity.soundRow, offsetX, 0);
                return;
            }
            default: {
                Intent intent = new Intent(activity, SleepAidSoundListActivity.class);
                String currentCode = activity.soundCode;
                // The current code is passed only when it is set, and the list activity's reply
                // comes back under request code 1001.
                if (currentCode != null) {
                    intent.putExtra("current_code", currentCode);
                }
                activity.startActivityForResult(intent, 1001);
                return;
            }
        }
    }
}
