/*
 * Handles a tap on one option of a gender popup shared by two fragments. Mode 0 serves MyFragment
 * and any other mode serves PersonalizedAnalysisFragment, so owner must be that type or the cast
 * fails. In both modes the tapped view is mapped to a gender code, the fragment's fields and label
 * are updated, the tapped option is highlighted, the popup is dismissed and the fragment's upload
 * method is called with 2.
 */
package app.dispatch2;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.smarthome.R;
import com.smarthome.main.MyFragment;
import com.smarthome.provisioning.PersonalizedAnalysisFragment;

public final class OptionClickListener implements View.OnClickListener {
    public final int mode;
    public final Fragment owner;
    public final TextView firstOption;
    public final TextView secondOption;
    public final TextView[] options;
    public final PopupWindow popup;

    public OptionClickListener(Fragment owner, TextView firstOption, TextView secondOption, TextView[] options, PopupWindow popup, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.options = options;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                MyFragment fragment = (MyFragment) owner;
                // firstOption maps to 2, secondOption to 1, and any other view, such as a third
                // option, to 3.
                int gender = view == firstOption ? 2 : (view == secondOption ? 1 : 3);
                fragment.gender = gender;
                fragment.genderText = fragment.getGenderLabel(gender);
                fragment.binding.nicknameText.setText(fragment.genderText);
                // Only the tapped option gets the gradient_circle background; every other option
                // is made transparent.
                for (TextView option : options) {
                    if (option == view) {
                        option.setBackgroundResource(R.drawable.gradient_circle);
                    } else {
                        option.setBackgroundColor(fragment.requireContext().getColor(android.R.color.transparent));
                    }
                }
                popup.dismiss();
                // This runs after gender and genderText are set, so the upload uses the new
                // choice.
                fragment.uploadProfile(2);
                break;
            default:
                PersonalizedAnalysisFragment fragment2 = (PersonalizedAnalysisFragment) owner;
                int selectedGender = view == firstOption ? 2 : (view == secondOption ? 1 : 3);
                fragment2.gender = selectedGender;
                String genderText;
                // The codes pick the labels: 1 shows SL0042, 2 shows SL0041 and 3 shows SL0043.
                if (selectedGender == 1) {
                    genderText = fragment2.getString(R.string.SL0042);
                } else if (selectedGender == 2) {
                    genderText = fragment2.getString(R.string.SL0041);
                } else if (selectedGender == 3) {
                    genderText = fragment2.getString(R.string.SL0043);
                } else {
                    genderText = null;
                }
                fragment2.genderValue = genderText;
                fragment2.birthdayText.setText(fragment2.genderValue);
                for (TextView option : options) {
                    // The tapped option is tinted with filter_chip_text_color and the rest are
                    // made transparent.
                    option.setBackgroundColor(fragment2.requireContext().getColor(
                            option == view ? R.color.filter_chip_text_color : android.R.color.transparent));
                }
                popup.dismiss();
                fragment2.submitProfile(2);
                break;
        }
    }
}
