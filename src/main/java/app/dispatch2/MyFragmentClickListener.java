/*
 * Handles every clickable row of MyFragment's settings screen through one listener class, choosing
 * the behavior by the action fixed at construction. Several actions open another screen directly;
 * the rest open a PopupWindow that edits a value in place. Picker popups leave saving to
 * PickerDismissListener, which reads the pickers when the popup closes. Option popups hand their
 * taps to ModeOptionClickListener or OptionClickListener. Each popup is focusable and closes on an
 * outside touch, and it is right-aligned under its anchor row by measuring the popup before
 * showing it.
 */
package app.dispatch2;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.compat.AppUtils;
import app.dispatch.ReleaseGuard;
import feedbacktype.FeedbackSource;
import app.units.DisplayUnits;
import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.bluetooth.BluetoothSettingsActivity;
import com.smarthome.feedback.FeedbackPickTypeActivity;
import com.smarthome.feedback.model.FeedbackContext;
import com.smarthome.light.DeviceControlActivity;
import com.smarthome.main.MyFragment;
import com.smarthome.membership.MembershipActivity;
import com.smarthome.my.AboutAppActivity;
import com.smarthome.my.AccountSecurityActivity;
import com.smarthome.my.RegionSettingActivity;
import com.smarthome.fensafen.FensaFenGuideActivity;
import com.smarthome.view.TextConfigNumberPicker1;
import com.welvetra.sleepal.android.databinding.FragmentMyBinding;

/**
 * action names the row that was clicked: 0 reminder time, 6 sync switch, 7 birth date, 11 gender,
 * 1–5 and 8–10 open screens, any other value the unit popup.
 */
public final class MyFragmentClickListener implements View.OnClickListener {

    public final int action;
    public final MyFragment fragment;

    public MyFragmentClickListener(MyFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View p1) {
        MyFragment outer = fragment;
        switch (action) {
            case 0: {
                // Reminder-time popup: the hour picker covers 0 to 23 and the minute picker 0 to
                // 59, each with a TwoDigitFormatter, after AppUtils.disableNumberPickerInput is
                // applied to both.
                android.view.View _popupView = android.view.LayoutInflater.from(outer.requireContext()).inflate(2131558546, null);
                android.widget.PopupWindow _popup = new android.widget.PopupWindow(_popupView, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                TextConfigNumberPicker1 _hourPicker = (TextConfigNumberPicker1) _popupView.findViewById(2131362691);
                TextConfigNumberPicker1 _minutePicker = (TextConfigNumberPicker1) _popupView.findViewById(2131362692);
                AppUtils.disableNumberPickerInput(_hourPicker);
                AppUtils.disableNumberPickerInput(_minutePicker);
                _hourPicker.setMinValue(0);
                _hourPicker.setMaxValue(23);
                _hourPicker.setFormatter(new TwoDigitFormatter(0));
                _minutePicker.setMinValue(0);
                _minutePicker.setMaxValue(59);
                _minutePicker.setFormatter(new TwoDigitFormatter(1));
                // reminderTime must be two integers joined by a colon. For example 07:30 sets the
                // pickers to 7 and 30. Without a colon, parts[1] throws
                // ArrayIndexOutOfBoundsException, and a non-numeric part throws
                // NumberFormatException. PickerDismissListener writes the value back as %02d:%02d,
                // which this parse accepts.
                String[] parts = outer.reminderTime.split(":");
                int _h = Integer.parseInt(parts[0]);
                int _m = Integer.parseInt(parts[1]);
                _hourPicker.setValue(_h);
                _minutePicker.setValue(_m);
                // Focusable and outside-touchable, with a transparent background drawable, let a
                // tap outside close the popup, and that dismissal triggers the save.
                _popup.setFocusable(true);
                _popup.setOutsideTouchable(true);
                _popup.setBackgroundDrawable(outer.requireContext().getDrawable(android.R.color.transparent));
                // Action 1 reaches the default branch of PickerDismissListener, which saves on any
                // dismissal, so closing without changes rewrites the same time.
                _popup.setOnDismissListener(new PickerDismissListener(outer, _hourPicker, _minutePicker, 1));
                // The spec constant equals makeMeasureSpec(0, UNSPECIFIED), so the popup reports
                // its natural width before it is shown. For example, a 1000 px cacheLayout and a
                // 300 px popup give an x offset of 700, lining up the two right edges.
                _popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                int _xOff = outer.binding.cacheLayout.getWidth() - _popupView.getMeasuredWidth();
                _popup.showAsDropDown(outer.binding.cacheLayout, _xOff, 0);
                break;
            }
            case 1: {
                Intent intent = new Intent(outer.getActivity(), DeviceControlActivity.class);
                outer.startActivity(intent);
                break;
            }
            case 2: {
                // With no attached activity this case does nothing.
                Context _ctx = outer.getActivity();
                if (_ctx != null) {
                    // When ReleaseGuard reports released, t0_2.k gets a resource id and the guide
                    // screen is not opened.
                    if (ReleaseGuard.getInstance().released) {
                        t0_2.k(2131952477);
                    } else {
                        Intent _si = new Intent(_ctx, FensaFenGuideActivity.class);
                        _ctx.startActivity(_si);
                    }
                }
                break;
            }
            case 3: {
                Intent intent = new Intent(outer.getActivity(), AccountSecurityActivity.class);
                outer.startActivity(intent);
                break;
            }
            case 4: {
                Intent intent = new Intent(outer.getActivity(), BluetoothSettingsActivity.class);
                outer.startActivity(intent);
                break;
            }
            case 5: {
                Intent intent = new Intent(outer.getActivity(), RegionSettingActivity.class);
                outer.startActivity(intent);
                break;
            }
            case 6: {
                FragmentMyBinding binding = outer.binding;
                if (binding != null) {
                    // The new state is the inverse of the switch as currently shown. setSyncSwitch
                    // runs before onHealthSyncToggled, and a null binding skips both.
                    boolean _newState = !binding.sleepReminderSwitch.isChecked();
                    outer.setSyncSwitch(_newState);
                    outer.onHealthSyncToggled(_newState);
                }
                break;
            }
            case 7: {
                // Birth-date popup: year index i stands for 1900 + i, up to the current year, and
                // month index 0 to 11 stands for months 1 to 12.
                int _currentYear = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
                android.view.View _popupView = android.view.LayoutInflater.from(outer.requireContext()).inflate(2131558549, null);
                android.widget.PopupWindow _popup = new android.widget.PopupWindow(_popupView, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                TextConfigNumberPicker1 _yearPicker = (TextConfigNumberPicker1) _popupView.findViewById(2131363427);
                TextConfigNumberPicker1 _monthPicker = (TextConfigNumberPicker1) _popupView.findViewById(2131362631);
                _yearPicker.setMinValue(0);
                _yearPicker.setMaxValue(_currentYear - 1900);
                _monthPicker.setMinValue(0);
                _monthPicker.setMaxValue(11);
                // A stored birth date becomes indexes, so 1985 and 6 become 85 and 5. If either
                // part is 0 or less, the pickers open at index 90, shown as 1990, and January.
                if (outer.birthYear > 0 && outer.birthMonth > 0) {
                    _yearPicker.setValue(outer.birthYear - 1900);
                    _monthPicker.setValue(outer.birthMonth - 1);
                } else {
                    _yearPicker.setValue(90);
                    _monthPicker.setValue(0);
                }
                // One label per year from 1900 through the current year: a current year Y needs Y
                // - 1899 entries, matching the picker range 0 to Y - 1900. The two counts must
                // change together, since the displayed array must cover the whole range.
                String[] _years = new String[_currentYear - 1899];
                for (int _i = 0; _i < _currentYear - 1899; _i++) {
                    _years[_i] = outer.getString(2131952877, 1900 + _i);
                }
                _yearPicker.setDisplayedValues(_years);
                String[] _months = new String[12];
                for (int _j = 0; _j < 12; _j++) {
                    // Each month label is formatted from resource 2131952305 with the 1-based
                    // month number.
                    _months[_j] = outer.getString(2131952305, _j + 1);
                }
                _monthPicker.setDisplayedValues(_months);
                _popup.setFocusable(true);
                _popup.setOutsideTouchable(true);
                _popup.setBackgroundDrawable(outer.requireContext().getDrawable(android.R.color.transparent));
                // Action 0 selects the birth-date branch of PickerDismissListener, which stores
                // the picked values and uploads the profile on every dismissal.
                _popup.setOnDismissListener(new PickerDismissListener(outer, _yearPicker, _monthPicker, 0));
                int _specW = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int _specH = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                _popupView.measure(_specW, _specH);
                int _popupWidth = _popupView.getMeasuredWidth();
                // Right-aligned under settingsLayout by the same width subtraction as the reminder
                // popup.
                int _xOffset = outer.binding.settingsLayout.getWidth() - _popupWidth;
                int _yOffset = 0;
                _popup.showAsDropDown(outer.binding.settingsLayout, _xOffset, _yOffset);
                break;
            }
            case 8: {
                Intent _ti = new Intent(outer.getActivity(), FeedbackPickTypeActivity.class);
                // Feedback opened from settings carries FeedbackSource.SETTINGS and null for the
                // other two FeedbackContext values.
                _ti.putExtra("extra_feedback_context", new FeedbackContext(FeedbackSource.SETTINGS, null, null));
                outer.startActivity(_ti);
                break;
            }
            case 9: {
                Intent intent = new Intent(outer.getActivity(), AboutAppActivity.class);
                outer.startActivity(intent);
                break;
            }
            case 10: {
                // requireContext throws IllegalStateException when the fragment is not attached,
                // unlike the getActivity calls used by the other screen cases.
                Context _myCtx = outer.requireContext();
                MembershipActivity.start(_myCtx);
                break;
            }
            case 11: {
                // Gender popup: the three option views are stored in popup order, so index i pairs
                // with _modes[i] below.
                TextView[] _options = new TextView[3];
                View _popupView = LayoutInflater.from(outer.requireContext()).inflate(2131558527, null);
                PopupWindow _popup = new PopupWindow(_popupView, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView _firstOption = (TextView) _popupView.findViewById(2131362278);
                _options[0] = _firstOption;
                TextView _secondOption = (TextView) _popupView.findViewById(2131362279);
                _options[1] = _secondOption;
                TextView _thirdOption = (TextView) _popupView.findViewById(2131362280);
                _options[2] = _thirdOption;
                // mode value shown by each option, in popup order
                int[] _modes = {2, 1, 3};
                // Exactly one option is highlighted, or none if gender is not 1, 2 or 3.
                for (int _i = 0; _i < 3; _i++) {
                    if (outer.gender == _modes[_i]) {
                        _options[_i].setBackgroundResource(2131230910);
                    } else {
                        _options[_i].setBackgroundColor(outer.requireContext().getColor(android.R.color.transparent));
                    }
                }
                _popup.setFocusable(true);
                _popup.setOutsideTouchable(true);
                _popup.setBackgroundDrawable(outer.requireContext().getDrawable(android.R.color.transparent));
                // One listener serves all three options. It is given the first two views, the
                // whole array, the popup and action 0, so it can restyle the options and close the
                // popup.
                ModeOptionClickListener _listener = new ModeOptionClickListener(outer, _firstOption, _secondOption, _options, _popup, 0);
                _firstOption.setOnClickListener(_listener);
                _secondOption.setOnClickListener(_listener);
                _thirdOption.setOnClickListener(_listener);
                int _specW = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int _specH = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                _popupView.measure(_specW, _specH);
                // Anchored to helpLayout with its right edge aligned, as in the other popups.
                int _xOffset = outer.binding.helpLayout.getWidth() - _popupView.getMeasuredWidth();
                _popup.showAsDropDown(outer.binding.helpLayout, _xOffset, 0);
                break;
            }
            default: {
                // Unit popup: only the option for the current unit, as reported by
                // DisplayUnits.isImperial, gets highlight 2131230910; the other keeps its inflated
                // background.
                android.view.View _popupView = android.view.LayoutInflater.from(outer.requireContext()).inflate(2131558548, null);
                android.widget.PopupWindow _popup = new android.widget.PopupWindow(_popupView, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                android.widget.TextView _optMetric = (android.widget.TextView) _popupView.findViewById(2131363376);
                android.widget.TextView _optImperial = (android.widget.TextView) _popupView.findViewById(2131363375);
                if (DisplayUnits.isImperial()) {
                    _optImperial.setBackgroundResource(2131230910);
                } else {
                    _optMetric.setBackgroundResource(2131230910);
                }
                _popup.setFocusable(true);
                _popup.setOutsideTouchable(true);
                _popup.setBackgroundDrawable(outer.requireContext().getDrawable(android.R.color.transparent));
                // A single OptionClickListener, holding both options and the popup, handles taps
                // on either one.
                app.test.oqc.OptionClickListener _unitListener = new app.test.oqc.OptionClickListener(outer, _optImperial, _optMetric, _popup);
                _optMetric.setOnClickListener(_unitListener);
                _optImperial.setOnClickListener(_unitListener);
                int _specW = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int _specH = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                _popupView.measure(_specW, _specH);
                int _popupWidth = _popupView.getMeasuredWidth();
                // Anchored to footerExtraLayout; the offset is the anchor width minus the measured
                // popup width.
                int _xOffset = outer.binding.footerExtraLayout.getWidth() - _popupWidth;
                int _yOffset = 0;
                _popup.showAsDropDown(outer.binding.footerExtraLayout, _xOffset, _yOffset);
                break;
            }
        }
    }
}
