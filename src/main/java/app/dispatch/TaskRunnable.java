package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.VideoView;

import androidx.constraintlayout.helper.widget.Carousel;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.c_2;
import androidx.preference.d0_2;
import androidx.viewpager.widget.ViewPager;

import com.smarthome.alarm.AlarmSettingActivity;
import com.smarthome.automation.EffectiveTimePeriodActivity;
import com.smarthome.common.video.FullscreenVideoPlayerActivity;
import com.smarthome.detail.environment.BrightnessFragment;
import com.smarthome.detail.environment.HumidityFragment;
import com.smarthome.detail.environment.NoiseFragment;
import com.smarthome.detail.environment.TemperatureFragment;
import com.smarthome.detail.signs.HeartRateFragment;
import com.smarthome.detail.signs.RespiratoryRateFragment;
import com.smarthome.light.LightControlActivity;
import com.smarthome.login.InputEmailActivity;
import com.smarthome.login.InputVerifyCodeActivity;
import com.smarthome.main.HomeFragment;
import com.smarthome.my.DeviceSettingActivity;
import com.smarthome.my.FirmwareUpdateActivity;
import com.smarthome.net.api.OTAService;
import com.smarthome.widget.LightWidgetProvider;
import com.welvetra.sleepal.android.R;
import com.welvetra.sleepal.android.databinding.FragmentBrightnessBinding;
import com.welvetra.sleepal.android.databinding.FragmentHeartRateBinding;
import com.welvetra.sleepal.android.databinding.FragmentHumidityBinding;
import com.welvetra.sleepal.android.databinding.FragmentNoiseBinding;
import com.welvetra.sleepal.android.databinding.FragmentRespiratoryRateBinding;
import com.welvetra.sleepal.android.databinding.FragmentTemperatureBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import adapters.RingtoneSpinnerAdapter;
import app.tasks.DeviceSettingHolder;
import app.tasks.FirmwareUpdateCallback;
import app.compat.AmbientPrefsHolder;
import app.compat.PrefsStore;
import app.sleep.ClickHandler;
import app.update.DownloadDialog;
import app.dispatch2.HomeFragmentCallbacks;
import app.dispatch2.HomeFragmentRunnable;
import app.dispatch2.ReportPostRunnable;
import app.dispatch2.ElapsedReportRunnable;
import app.sleep.callbacks.AmbientSoundCallback;
import app.sleep.callbacks.DeferredCall;
import app.sleep.callbacks.SoundPlayer;

import app.network.ServiceLocator;

// import drawer.DrawerHolder;
// import drawer.DrawerLayoutParams;

// Runs one of several deferred UI tasks, selected by kind.
public final class TaskRunnable implements Runnable {

    /**
     * Selects the branch in run(). Values 0 to 24 each have their own case, and any other value
     * falls to the default branch.
     */
    public final int kind;
    /**
     * The object each branch casts to its own type. If it doesn't match the kind, run() throws
     * ClassCastException.
     */
    public final Object holder;

    public TaskRunnable(Object holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void run() {
        // Holder is copied once, so every branch casts the same reference.
        final Object h = holder;
        switch (this.kind) {
            case 0:
                LightControlClickListener handler = (LightControlClickListener) h;
                LightControlActivity light = handler.activity;
                // The state is captured before the flip. The icon is chosen from the old value: if
                // it was on, it now shows light_btn_off.
                boolean powerOn = light.powerOn;
                light.powerOn = !powerOn;
                light.modeToggleIcon.setImageResource(powerOn ? R.drawable.light_btn_off : R.drawable.light_btn_on);
                // When off, the preview shows a fixed oval instead of the current colour.
                if (!light.powerOn) {
                    light.colorPreview.setImageResource(R.drawable.oval_f8f8f8);
                } else {
                    light.updateColorPreview();
                }
                light = handler.activity;
                // Set before updateEnabledState so that call sees the pending event.
                light.sendEventOnFinish = true;
                light.updateEnabledState();
                light = handler.activity;
                // Passes the new state, after the flip, to the widget.
                LightWidgetProvider.updatePowerState(light, light.powerOn);
                break;
            case 1:
                d0_2 bar = (d0_2) h;
                LightControlActivity activity2 = (LightControlActivity) bar.b;
                int value = LightControlActivity.initialValue;
                activity2.updateBrightnessText();
                LightControlActivity light2 = (LightControlActivity) bar.b;
                // The seek bar is zero-based against brightness. Brightness 1 gives progress 0,
                // and brightness 100 gives progress 99.
                light2.brightnessSeekBar.setProgress(light2.brightness - 1);
                break;
            case 2:
                InputEmailActivity email = (InputEmailActivity) h;
                // Focus must come first, because showSoftInput acts on the focused view. Flag 1
                // requests an implicit show.
                email.emailField.requestFocus();
                EditText edit = email.emailField;
                ((InputMethodManager) email.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(edit, 1);
                break;
            case 3:
                InputVerifyCodeActivity ver = (InputVerifyCodeActivity) h;
                ver.secondInput.requestFocus();
                EditText edit2 = ver.secondInput;
                ((InputMethodManager) ver.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(edit2, 1);
                break;
            case 4:
                // Kinds 4, 5 and 6 all trigger the same reload. Only the path from the holder to
                // the fragment differs.
                HomeFragmentRunnable reload = (HomeFragmentRunnable) h;
                HomeFragment.scheduleReload(reload.fragment);
                break;
            case 5:
                ReportPostRunnable post = (ReportPostRunnable) h;
                HomeFragment.scheduleReload(post.listener.fragment);
                break;
            case 6:
                ElapsedReportRunnable otaPost = (ElapsedReportRunnable) h;
                HomeFragment.scheduleReload(otaPost.listener.fragment);
                break;
            case 7:
                HomeFragmentCallbacks callbacks = (HomeFragmentCallbacks) h;
                callbacks.fragment.reloadDayData();
                break;
            case 8: // Restores the spinner selection while change callbacks are ignored.
                c_2 alarm = (c_2) h;
                AlarmSettingActivity setting = (AlarmSettingActivity) alarm.b;
                // Set before setSelection, so the spinner's selection callback sees the flag and
                // skips its change handling.
                setting.ignoreChanges = true;
                int sel = setting.selectedPosition;
                setting.snoozeSpinner.setSelection(sel);
                RingtoneSpinnerAdapter adapter = setting.spinnerAdapter;
                // The adapter copy is kept equal to the activity's position so the highlighted row
                // matches the spinner.
                adapter.selectedPosition = setting.selectedPosition;
                adapter.notifyDataSetChanged();
                break;
            case 9:
                DeviceSettingHolder dh1 = (DeviceSettingHolder) h;
                DeviceSettingActivity dset = dh1.activity;
                // The flag is written before applyIconTheme, because that call reads it back from
                // the activity. Kind 10 does the same with 1.
                dset.pendingFlag = 0;
                DeviceSettingActivity.showStatusLabel(dset, (byte) 0);
                DeviceSettingActivity dset2 = dh1.activity;
                dset2.applyIconTheme(dh1.iconView, dset2.pendingFlag);
                break;
            case 10:
                DeviceSettingHolder dh2 = (DeviceSettingHolder) h;
                DeviceSettingActivity dset3 = dh2.activity;
                dset3.pendingFlag = 1;
                DeviceSettingActivity.showStatusLabel(dset3, (byte) 1);
                DeviceSettingActivity dset4 = dh2.activity;
                dset4.applyIconTheme(dh2.iconView, dset4.pendingFlag);
                break;
            case 11: // Firmware update progress
                // Subscribes to the OTA progress endpoint when a device and session are known.
                FirmwareUpdateActivity fw = (FirmwareUpdateActivity) h;
                PrefsStore ps = AmbientPrefsHolder.ambientPrefs;
                String deviceId = ps.getDeviceId();
                long uid = ps.getUid();
                // If the device id or the session is empty, nothing is requested and
                // pollDisposable keeps its old value.
                if (!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(fw.onboardingSession)) {
                    // The network call runs on the io scheduler and both callbacks run on the main
                    // thread. The second callback receives errors.
                    fw.pollDisposable = ((OTAService) ServiceLocator.getInstance().create(OTAService.class))
                            .getUpdateProgress(uid, deviceId, fw.onboardingSession)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    new FirmwareUpdateCallback(fw, 3),
                                    new FirmwareUpdateCallback(fw, 4));
                }
                break;
            case 12:
                // DownloadDialog: sets the click listener on the message view and hides the progress bar.
                DownloadDialog dialog = (DownloadDialog) h;
                // Passes this runnable to the listener.
                dialog.messageView.setOnClickListener(new ClickHandler(this, 23));
                dialog.progressBar.setVisibility(View.GONE);
                break;
            case 13: // Effective time period: apply and finish.
                EffectiveTimePeriodActivity eff = (EffectiveTimePeriodActivity) h;
                Intent result = new Intent();
                // schedule_type is always sent. The four time extras follow only for "time_range".
                result.putExtra("schedule_type", eff.scheduleType);
                if ("time_range".equals(eff.scheduleType)) {
                    result.putExtra("start_hour", eff.startHour);
                    result.putExtra("start_minute", eff.startMinute);
                    result.putExtra("end_hour", eff.endHour);
                    result.putExtra("end_minute", eff.endMinute);
                }
                // -1 is RESULT_OK.
                eff.setResult(-1, result);
                eff.finish();
                break;
            case 14:
                // Holder is a list of weak references. Cleared entries return null and are
                // skipped, so activities already collected are not touched.
                Iterator<WeakReference<Activity>> it = ((ArrayList) h).iterator();
                while (it.hasNext()) {
                    Activity activity = it.next().get();
                    if (activity != null) {
                        com.bumptech.glide.c_2.x("ContextHolder finishActivitysDelay activity=" + activity.getClass().getSimpleName());
                        activity.finish();
                    }
                }
                break;
            // Kinds 15, 17 and 22 were DrawerLayout, ViewPager and Carousel internals merged in here; no caller passes them and they touch those libraries' private members, so they stay out.
            /*
            case 15:
                // Peeks the drawer at the given edge, closes the other one and cancels child touches.
                DrawerHolder bundle = (DrawerHolder) h;
                int expectedOffset = bundle.dragHelper.o;
                int edgeHint = bundle.gravity;
                // Gravity 3 is LEFT and 5 is RIGHT. Any other value takes the right-edge path.
                boolean checkLeft = (edgeHint == 3);

                DrawerLayout drawer = bundle.drawerLayout;
                View drawerView;
                int bound;
                if (checkLeft) {
                    drawerView = drawer.d(3);
                    int w = (drawerView != null) ? -drawerView.getWidth() : 0;
                    // Left edge: a 300 px drawer with offset 20 gives a bound of -280.
                    bound = w + expectedOffset;
                } else {
                    drawerView = drawer.d(5);
                    // Right edge: a 1080 px layout with offset 20 gives a bound of 1060.
                    bound = drawer.getWidth() - expectedOffset;
                }
                // The view only moves when it sits outside the bound on its own side.
                if (drawerView != null && ((checkLeft && drawerView.getLeft() < bound)
                                || (!checkLeft && drawerView.getLeft() > bound))
                        && drawer.g(drawerView) == 0) {
                    DrawerLayoutParams lv = (DrawerLayoutParams)
                            drawerView.getLayoutParams();
                    DrawerLayout dl2 = bundle.drawerLayout;
                    bundle.dragHelper
                            .u(drawerView, bound, drawerView.getTop());
                    lv.peeking = true;
                    dl2.invalidate();
                    // The opposite edge: 5 when the hint is 3, otherwise 3.
                    View otherChild = drawer.d(edgeHint == 3 ? 5 : 3);
                    if (otherChild != null) {
                        drawer.b(otherChild, true);
                    }
                    // This flag lets the cancel go out once. It stays set after the dispatch, so
                    // later runs skip this block.
                    if (!drawer.r) {
                        long ts = SystemClock.uptimeMillis();
                        MotionEvent cancel = MotionEvent.obtain(
                                ts, ts, 3, 0.0f, 0.0f, 0);
                        int n = drawer.getChildCount();
                        for (int i = 0; i < n; i++) {
                            drawer.getChildAt(i).dispatchTouchEvent(cancel);
                        }
                        cancel.recycle();
                        drawer.r = true;
                    }
                }
                break;
            */
            case 16:
                FullscreenVideoPlayerActivity fv = (FullscreenVideoPlayerActivity) h;
                VideoView vv = fv.videoView;
                // The position is read only while the flag is false. The timer below is reposted
                // either way.
                if (vv != null && !fv.wasPlaying) {
                    int pos = vv.getCurrentPosition();
                    fv.seekBar.setProgress(pos);
                    fv.currentTimeText.setText(
                            FullscreenVideoPlayerActivity.formatTime(pos));
                }
                // Reposts itself every 500 ms, so the UI refreshes about twice a second until the
                // handler's callbacks are removed.
                fv.handler.postDelayed(this, 500L);
                break;
            /*
            case 17:
                ViewPager pager = (ViewPager) h;
                // 0 is SCROLL_STATE_IDLE.
                pager.setScrollState(0);
                pager.m();
                break;

            */
            case 18:
                BrightnessFragment frag1 = (BrightnessFragment) h;
                // The null checks let a post that arrives when the binding or view is absent do
                // nothing. Kinds 19 to 24 use the same guard.
                if (frag1.binding != null && frag1.binding.currentValueText != null) {
                    frag1.binding.currentValueText.setVisibility(View.VISIBLE);
                }
                break;

            case 19:
                HumidityFragment frag2 = (HumidityFragment) h;
                if (frag2.binding != null && frag2.binding.currentValueText != null) {
                    frag2.binding.currentValueText.setVisibility(View.VISIBLE);
                }
                break;

            case 20:
                NoiseFragment frag3 = (NoiseFragment) h;
                if (frag3.binding != null && frag3.binding.valueText != null) {
                    frag3.binding.valueText.setVisibility(View.VISIBLE);
                }
                break;

            case 21:
                TemperatureFragment frag4 = (TemperatureFragment) h;
                if (frag4.binding != null && frag4.binding.unitText != null) {
                    frag4.binding.unitText.setVisibility(View.VISIBLE);
                }
                break;

            /*
            case 22:
                Carousel carousel = (Carousel) h;
                carousel.p.setProgress(0.0f);
                int carCount = carousel.o;
                throw null;

            */
            case 23:
                HeartRateFragment frag5 = (HeartRateFragment) h;
                if (frag5.binding != null && frag5.binding.currentValueText != null) {
                    frag5.binding.currentValueText.setVisibility(View.VISIBLE);
                }
                break;
            case 24:
                RespiratoryRateFragment frag6 = (RespiratoryRateFragment) h;
                if (frag6.binding != null && frag6.binding.valueText != null) {
                    frag6.binding.valueText.setVisibility(View.VISIBLE);
                }
                break;

            default:
                SoundPlayer sp = (SoundPlayer) h;
                // A value of 0 means no timer is running, and the branch does nothing.
                if (sp.timerEndMillis > 0) {
                    long remaining = sp.timerEndMillis - System.currentTimeMillis();
                    // Expiry stops playback and resets the timer fields to their idle values:
                    // state -1, both times 0. It does not repost, which ends the loop.
                    if (remaining <= 0) {
                        sp.stop();
                        sp.timerState = -1;
                        sp.timerEndMillis = 0;
                        sp.remainingMillis = 0;
                        AmbientSoundCallback cb = sp.listener;
                        if (cb != null) {
                            // The listener is notified on the UI thread. A null listener still
                            // lets the timer reset.
                            cb.activity.runOnUiThread(new app.tasks.TaskRunnable(cb, 13));
                        }
                    } else {
                        AmbientSoundCallback cb = sp.listener;
                        if (cb != null) {
                            // Example: with 3500 ms left, the listener gets 3500 and the next tick
                            // comes one second later with about 2500.
                            cb.activity.runOnUiThread(new DeferredCall(cb, remaining, 0));
                        }
                        sp.handler.postDelayed(this, 1000L);
                    }
                }
                break;
        }
    }
}
