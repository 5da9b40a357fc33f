package app.dispatch2;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.smarthome.main.MyFragment;

/**
 * One listener for the three options of the My tab's gender popup. The first option stands for
 * gender 2, the second for 1 and the third for 3, in popup order. A click stores the gender and its
 * label on the fragment, shows the label, sends it with the profile, moves the highlight to the
 * clicked option and closes the popup.
 */
public final class ModeOptionClickListener implements View.OnClickListener {
    public final MyFragment fragment;
    public final TextView firstOption;
    public final TextView secondOption;
    public final TextView[] options;
    public final PopupWindow popup;
    public final int kind;

    public ModeOptionClickListener(MyFragment fragment, TextView firstOption, TextView secondOption,
            TextView[] options, PopupWindow popup, int kind) {
        this.fragment = fragment;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.options = options;
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        fragment.gender = view == firstOption ? 2 : (view == secondOption ? 1 : 3);
        fragment.genderText = fragment.getGenderLabel(fragment.gender);
        fragment.binding.nicknameText.setText(fragment.genderText);
        fragment.uploadProfile(2);
        for (TextView option : options) {
            if (option == view) {
                option.setBackgroundResource(2131230910);
            } else {
                option.setBackgroundColor(fragment.requireContext().getColor(android.R.color.transparent));
            }
        }
        popup.dismiss();
    }
}
