/*
 * Screen for the Matter mode settings: a master switch plus one row per ModeType, each showing an
 * icon, a title and a state label. onCreate builds the rows and records each row's view by piid.
 * It then sends one ActionSender request for the switch property and every mode's piid, and
 * TaskDispatcher receives the reply. Incoming MatterStatusChangedEvent values are cached in
 * boolValuesByPiid, and the matching row is relabelled through updateItemText. The activity is
 * registered on the EventBus from onCreate until onDestroy.
 */
package com.smarthome.matter;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.callbacks.ActionSender;
import app.dispatch2.TaskDispatcher;
import app.matter.ModeType;
import app.callback3.PrefStore;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.d_2;
import com.bumptech.glide.e;
import com.google.android.material.snackbar.a_2;
import com.smarthome.base.BaseActivity;
import com.smarthome.event.MatterStatusChangedEvent;
import com.smarthome.spec.bean.GetPropertiesRequest;
import com.smarthome.view.CustomSwitchCompat;
import com.welvetra.recall.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatterManagementActivity extends BaseActivity {
    public static final int INITIAL_STATE = 0;
    /**
     * Last known boolean per piid, filled from status events. A missing key makes a row that has
     * been clicked show the unknown state.
     */
    public final HashMap<Integer, Boolean> boolValuesByPiid = new HashMap<>();
    /**
     * Row root views keyed by piid and filled by setupItem, so events and refreshes can reach a
     * row without searching the layout.
     */
    public final HashMap<Integer, View> viewsByPiid = new HashMap<>();
    public CustomSwitchCompat modeSwitch;
    public boolean ignoreSwitchChange = false;
    public TextView statusText;

    /**
     * Moves the switch without user input. It does nothing when the switch isn't bound yet or
     * already matches. Otherwise it raises ignoreSwitchChange just before setChecked, so the flag
     * is set when the change listener fires.
     */
    public static void setSwitchChecked(MatterManagementActivity matterManagementActivity, boolean z) {
        CustomSwitchCompat switchView = matterManagementActivity.modeSwitch;
        if (switchView != null && switchView.isChecked() != z) {
            matterManagementActivity.ignoreSwitchChange = true;
            matterManagementActivity.modeSwitch.setChecked(z);
        }
    }

    /**
     * Relabels every row that has a registered view. Modes whose row was never set up are skipped.
     */
    public static void refreshAllItems(MatterManagementActivity matterManagementActivity) {
        for (ModeType mode : ModeType.values()) {
            View view = matterManagementActivity.viewsByPiid.get(mode.getPiid());
            if (view != null) {
                matterManagementActivity.updateItemText(view, mode);
            }
        }
    }

    /**
     * The view id must exist in the current layout. The row is registered in viewsByPiid before
     * its first label is computed.
     */
    public final void setupItem(int viewId, ModeType mode) {
        View root = findViewById(viewId);
        viewsByPiid.put(mode.getPiid(), root);
        ImageView icon = root.findViewById(R.id.iv_icon);
        TextView title = root.findViewById(R.id.tv_title);
        icon.setImageResource(mode.getIconRes());
        title.setText(mode.getTitleRes());
        updateItemText(root, mode);
        root.setOnClickListener(new a_2(5, this, mode));
    }

    /**
     * Picks one of three labels. "Not set" appears when there is no device id, or when neither the
     * _clicked_true nor the _clicked_false flag for this piid and device is stored in
     * MatterMappingSP. "Unknown" appears when a flag exists but no value is cached. Otherwise the
     * mode's true or false text is shown for the cached value.
     */
    public final void updateItemText(@NonNull View root, ModeType mode) {
        TextView textView = root.findViewById(R.id.tv_state);
        String deviceId = e.d;
        if (deviceId != null) {
            int piid = mode.getPiid();
            boolean hasClicked = PrefStore.getInstance("MatterMappingSP").getBoolean(d_2.m(piid, deviceId, "_clicked_true"))
                    || PrefStore.getInstance("MatterMappingSP").getBoolean(d_2.m(piid, deviceId, "_clicked_false"));
            if (hasClicked) {
                Boolean bool = boolValuesByPiid.get(mode.getPiid());
                if (bool == null) {
                    textView.setText(R.string.matter_state_unknown);
                } else {
                    textView.setText(bool ? mode.getTrueTextRes() : mode.getFalseTextRes());
                }
                return;
            }
        }
        textView.setText(R.string.matter_state_not_set);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.matter_management_activity);
        EventBus.getDefault().register(this);

        findViewById(R.id.btn_back).setOnClickListener(new com.google.android.material.datepicker.d_2(this, 9));
        modeSwitch = findViewById(R.id.switch_matter_mode);
        statusText = findViewById(R.id.tv_status_state);
        String prefix = getString(R.string.matter_status_prefix);
        String state = getString(R.string.matter_status_not_set);
        String suffix = getString(R.string.matter_status_suffix);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(prefix);
        // The state text is coloured from the end of the prefix to start plus its length. With an
        // 8-character prefix and a 7-character state, the span covers 8 to 15, and the suffix
        // appended afterwards stays uncoloured.
        int start = builder.length();
        builder.append(state);
        builder.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(this, R.color.orange)),
                start, state.length() + start,
                33);
        builder.append(suffix);
        statusText.setText(builder);
        // Each row is registered here, before the property request below, so status events
        // arriving later find their views.
        setupItem(R.id.item_occupancy, ModeType.OCCUPANCY);
        setupItem(R.id.item_sleep, ModeType.SLEEP);
        setupItem(R.id.item_nighttime, ModeType.NIGHTTIME);
        setupItem(R.id.item_sleep_aid, ModeType.SLEEP_AID);
        setupItem(R.id.item_alarm, ModeType.ALARM);
        setupItem(R.id.item_snooze, ModeType.SNOOZE);
        modeSwitch.setOnCheckedChangeListener(new com.google.android.material.chip.a_2(this, 4));

        String deviceId = e.d;
        // Without a device id no request is sent, and every row keeps its "not set" label.
        if (deviceId != null) {
            int siid = 14;
            List<GetPropertiesRequest.Param> getPropertyParams = new ArrayList<>();
            int siidForSwitch = 14;
            int piidForSwitch = 1;
            // The switch property (siid 14, piid 1) goes first in the list, followed by one entry
            // per ModeType.
            getPropertyParams.add(new GetPropertiesRequest.Param(deviceId, siidForSwitch, piidForSwitch));
            for (ModeType mode : ModeType.values()) {
                int piid = mode.getPiid();
                getPropertyParams.add(new GetPropertiesRequest.Param(deviceId, siid, piid));
            }

            ActionSender.getProperties(
                    getPropertyParams,
                    new TaskDispatcher(this, 5)
            );
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatterStatusChangedEvent(MatterStatusChangedEvent event) {
        // The value is cached even when no ModeType maps to the piid. Only a mode with a
        // registered view gets relabelled.
        if (event != null) {
            boolValuesByPiid.put(event.piid, event.newValue);
            ModeType mode = ModeType.fromPiid(event.piid);
            if (mode != null) {
                View view = viewsByPiid.get(mode.getPiid());
                if (view != null) {
                    updateItemText(view, mode);
                }
            }
        }
    }
}
