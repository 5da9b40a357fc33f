/*
 * Click handler for the region setting screen: type 0 delegates to onBackPressed, and any other
 * type opens RegionSelectionActivity. The activity itself serves as the Context that starts the
 * Intent.
 */
package app.tasks;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.smarthome.my.RegionSelectionActivity;
import com.smarthome.my.RegionSettingActivity;

public final class RegionSettingClickListener implements View.OnClickListener {
    public final int type;
    public final RegionSettingActivity activity;

    public RegionSettingClickListener(RegionSettingActivity regionSettingActivity, int type) {
        this.type = type;
        this.activity = regionSettingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.activity.onBackPressed();
                return;
            default:
                Context context = this.activity;
                context.startActivity(new Intent(context, (Class<?>) RegionSelectionActivity.class));
                return;
        }
    }
}
