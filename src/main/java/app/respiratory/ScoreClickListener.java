/*
 * Click handler for the respiratory score activity; the action code fixed at construction decides
 * what a click on the view does.
 */
package app.respiratory;

import android.view.View;

import com.smarthome.detail.respiratory.RespiratoryScoreDetailActivity;
import com.smarthome.detail.respiratory.RespiratoryScoreIntroDialog;

public final class ScoreClickListener implements View.OnClickListener {
    public final int action;
    public final RespiratoryScoreDetailActivity activity;

    public ScoreClickListener(RespiratoryScoreDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RespiratoryScoreDetailActivity activity = this.activity;
        // 0 closes the screen, any other value opens the intro dialog
        switch (action) {
            case 0:
                activity.finish();
                return;
            default:
                // A new dialog is created on each such click and shown through the activity's
                // support fragment manager.
                new RespiratoryScoreIntroDialog().showDialog(activity.getSupportFragmentManager());
                return;
        }
    }
}
