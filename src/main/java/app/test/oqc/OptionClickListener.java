/*
 * Click handler shared by two screens, with kind choosing the branch. Kinds 0 and 1 set a boolean
 * device property on the Matter certification test screen to true or false for the stored item,
 * passing both text views to the activity. Any other kind treats the two views as an imperial and
 * metric choice inside a popup on MyFragment. It saves the unit, updates the footer and highlight,
 * closes the popup and broadcasts the change.
 */
package app.test.oqc;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.w_2;

import com.smarthome.event.UnitSystemChangedEvent;
import com.smarthome.main.MyFragment;
import com.smarthome.test.MatterCertTestActivity;

import app.compat.AmbientPrefsHolder;
import app.units.DisplayUnits;

import org.greenrobot.eventbus.EventBus;

public final class OptionClickListener implements View.OnClickListener {
    /**
     * The first constructor takes kind from its caller, while the second always sets 2, so its
     * instances always take the default branch.
     */
    public final int kind;
    public final Object owner;
    public final TextView firstView;
    public final TextView secondView;
    public final Object extra;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                w_2[] deviceItems = MatterCertTestActivity.deviceItems;
                ((MatterCertTestActivity) this.owner).setBoolProperty((w_2) this.extra, true, this.firstView, this.secondView);
                return;
            case 1:
                w_2[] allDeviceItems = MatterCertTestActivity.deviceItems;
                ((MatterCertTestActivity) this.owner).setBoolProperty((w_2) this.extra, false, this.firstView, this.secondView);
                return;
            default:
                MyFragment myFragment = (MyFragment) this.owner;
                // A click on firstView selects imperial; a click on any other view, secondView
                // included, selects metric.
                boolean imperial = view == this.firstView;
                AmbientPrefsHolder.ambientPrefs.prefs.putString("unit_system", imperial ? "imperial" : "metric");
                // The footer text comes from DisplayUnits.isImperial, read after the preference
                // write, not from the local flag.
                myFragment.binding.footerText.setText(DisplayUnits.isImperial() ? myFragment.requireContext().getString(2131952829) : myFragment.requireContext().getString(2131952830));
                // The highlight background goes on the chosen view, and the other view is cleared
                // to transparent.
                this.secondView.setBackgroundResource(imperial ? android.R.color.transparent : 2131230910);
                this.firstView.setBackgroundResource(imperial ? 2131230910 : android.R.color.transparent);
                ((PopupWindow) this.extra).dismiss();
                // The event is posted last, after the preference is saved and the popup dismissed.
                EventBus.getDefault().post(new UnitSystemChangedEvent());
                return;
        }
    }

    public OptionClickListener(MatterCertTestActivity matterCertTestActivity, w_2 item, TextView firstView, TextView secondView, int kind) {
        this.kind = kind;
        this.owner = matterCertTestActivity;
        this.extra = item;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    /**
     * Sets kind to 2; extra holds the popup that is dismissed after a choice.
     */
    public OptionClickListener(MyFragment myFragment, TextView firstView, TextView secondView, PopupWindow popupWindow) {
        this.kind = 2;
        this.owner = myFragment;
        this.firstView = firstView;
        this.secondView = secondView;
        this.extra = popupWindow;
    }
}
