/*
 * Shows a Bluetooth settings screen with two switches, a stop button and a back button, then asks
 * for four device properties as soon as it is created. A spinning loading view stays up until
 * showResult swaps it for the result layout, and showResult is handed to the request's
 * TaskDispatcher. Both switch listeners get an array holding themselves and an index of 0 or 1 so
 * they can tell the two switches apart. getDurationLabel turns an index into durationMinutes into
 * display text.
 */
package com.smarthome.bluetooth;

import app.ActivityHelper;

import app.callbacks.ActionSender;

import app.bluetooth.ui.BluetoothCheckedListener;
import app.bluetooth.ui.BluetoothClickListener;

import app.dispatch2.TaskDispatcher;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.bumptech.glide.e;
import com.smarthome.spec.bean.GetPropertiesRequest;

import java.util.ArrayList;

public class BluetoothSettingsActivity extends AppCompatActivity {

    public RelativeLayout loadingLayout;
    public LinearLayout resultLayout;
    public ImageView loadingIcon;
    public SwitchCompat mainSwitch;
    public SwitchCompat secondarySwitch;
    public TextView statusText;
    public TextView timeText;
    public View stopButton;
    public ObjectAnimator rotationAnimator; // Loading 旋转动画

    /**
     * Entry i of durationOptionIds is the popup option of durationMinutes[i] (0 keeps the device's
     * Bluetooth on always, -1 is off, as the knob screen's 0 never times out). getDurationLabel
     * reads only durationMinutes, where -1 and 0 get their own labels.
     */
    public static final int[] durationMinutes = {0, 5, 10, 30, -1};
    public static final int[] durationOptionIds = {
            R.id.option_always,
            R.id.option_5min,
            R.id.option_10min,
            R.id.option_30min,
            R.id.option_off
    };
    /**
     * Index into durationMinutes and durationOptionIds; the starting 0 points at the first entry,
     * which is 0 minutes.
     */
    public int selectedIndex = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_settings);
        
        // Status bar handling is called directly here because this class extends AppCompatActivity
        // rather than BaseActivity.
        ActivityHelper.setTranslucentStatusBar(this);

        mainSwitch = findViewById(R.id.mainSwitch);
        secondarySwitch = findViewById(R.id.secondarySwitch);
        statusText = findViewById(R.id.status_text);
        timeText = findViewById(R.id.time);
        stopButton = findViewById(R.id.stopButton);
        // 初始化Loading和Result部分
        loadingLayout = findViewById(R.id.loading_layout);
        resultLayout = findViewById(R.id.result_layout);
        loadingIcon = findViewById(R.id.loadingIcon);

        // Listener type 0 handles back and type 1 handles stop; the same class does both, told
        // apart by the number.
        findViewById(R.id.backButton).setOnClickListener(new BluetoothClickListener(this, 0));

        // 数组持有监听器自身的引用，供监听器内部使用
        CompoundButton.OnCheckedChangeListener[] mainListeners = new CompoundButton.OnCheckedChangeListener[1];
        BluetoothCheckedListener mainListener = new BluetoothCheckedListener(this, mainListeners, 0);
        mainListeners[0] = mainListener;
        mainSwitch.setOnCheckedChangeListener(mainListener);
        CompoundButton.OnCheckedChangeListener[] secondaryListeners = new CompoundButton.OnCheckedChangeListener[1];
        BluetoothCheckedListener secondaryListener = new BluetoothCheckedListener(this, secondaryListeners, 1);
        secondaryListeners[0] = secondaryListener;
        secondarySwitch.setOnCheckedChangeListener(secondaryListener);

        stopButton.setOnClickListener(new BluetoothClickListener(this, 1));

        // 显示Loading
        loadingLayout.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.GONE);

        // 启动旋转动画
        rotationAnimator = ObjectAnimator.ofFloat(loadingIcon, "rotation", 0f, 360f);
        rotationAnimator.setDuration(1000);
        // One turn per second with no end; within this class showResult or onDestroy cancels it.
        rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotationAnimator.start();

        ArrayList<GetPropertiesRequest.Param> params = new ArrayList<>();
        // The four params differ only in their last number, 8 to 11, and share the same first two
        // values.
        params.add(new GetPropertiesRequest.Param(e.d, 9, 8));
        params.add(new GetPropertiesRequest.Param(e.d, 9, 9));
        params.add(new GetPropertiesRequest.Param(e.d, 9, 10));
        params.add(new GetPropertiesRequest.Param(e.d, 9, 11));
        // The dispatcher holds this activity, so its callback can reach showResult and the views.
        ActionSender.send(params, new TaskDispatcher(this, 20));

    }

    /**
     * Static, and it takes the activity as a parameter so a callback holding only the instance can
     * call it. It needs onCreate to have bound the layouts first.
     */
    public static void showResult(BluetoothSettingsActivity activity) {
        activity.loadingLayout.setVisibility(View.GONE);
        activity.resultLayout.setVisibility(View.VISIBLE);

        // 停止动画
        if (activity.rotationAnimator != null) {
            // Cancelling stops the infinite rotation; hiding the layout alone would leave it
            // running.
            activity.rotationAnimator.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so an infinite animation never outlives the activity.
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
        super.onDestroy();
    }

    /**
     * An idx outside 0 to 4 throws ArrayIndexOutOfBoundsException. For example, idx 4 reads -1 and
     * gives automaticturn, and idx 0 reads 0, which falls to the default, automatical.
     */
    public final String getDurationLabel(int idx) {
        switch (durationMinutes[idx]) {
            case 30:
                return getString(R.string.automatic30);
            case 10:
                return getString(R.string.automatic10);
            case 5:
                return getString(R.string.automatic5);
            case -1:
                return getString(R.string.automaticturn);
            default:
                return getString(R.string.automatical);
        }
    }

}
