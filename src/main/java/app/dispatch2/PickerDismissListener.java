/*
 * Saves the values of a two-picker popup from MyFragment when it closes, on every dismissal
 * whether or not the pickers changed. Action 0 turns year and month indexes into a birth date,
 * shows it and uploads the profile. Any other action stores a reminder time as HH:MM.
 */
package app.dispatch2;

import android.content.Context;
import android.widget.PopupWindow;

import com.smarthome.main.MyFragment;
import com.smarthome.view.TextConfigNumberPicker1;

public final class PickerDismissListener implements PopupWindow.OnDismissListener {

    public final int action;
    public final MyFragment fragment;
    public final TextConfigNumberPicker1 firstPicker;
    public final TextConfigNumberPicker1 secondPicker;

    public PickerDismissListener(MyFragment fragment, TextConfigNumberPicker1 firstPicker, TextConfigNumberPicker1 secondPicker, int action) {
        this.action = action;
        this.fragment = fragment;
        this.firstPicker = firstPicker;
        this.secondPicker = secondPicker;
    }

    @Override
    public final void onDismiss() {
        MyFragment outer = fragment;
        switch (action) {
            case 0: {
                // The indexes are offsets: year index 85 and month index 5 give 1985 and 6, the
                // reverse of how MyFragmentClickListener filled the pickers.
                int _year = firstPicker.getValue() + 1900;
                int _month = secondPicker.getValue() + 1;
                outer.birthYear = _year;
                outer.birthMonth = _month;
                String birthdayStr = outer.getString(2131952878, outer.birthYear, outer.birthMonth);
                outer.birthdayText = birthdayStr;
                outer.binding.versionText.setText(birthdayStr);
                outer.uploadProfile(1);
                break;
            }
            default: {
                int _momentH = firstPicker.getValue();
                int _momentM = secondPicker.getValue();
                // %02d pads each value to two digits, so 7 and 5 become 07:05, the form the
                // reminder popup parses back. The value is shown in cacheText and saved under
                // reminder_time in user_info.
                outer.reminderTime = String.format("%02d:%02d", _momentH, _momentM);
                outer.binding.cacheText.setText(outer.reminderTime);
                String _tk = outer.reminderTime;
                outer.getActivity().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().putString("reminder_time", _tk).apply();
                break;
            }
        }
    }
}
