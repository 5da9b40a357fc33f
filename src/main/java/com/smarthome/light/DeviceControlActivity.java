/*
 * Drives a light-control screen. onCreate wires views and click handlers, starts a loading
 * spinner, sends a property read and an automation-list request, and creates three main-thread
 * Handlers, each paired with a StatusRefresher task. The tasks are posted in onResume and removed
 * in onPause and onDestroy; a boolean per task records whether it is queued, so it is not posted
 * twice. Light state arrives through EventBus: onLightEvent applies every update,
 * onLightPollingEvent applies only changed ones, and both redraw the toggle, the two texts and the
 * bulb from the same fields. refreshStageTexts maps automation entries onto the four stage labels.
 */
package com.smarthome.light;

import app.ActivityHelper;
import app.automation.listener.Automation;
import app.callbacks.ActionSender;
import app.dispatch.ActionCallback;
import app.dispatch.ClickHandler;
import app.dispatch.PropertyCallback;
import app.dispatch.StatusRefresher;
import app.sleep.TextHelper;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.w0_2;

import com.bumptech.glide.e;
import com.gcssloop.widget.RCLinearLayout;
import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.event.LightEvent;
import com.smarthome.event.LightPollingEvent;
import com.smarthome.spec.bean.ActionRequest;
import com.smarthome.spec.bean.GetPropertiesRequest;
import com.welvetra.sleepal.android.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 灯设备控制页。
 */
public class DeviceControlActivity extends AppCompatActivity {

    public static final int logLevel = 0;

    public RelativeLayout loadingLayout;
    public ScrollView contentScroll;
    public ImageView loadingSpinner;
    public ObjectAnimator spinnerAnimator;

    // ── 主控制区 ──
    public ImageView bulbImage;
    public ImageView powerImage;
    public RCLinearLayout controlPanel;
    /**
     * Read only by updatePowerIcon. true shows the up arrow and the panel; false shows the down
     * arrow and hides the panel.
     */
    public boolean isPanelOpen = false;

    // ── 调光区 ──
    public TextView brightnessText;
    public TextView temperatureText;
    public ImageView toggleImage;

    // ── 自动化区 ──
    public TextView stageOneText, stageTwoText, stageThreeText, stageFourText;
    public TextView modeText, scheduleText, timerText;
    public TextView statusText;

    // ── 状态 ──
    public boolean isPowerOn = true;
    /**
     * -1 means no value yet, and updateBrightnessText then shows "--".
     */
    public int brightness = -1;
    /**
     * Being a short, it holds values up to 32767; -1 makes updateTemperatureText show "--".
     */
    public short colorTemperature = -1;
    /**
     * Holds the colour as 0xRRGGBB in the low 24 bits. updateBulbColor unpacks it, and the
     * channels are used only when isRgbMode is true.
     */
    public int selectedColor = -1;
    public boolean isRgbMode = true;
    /**
     * Set by showToastOnce and never cleared in this class, so the notice appears at most once per
     * activity instance.
     */
    public boolean noticeShown = false;

    // ── 轮询 ──
    public Handler pollHandler;
    public StatusRefresher pollTask;
    /**
     * True from the post in onResume until onPause or onDestroy removes pollTask. The guards keep
     * a repeated resume from queuing the task twice.
     */
    public boolean pollScheduled = false;

    // ── 刷新 ──
    public Handler refreshHandler;
    public StatusRefresher refreshTask;
    /**
     * Follows the same rule as pollScheduled, for refreshTask.
     */
    public boolean refreshScheduled = false;

    // ── 延迟任务 ──
    public boolean busy = false;
    public Handler delayHandler;
    public StatusRefresher delayTask;
    /**
     * Follows the same rule, for delayTask. onPrivacyModeQueryFinished also reads it to decide
     * whether to queue delayTask again.
     */
    public boolean delayScheduled = false;
    public int pendingBrightness = -1;
    public int pendingTemperature = -1;
    public short pendingHue = -1;
    public Boolean pendingPower = null;
    public Boolean pendingMode = null;
    public int pendingColor = -1;
    /**
     * Last privacy mode read from the backend; ResponseConsumer redraws only when it changes.
     */
    public boolean privacyModeEnabled = false;

    // ════════════════════════════════════════════════════════════
    // Lifecycle
    // ════════════════════════════════════════════════════════════

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_control);
        ActivityHelper.applyDefaults(this);

        loadingLayout = findViewById(R.id.loading_layout);
        contentScroll = findViewById(R.id.content_scroll);
        loadingSpinner = findViewById(R.id.iv_loading_spinner);

        // All click targets share ClickHandler. Each gets its own second argument, from 0 to 8
        // across this method.
        findViewById(R.id.iv_device_settings).setOnClickListener(new ClickHandler(this, 0));
        findViewById(R.id.iv_back).setOnClickListener(new ClickHandler(this, 1));

        bulbImage = findViewById(R.id.iv_bulb_image);
        powerImage = findViewById(R.id.iv_power_image);
        controlPanel = findViewById(R.id.control_panel);
        // Must follow the lookups of powerImage and controlPanel, which it dereferences. With
        // isPanelOpen false the panel starts hidden; the arrow opens and closes it.
        updatePowerIcon();
        powerImage.setOnClickListener(new ClickHandler(this, 8));
        RelativeLayout brightnessRow = findViewById(R.id.rl_brightness_row);
        brightnessText = findViewById(R.id.tv_brightness_value);
        temperatureText = findViewById(R.id.tv_temperature_value);
        toggleImage = findViewById(R.id.iv_toggle_image);
        brightnessRow.setOnClickListener(new ClickHandler(this, 2));
        toggleImage.setOnClickListener(new ClickHandler(this, 3));

        stageOneText = findViewById(R.id.tv_stage_one);
        stageTwoText = findViewById(R.id.tv_stage_two);
        stageThreeText = findViewById(R.id.tv_stage_three);
        stageFourText = findViewById(R.id.tv_stage_four);
        modeText = findViewById(R.id.tv_mode);
        scheduleText = findViewById(R.id.tv_schedule);
        timerText = findViewById(R.id.tv_timer);

        // 卡片点击
        findViewById(R.id.card_stage_one).setOnClickListener(new ClickHandler(this, 4));
        findViewById(R.id.card_stage_two).setOnClickListener(new ClickHandler(this, 5));
        findViewById(R.id.card_stage_three).setOnClickListener(new ClickHandler(this, 6));
        findViewById(R.id.card_stage_four).setOnClickListener(new ClickHandler(this, 7));

        statusText = findViewById(R.id.tv_status);
        // This call has to come after statusText is looked up, because setStatusText returns early
        // while it is null. The line starts in the off state, in red.
        setStatusText(false);
        View overlay = findViewById(R.id.view_touch_overlay);
        // An INVISIBLE view is skipped during touch dispatch, so this listener has no effect until
        // the overlay is made visible.
        overlay.setVisibility(View.INVISIBLE);
        overlay.setOnClickListener(new com.google.android.material.datepicker.d_2(this, 5));

        // 初始显示 loading
        loadingLayout.setVisibility(View.VISIBLE);
        contentScroll.setVisibility(View.GONE);

        // 使用 ObjectAnimator 旋转 ImageView
        spinnerAnimator = ObjectAnimator.ofFloat(loadingSpinner, "rotation", 0f, 360f);
        // The spinner makes one full turn every 1000 ms and repeats until the animator is stopped
        // or cancelled.
        spinnerAnimator.setDuration(1000);
        spinnerAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        spinnerAnimator.start();

        // 读取灯光属性
        ArrayList<GetPropertiesRequest.Param> params = new ArrayList<>();
        params.add(new GetPropertiesRequest.Param(e.d, 2, 1));
        params.add(new GetPropertiesRequest.Param(e.d, 2, 2));
        params.add(new GetPropertiesRequest.Param(e.d, 2, 3));
        params.add(new GetPropertiesRequest.Param(e.d, 2, 4));
        params.add(new GetPropertiesRequest.Param(e.d, 2, 6));
        // The id is kept in a one-element array because PropertyCallback is built before
        // sendWithResult returns. The callback holds the array, so it can still read the id stored
        // in it afterwards.
        final int[] requestId = {0};
        requestId[0] = ActionSender.sendWithResult(params, new PropertyCallback(this, requestId, 0));

        // 拉取自动化列表
        final ArrayList<ActionRequest.In> autoParams = new ArrayList<>();
        ActionSender.sendAction(e.d, 9, 2, autoParams,
                new ActionCallback(this));

        // All three handlers post to the main looper, so every task runs on the UI thread. Nothing
        // is posted until onResume.
        pollHandler = new Handler(Looper.getMainLooper());
        pollTask = new StatusRefresher(this, 0);

        refreshHandler = new Handler(Looper.getMainLooper());
        refreshTask = new StatusRefresher(this, 1);

        delayHandler = new Handler(Looper.getMainLooper());
        delayTask = new StatusRefresher(this, 2);

        // Balanced by the unregister at the start of onDestroy. Because onPause does not
        // unregister, light events still arrive while the screen is paused.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroy() {
        // Unregistering first ends event delivery to this instance before the tasks are torn down.
        EventBus.getDefault().unregister(this);
        // A task is removed only if its flag says it is queued, and the flag is cleared first. A
        // null handler is skipped rather than dereferenced.
        if (pollScheduled) {
            pollScheduled = false;
            if (pollHandler != null) pollHandler.removeCallbacks(pollTask);
        }
        if (refreshScheduled) {
            refreshScheduled = false;
            if (refreshHandler != null) refreshHandler.removeCallbacks(refreshTask);
        }
        if (delayScheduled) {
            delayScheduled = false;
            if (delayHandler != null) delayHandler.removeCallbacks(delayTask);
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Does the same cleanup as onDestroy but keeps the EventBus registration, so all three
        // tasks stop whenever the screen leaves the foreground.
        if (pollScheduled) { pollScheduled = false; if (pollHandler != null) pollHandler.removeCallbacks(pollTask); }
        if (refreshScheduled) { refreshScheduled = false; if (refreshHandler != null) refreshHandler.removeCallbacks(refreshTask); }
        if (delayScheduled) { delayScheduled = false; if (delayHandler != null) delayHandler.removeCallbacks(delayTask); }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each task is posted without delay, and only when it is not already queued. onPause
        // cleared the flags, so every resume restarts all three tasks.
        if (!pollScheduled) { pollScheduled = true; pollHandler.post(pollTask); }
        if (!refreshScheduled) { refreshScheduled = true; refreshHandler.post(refreshTask); }
        if (!delayScheduled) { delayScheduled = true; delayHandler.post(delayTask); }

        // The three tasks are posted before this check, so they start even when e.d is null; only
        // the query below is skipped.
        if (e.d == null) return;
        ArrayList<GetPropertiesRequest.Param> params = new ArrayList<>();
        params.add(new GetPropertiesRequest.Param(e.d, 14, 1));
        ActionSender.sendWithResult(params, new w0_2(this, 23));
    }

    // ════════════════════════════════════════════════════════════
    // Status
    // ════════════════════════════════════════════════════════════

    /** 只提示一次 */
    public static void showToastOnce(DeviceControlActivity activity) {
        // The flag is set before the notice is shown, so any later call for the same activity does
        // nothing.
        if (!activity.noticeShown) {
            activity.noticeShown = true;
            t0_2.k(2131952408);
        }
    }

    /**
     * The status line shows whether privacy mode is on.
     */
    public final void updatePrivacyModeView() {
        setStatusText(privacyModeEnabled);
    }

    public final void setStatusText(boolean value) {
        // Returns early while statusText has not been looked up. true gives bulb_status_on in
        // green; false gives bulb_status_off in red.
        if (statusText == null) return;
        statusText.setText(value ? R.string.bulb_status_on : R.string.bulb_status_off);
        statusText.setTextColor(getResources().getColor(value ? R.color.color_green : R.color.color_red));
    }

    /** 延迟 1 秒再次投递延迟任务 */
    public final void onPrivacyModeQueryFinished() {
        // Queues delayTask again one second later, but only while delayScheduled is true. Once
        // onPause or onDestroy clears the flag, a late call posts nothing and the one-second cycle
        // stops.
        if (delayScheduled) {
            if (delayHandler != null) delayHandler.postDelayed(delayTask, 1000L);
        }
    }

    // ════════════════════════════════════════════════════════════
    // UI 更新
    // ════════════════════════════════════════════════════════════

    public final void updateBrightnessText() {
        // -1 shows "--". Any other value, including 0, is passed to TextHelper with the "%"
        // suffix.
        brightnessText.setText(brightness == -1 ? "--" : TextHelper.appendIntString(new StringBuilder(), brightness, "%"));
    }

    public final void updateTemperatureText() {
        // Uses the same -1 rule as brightness, with "k" as the suffix.
        temperatureText.setText(colorTemperature == -1 ? "--" : TextHelper.appendIntString(new StringBuilder(), colorTemperature, "k"));
    }

    public final void updatePowerIcon() {
        if (isPanelOpen) {
            powerImage.setImageResource(R.drawable.ic_arrow_up);
            controlPanel.setVisibility(View.VISIBLE);
        } else {
            powerImage.setImageResource(R.drawable.ic_arrow_down);
            controlPanel.setVisibility(View.GONE);
        }
    }

    public final void updateBulbColor() {
        // Unpacks the low three bytes, so 0xFF8040 gives 255, 128 and 64. The sentinel -1 has
        // every bit set and unpacks to 255, 255, 255.
        int[] rgb = new int[]{
                (selectedColor >> 16) & 0xFF,
                (selectedColor >> 8) & 0xFF,
                selectedColor & 0xFF
        };

        // 38 × 102 dp is converted to pixels for the current display, and the int cast truncates
        // the result. At a density of 2.0 this gives 76 × 204.
        int width = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 38,
                getResources().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 102,
                getResources().getDisplayMetrics());
        // When isRgbMode is false, all three channel arguments are 0 whatever selectedColor holds.
        // brightness and colorTemperature are passed even when they are -1.
        Bitmap bitmap = com.bumptech.glide.c_2.j(
                brightness, colorTemperature,
                isRgbMode ? rgb[0] : 0, isRgbMode ? rgb[1] : 0, isRgbMode ? rgb[2] : 0,
                width, height);
        // The second argument is 3 dp converted to pixels and left as a float.
        bitmap = com.bumptech.glide.c_2.d(bitmap,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                        getResources().getDisplayMetrics()));
        bulbImage.setImageBitmap(bitmap);
        // FIT_XY stretches the bitmap to the view's bounds without keeping its aspect ratio.
        bulbImage.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    public final void refreshUi() {
        // The toggle and both texts are refreshed whether the light is on or off. Only the bulb
        // differs: when off it gets a fixed drawable and the bitmap work is skipped.
        toggleImage.setImageResource(isPowerOn ? R.drawable.ic_toggle_on : R.drawable.ic_toggle_off);
        updateBrightnessText();
        updateTemperatureText();
        if (isPowerOn) {
            updateBulbColor();
        } else {
            bulbImage.setImageResource(R.drawable.bg_bulb_image_off);
        }
    }

    // ════════════════════════════════════════════════════════════
    // 事件处理
    // ════════════════════════════════════════════════════════════

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the four automation request codes with RESULT_OK are handled. A null Intent, or an
        // automation_changed extra that is missing (defaults to false) or false, skips the reload.
        if ((requestCode == 2001 || requestCode == 2002
                || requestCode == 2003 || requestCode == 2004)
                && resultCode == RESULT_OK) {
            if (data != null && data.getBooleanExtra("automation_changed", false)) {
                final ArrayList<ActionRequest.In> autoParams = new ArrayList<>();
                // Sends the same empty-argument request as onCreate with a new ActionCallback, so
                // the automation list is fetched again.
                ActionSender.sendAction(e.d, 9, 2, autoParams,
                        new ActionCallback(this));
            }
        }
    }

    // ════════════════════════════════════════════════════════════
    // EventBus 事件接收
    // ════════════════════════════════════════════════════════════

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLightEvent(LightEvent event) {
        // Applied every time, unlike onLightPollingEvent. The steps match refreshUi, except that
        // each field is written just before its own view is updated.
        isPowerOn = event.isLightOn;
        toggleImage.setImageResource(isPowerOn ? R.drawable.ic_toggle_on : R.drawable.ic_toggle_off);
        brightness = event.brightness;
        updateBrightnessText();
        colorTemperature = event.colorTemperature;
        updateTemperatureText();

        // selectedColor and isRgbMode must be set before updateBulbColor runs, because it reads
        // both.
        selectedColor = event.selectedColor;
        isRgbMode = event.isRGBMode;
        // 更新灯泡
        if (isPowerOn) {
            updateBulbColor();
        } else {
            bulbImage.setImageResource(R.drawable.bg_bulb_image_off);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLightPollingEvent(LightPollingEvent event) {
        // Polling results that report no change are dropped, so an unchanged light does not
        // rebuild the bulb bitmap on every poll.
        if (event.hasChanged) {
            isPowerOn = event.isLightOn;
            brightness = event.brightness;
            colorTemperature = event.colorTemperature;
            selectedColor = event.selectedColor;
            isRgbMode = event.isRGBMode;
            // refreshUi runs only after all five fields are copied, since it reads every one of
            // them.
            refreshUi();
        }
    }

    /**
     * Ids map to labels out of order: 1 to stageTwoText, 2 to stageThreeText, 3 to stageFourText
     * and 4 to stageOneText. Other ids are skipped. A label with no matching entry keeps its
     * current text, and when two entries share an id the later one wins.
     */
    public static void refreshStageTexts(DeviceControlActivity activity, ArrayList<Automation> triggers) {
        for (Automation t : triggers) {
            TextView text;
            switch (t.id) {
                case 1: text = activity.stageTwoText; break;
                case 2: text = activity.stageThreeText; break;
                case 3: text = activity.stageFourText; break;
                case 4: text = activity.stageOneText; break;
                default: continue;
            }
            // Labels that are still null are skipped rather than dereferenced.
            if (text == null) continue;
            // Enabled shows prompt_item_setting in green; disabled shows tips_not_set in red.
            if (t.enabled) {
                text.setText(activity.getString(R.string.prompt_item_setting));
                text.setTextColor(activity.getColor(R.color.color_green));
            } else {
                text.setText(activity.getString(R.string.tips_not_set));
                text.setTextColor(activity.getColor(R.color.color_red));
            }
        }
    }

}
