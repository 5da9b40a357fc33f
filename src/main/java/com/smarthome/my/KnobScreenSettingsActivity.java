/*
 * Builds a settings page for a knob screen. onCreate binds an enable switch, a timeout seek bar
 * and a container of dependent views, attaches listeners, shows a spinning loading layout, and
 * reads properties 13, 12 and 14 of service 9, with the reply going to KnobScreenPropertyCallback.
 * sendUint8Property writes one uint8 value to property 12 of service 9 through ActionSender.
 * showContent replaces the loading layout with the scroll content, and updateSeekBarState reflects
 * controlsLocked in the seek bar and the dependent views. onDestroy stops the spinner and removes
 * any pending hideRunnable from the shared main-thread handler.
 */
package com.smarthome.my;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.preference.d0_2;

import adapters.RingtoneSpinnerAdapter;
import app.ActivityHelper;
import app.callback.KeyEventHelper;
import app.callbacks.ActionSender;
import app.tasks.KnobScreenLevelRunnable;
import app.tasks.KnobScreenPropertyCallback;

import com.bumptech.glide.e;
import com.google.android.material.chip.a_2;
import com.google.android.material.datepicker.d_2;
import com.smarthome.spec.bean.GetPropertiesRequest;
import com.smarthome.spec.bean.SetPropertiesRequest;

import java.util.ArrayList;

/**
 * Knob screen settings page.
 */
public class KnobScreenSettingsActivity extends AppCompatActivity {

    /**
     * Loading layout; it is visible while the property read is pending and hidden by showContent.
     */
    public RelativeLayout rootLayout;
    public ScrollView contentScroll;
    public ImageView spinnerIcon;
    public ObjectAnimator rotateAnimator;

    public SwitchCompat enableSwitch;
    public Spinner timeoutSpinner;
    public SeekBar timeoutSeekBar;
    public RingtoneSpinnerAdapter toggleAdapter;
    public a_2 checkedListener;

    public View dependentContainer;

    // When set, the seek bar is disabled and the dependent views are dimmed.
    public boolean controlsLocked;
    public boolean savedEnabledState;
    public int savedTimeoutIndex;
    // Set once the timeout spinner's adapter and listener are built.
    public boolean settingsLoaded;

    public boolean isDirty;
    public boolean isBusy;
    public int pendingValue;
    /**
     * Runs on the main looper; onDestroy removes hideRunnable from it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public KnobScreenLevelRunnable hideRunnable;

    // Screen timeout options.
    public static final int[] TIMEOUT_OPTIONS = {3, 5, 15, 30, 60, 300, 600, 0};

    /**
     * Limits a value to 1..100; for example, 0 becomes 1, 150 becomes 100 and 42 stays 42.
     */
    public static int clampPercent(int value) {
        return Math.max(1, Math.min(100, value));
    }

    // Writes the given value to property (9, 12).
    public static void sendUint8Property(KnobScreenSettingsActivity activity, short value, Runnable onTimeout, Runnable onSuccess) {
        ArrayList params = new ArrayList();
        params.add(new SetPropertiesRequest.Uint8Param(e.d, 9, 12, value));
        // The helper receives onSuccess ahead of onTimeout, the reverse of this method's parameter
        // order, together with code 19.
        ActionSender.setProperties(params, new KeyEventHelper(activity, 19, onSuccess, onTimeout));
    }

    /**
     * Static so that callbacks holding the activity can call it; it stops the spinner once the
     * content is shown.
     */
    public static void showContent(KnobScreenSettingsActivity activity) {
        activity.rootLayout.setVisibility(View.GONE);
        activity.contentScroll.setVisibility(View.VISIBLE);
        if (activity.rotateAnimator != null) {
            activity.rotateAnimator.cancel();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knob_screen_settings);
        ActivityHelper.initWindow(this);

        rootLayout = findViewById(R.id.fl_content);
        contentScroll = findViewById(R.id.content_scroll);
        spinnerIcon = findViewById(R.id.iv_loading);
        findViewById(R.id.btn_back_now).setOnClickListener(new d_2(this, 12));

        enableSwitch = findViewById(R.id.enable_sw);
        timeoutSeekBar = findViewById(R.id.screen_timeout_seekbar);
        dependentContainer = findViewById(R.id.dependent_container);

        checkedListener = new a_2(this, 5);
        enableSwitch.setOnCheckedChangeListener(checkedListener);
        timeoutSeekBar.setOnSeekBarChangeListener(new d0_2(this, 6));

        // Show the loading state.
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        rootLayout.setVisibility(View.VISIBLE);
        contentScroll.setVisibility(View.GONE);
        rotateAnimator = ObjectAnimator.ofFloat(spinnerIcon, "rotation", 0f, 360f);
        rotateAnimator.setDuration(1000L);
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.start();

        // Read properties 13, 12 and 14 of service 9.
        ArrayList readParams = new ArrayList();
        readParams.add(new GetPropertiesRequest.Param(e.d, 9, (short) 13));
        readParams.add(new GetPropertiesRequest.Param(e.d, 9, (short) 12));
        readParams.add(new GetPropertiesRequest.Param(e.d, 9, (short) 14));
        // The spinner keeps turning until showContent is called.
        ActionSender.getProperties(readParams, new KnobScreenPropertyCallback(this, 0));
    }

    // Disables the seek bar and dims the dependent views while the controls are locked.
    public final void updateSeekBarState() {
        boolean dependentsActive = !controlsLocked;
        // Locked controls get 0.5 alpha and unlocked controls get 1. The alpha is set on each
        // direct child, not on the container itself, so nested views inherit it through their
        // parent.
        float alpha = dependentsActive ? 1f : 0.5f;
        timeoutSeekBar.setEnabled(dependentsActive);
        // The cast requires the dependent container in the layout to be a ViewGroup.
        ViewGroup container = (ViewGroup) dependentContainer;
        for (int i = 0; i < container.getChildCount(); i++) {
            container.getChildAt(i).setAlpha(alpha);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancelling the endless animator and removing the pending runnable keeps neither one
        // running after destroy.
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        if (hideRunnable != null) {
            handler.removeCallbacks(hideRunnable);
        }
    }

}
