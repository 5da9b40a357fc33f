/*
 * Handles clicks on the personalized-analysis setup screen, with one behaviour per action code.
 * Code 0 opens a year-and-month picker popup under the birthday row. Code 1 opens a three-choice
 * gender popup under the gender row. Any other code saves the entered values to SharedPreferences
 * and replaces the screen with the next setup fragment. The popups pass their pickers or option
 * views, plus the fragment, to listener helpers.
 */
package app.provisioning.ui;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import adapters.TimePickerDismissListener;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.dispatch2.OptionClickListener;

import com.smarthome.provisioning.LightSleepAlarmGuideFragment;
import com.smarthome.provisioning.NotificationPermissionGuideFragment;
import com.smarthome.provisioning.PersonalizedAnalysisFragment;
import com.smarthome.view.TextConfigNumberPicker1;

import java.util.Calendar;

public final class PersonalizedAnalysisClickListener implements View.OnClickListener {
    public final int action;
    public final PersonalizedAnalysisFragment fragment;

    public PersonalizedAnalysisClickListener(PersonalizedAnalysisFragment personalizedAnalysisFragment, int i) {
        this.action = i;
        this.fragment = personalizedAnalysisFragment;
    }

    @Override
    public final void onClick(View view) {
        PersonalizedAnalysisFragment fragment = this.fragment;
        switch (this.action) {
            case 0: {
                int currentYear = Calendar.getInstance().get(1);
                View popupView = LayoutInflater.from(fragment.requireContext()).inflate(2131558549, null);
                PopupWindow popupWindow = new PopupWindow(popupView, -2, -2);
                TextConfigNumberPicker1 yearPicker = (TextConfigNumberPicker1) popupView.findViewById(2131363427);
                TextConfigNumberPicker1 monthPicker = (TextConfigNumberPicker1) popupView.findViewById(2131362631);
                yearPicker.setMinValue(0);
                // Picker indices run from 0 to currentYear - 1900, with index i standing for year
                // 1900 + i; the start value 90 shows 1990.
                yearPicker.setMaxValue(currentYear - 1900);
                yearPicker.setValue(90);
                monthPicker.setMinValue(0);
                // Month indices 0 to 11 are shown as 1 to 12.
                monthPicker.setMaxValue(11);
                monthPicker.setValue(0);
                // There is one label per index, as setDisplayedValues needs at least max - min + 1
                // entries. For a current year of 2025 the top index is 125 and the array holds 126
                // labels, 1900 to 2025.
                String[] years = new String[currentYear - 1899];
                for (int i = 0; i < years.length; i++) {
                    years[i] = fragment.getString(2131952877, Integer.valueOf(i + 1900));
                }
                yearPicker.setDisplayedValues(years);
                String[] months = new String[12];
                for (int m = 0; m < 12; m++) {
                    months[m] = fragment.getString(2131952305, Integer.valueOf(m + 1));
                }
                monthPicker.setDisplayedValues(months);
                // Being focusable and outside-touchable lets a tap outside close the popup, which
                // fires the TimePickerDismissListener holding both pickers.
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setBackgroundDrawable(fragment.requireContext().getDrawable(android.R.color.transparent));
                popupWindow.setOnDismissListener(new TimePickerDismissListener(fragment, yearPicker, monthPicker, 3));
                // makeMeasureSpec(0, 0) is an UNSPECIFIED spec, so the popup measures to its
                // natural size before the offset is worked out.
                popupView.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
                // Right-aligns the popup with the birthday row: a 500 px row and a 200 px popup
                // give an offset of 300.
                int offset = fragment.birthdayRow.getWidth() - popupView.getMeasuredWidth();
                popupWindow.showAsDropDown(fragment.birthdayRow, offset, 0);
                return;
            }
            case 1: {
                TextView[] genderViews = new TextView[3];
                View popupView = LayoutInflater.from(fragment.requireContext()).inflate(2131558527, null);
                PopupWindow popupWindow = new PopupWindow(popupView, -2, -2);
                genderViews[0] = (TextView) popupView.findViewById(2131362278);
                genderViews[1] = (TextView) popupView.findViewById(2131362279);
                genderViews[2] = (TextView) popupView.findViewById(2131362280);
                // Maps the three views, in order, to codes 2, 1 and 3. The view whose code equals
                // fragment.gender is highlighted and the others are made transparent.
                int[] genderValues = {2, 1, 3};
                for (int g = 0; g < 3; g++) {
                    if (fragment.gender == genderValues[g]) {
                        genderViews[g].setBackgroundColor(fragment.requireContext().getColor(2131099692));
                    } else {
                        genderViews[g].setBackgroundColor(fragment.requireContext().getColor(android.R.color.transparent));
                    }
                }
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setBackgroundDrawable(fragment.requireContext().getDrawable(android.R.color.transparent));
                // One OptionClickListener serves all three views; it gets the first two views, the
                // whole array and the popup.
                View.OnClickListener genderListener = new OptionClickListener(fragment, genderViews[0], genderViews[1], genderViews, popupWindow, 1);
                genderViews[0].setOnClickListener(genderListener);
                genderViews[1].setOnClickListener(genderListener);
                genderViews[2].setOnClickListener(genderListener);
                popupView.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
                int offset = fragment.genderRow.getWidth() - popupView.getMeasuredWidth();
                popupWindow.showAsDropDown(fragment.genderRow, offset, 0);
                return;
            }
            default:
                // Saving happens if either field is non-null. birth_year takes fragment.nickname
                // and gender_code takes fragment.gender. A null string passed to putString removes
                // the key, and apply writes in the background.
                if (fragment.nickname != null || fragment.genderValue != null) {
                    fragment.requireActivity().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().putString("birth_year", fragment.nickname).putInt("gender_code", fragment.gender).apply();
                }
                // From API 33 notifications need a runtime permission, so that guide comes first;
                // older versions go straight to the light-sleep alarm guide.
                if (Build.VERSION.SDK_INT >= 33) {
                    NotificationPermissionGuideFragment notificationPermissionGuideFragment = new NotificationPermissionGuideFragment();
                    FragmentManager supportFragmentManager = fragment.requireActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    // replace swaps out whatever fragment sits in that container, so the current
                    // screen is removed.
                    transaction.replace(16908290, notificationPermissionGuideFragment, null);
                    transaction.commit();
                    return;
                }
                LightSleepAlarmGuideFragment lightSleepAlarmGuideFragment = new LightSleepAlarmGuideFragment();
                FragmentManager supportFragmentManager2 = fragment.requireActivity().getSupportFragmentManager();
                FragmentTransaction transaction2 = supportFragmentManager2.beginTransaction();
                transaction2.replace(16908290, lightSleepAlarmGuideFragment, null);
                transaction2.commit();
                return;
        }
    }
}
