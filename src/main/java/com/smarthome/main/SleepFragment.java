/*
 * Hosts the sleep screen, which has three child panels (breathing, ambient sound and story) picked
 * with tab rows and opens on the ambient sound tab. onCreateView shifts the layout by the status
 * bar height and wires every click to a SleepClickListener that carries this fragment and an
 * index. It also registers on the EventBus, sends one action request and, until a stored flag says
 * otherwise, posts the intro runnable. Alarm-changed events fill alarmInfo and redraw the alarm
 * chip. Each resume, and each time the fragment is unhidden, two device properties are requested.
 * The bus registration made in onCreateView is undone in onDestroyView.
 */
package com.smarthome.main;

import app.ActivityHelper;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.e;
import com.smarthome.sleep.SleepAmbientSoundFragment;
import com.smarthome.sleep.SleepBreathingFragment;
import com.smarthome.sleep.SleepStoryFragment;
import com.smarthome.spec.bean.GetPropertiesRequest;
import com.smarthome.spec.bean.ActionRequest;

import app.dispatch2.SleepClickListener;
import app.dispatch2.SleepFragmentRunnable;
import app.dispatch2.TaskDispatcher;
import app.dispatch2.ActionResultCallback;

import app.compat.AmbientPrefsHolder;

import adapters.Alarm;

import app.callbacks.ActionSender;

import app.callback3.PrefStore;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.update.CalendarUtils;

public class SleepFragment extends Fragment {

    public LinearLayout breathingTab;
    public LinearLayout ambientSoundTab;
    public LinearLayout storyTab;

    /**
     * Starts at -1, so the first selectTab call never matches the guard and always builds a
     * transaction.
     */
    public int selectedTab = -1;
    public View breathingButton;
    public View ambientSoundButton;
    public View storyButton;
    public View storyButtonAlt;

    public SleepBreathingFragment breathingFragment;
    public SleepAmbientSoundFragment ambientSoundFragment;
    public SleepStoryFragment storyFragment;

    public TextView sleepTitleText;

    public TextView alarmTimeText;

    public boolean loaded = false;
    public int topInset = 0;
    /**
     * Set only from alarm-changed events; null makes updateAlarmTime show the alarm_not_set string
     * instead of a time.
     */
    public Alarm alarmInfo;

    /**
     * Restyles a text view as an outlined chip, and a null view is ignored. The value from e.c(12)
     * is used as both the left and right padding, with zero top and bottom. requireContext throws
     * if the fragment is detached, so call this only while it is attached.
     */
    public final void styleChip(TextView chip, String text) {
        if (chip == null) return;
        chip.setText(text);
        chip.setBackgroundResource(R.drawable.label_rect_outline_bg);
        int padH = e.c(12);
        chip.setPadding(padH, 0, padH, 0);
        chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        chip.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_primary));
    }

    /**
     * Builds two property requests that share e.d and 10 and differ in the last value (11 and 4).
     * They go out in one getProperties call, and the reply is handed to a TaskDispatcher built
     * with this fragment and 1.
     */
    public final void refreshDeviceStatus() {
        List<GetPropertiesRequest.Param> params = new ArrayList<>();
        params.add(new GetPropertiesRequest.Param(e.d, 10, 11));
        params.add(new GetPropertiesRequest.Param(e.d, 10, 4));
        ActionSender.getProperties(params, new TaskDispatcher(this, 1));
    }

    @androidx.annotation.Nullable
    @Override
    public final View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container,
                             @androidx.annotation.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sleep, container, false);

        breathingTab = view.findViewById(R.id.mode_select_breathing);
        ambientSoundTab = view.findViewById(R.id.mode_select_ambient_sound);
        storyTab = view.findViewById(R.id.mode_select_story);

        breathingButton = view.findViewById(R.id.btn_mode_breathing);
        ambientSoundButton = view.findViewById(R.id.btn_mode_ambient_sound);
        storyButton = view.findViewById(R.id.btn_mode_story);
        storyButtonAlt = view.findViewById(R.id.btn_mode_story_alt);

        sleepTitleText = view.findViewById(R.id.sleep_title_text);

        alarmTimeText = view.findViewById(R.id.alarm_time_text);

        // 根据状态栏高度给内容区域增加顶部内边距
        int statusBarHeight = ActivityHelper.getStatusBarHeight(view.getContext());
        // A height of 0 or less leaves the layout untouched. Otherwise the root's top padding
        // grows by the height and the content's top margin shrinks by the same amount. For
        // example, a 24 px bar turns a padding of 8 into 32 and a margin of 40 into 16.
        if (statusBarHeight > 0) {
            // 给根视图增加顶部 padding
            View root = view.findViewById(R.id.root_layout);
            if (root != null) {
                root.setPadding(
                        root.getPaddingLeft(),
                        root.getPaddingTop() + statusBarHeight,
                        root.getPaddingRight(),
                        root.getPaddingBottom()
                );
            }
            // 顶部外边距相应减去状态栏高度
            View content = view.findViewById(R.id.main_content_container);
            // Only margin-capable layout params have a topMargin, so any other kind is left
            // unchanged.
            if (content != null && content.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) content.getLayoutParams();
                lp.topMargin = lp.topMargin - statusBarHeight;
                content.setLayoutParams(lp);
            }
        }

        // Tabs map to indices 0, 1 and 2, the same numbering selectTab uses.
        breathingTab.setOnClickListener(new SleepClickListener(this, 0));
        ambientSoundTab.setOnClickListener(new SleepClickListener(this, 1));
        storyTab.setOnClickListener(new SleepClickListener(this, 2));

        // Each of these two listener instances is shared by two views. breathingButton and
        // storyButton both report 3, while ambientSoundButton and storyButtonAlt both report 4.
        SleepClickListener breathingClick = new SleepClickListener(this, 3);
        SleepClickListener ambientSoundClick = new SleepClickListener(this, 4);

        breathingButton.setOnClickListener(breathingClick);
        storyButton.setOnClickListener(breathingClick);
        ambientSoundButton.setOnClickListener(ambientSoundClick);
        storyButtonAlt.setOnClickListener(ambientSoundClick);

        // The views are already bound at this point, which selectTab needs because it sets their
        // selected state.
        selectTab(1);

        // 注册事件总线以接收闹钟变更事件
        EventBus.getDefault().register(this);

        // Sends the action with an empty argument list, and ActionResultCallback receives the
        // result for this fragment.
        List<ActionRequest.In> params = new ArrayList<>();
        ActionSender.sendAction(e.d, 6, 4, params, new ActionResultCallback(this));

        // 首次入睡流程介绍（仅当尚未显示过时）
        PrefStore prefs = AmbientPrefsHolder.ambientPrefs.prefs;
        // A missing PrefStore counts as "not shown", so the intro is still offered.
        boolean notShown = prefs == null || !prefs.getBoolean("sleep_routine_intro_shown");
        if (notShown) {
            // Posting delays the intro until the view has been attached and the current layout
            // pass has run.
            view.post(new SleepFragmentRunnable(this, 0));
        }

        return view;
    }

    /**
     * 组合所有 Fragment 的隐藏逻辑，避免在每个分支中重复编写
     * @param transaction 正在执行的事务
     * @param skip 不需要隐藏的 Fragment
     */
    public final void hideOtherFragments(androidx.fragment.app.FragmentTransaction transaction, Fragment skip) {
        // Compares by identity and skips panels never created, so a transaction can hide only
        // panels that exist. The one about to be shown is left alone.
        if (breathingFragment != null && breathingFragment != skip) {
            transaction.hide(breathingFragment);
        }
        if (ambientSoundFragment != null && ambientSoundFragment != skip) {
            transaction.hide(ambientSoundFragment);
        }
        if (storyFragment != null && storyFragment != skip) {
            transaction.hide(storyFragment);
        }
    }

    /**
     * Marks the matching tab row as selected, then in one child transaction hides the other panels
     * and shows or adds the chosen one. An index outside 0 to 2 clears all three tab highlights
     * and commits an empty transaction.
     */
    public final void selectTab(int tabIndex) {
        // Reselecting the current tab does nothing, which avoids a redundant transaction.
        if (selectedTab == tabIndex) return;

        selectedTab = tabIndex;

        breathingTab.setSelected(tabIndex == 0);
        ambientSoundTab.setSelected(tabIndex == 1);
        storyTab.setSelected(tabIndex == 2);

        // 在子 FragmentManager 中作 Fragment 事务
        FragmentManager fm = getChildFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();

        // Each panel is created lazily on its first selection and reused after that.
        switch (tabIndex) {
            case 0:
                if (breathingFragment == null) {
                    breathingFragment = new SleepBreathingFragment();
                }

                // 隐藏其他 Fragment
                hideOtherFragments(transaction, breathingFragment);

                // The first time a panel is used it is added to the container under a fixed tag;
                // later it is only shown again.
                if (!breathingFragment.isAdded()) {
                    transaction.add(com.smarthome.dashboard.R.id.fragment_container, breathingFragment, "breathing_fragment");
                } else {
                    transaction.show(breathingFragment);
                }
                break;
            case 1:
                if (ambientSoundFragment == null) {
                    ambientSoundFragment = new SleepAmbientSoundFragment();
                }

                // 隐藏其他 Fragment
                hideOtherFragments(transaction, ambientSoundFragment);

                if (!ambientSoundFragment.isAdded()) {
                    transaction.add(com.smarthome.dashboard.R.id.fragment_container, ambientSoundFragment, "ambient_sound_fragment");
                } else {
                    transaction.show(ambientSoundFragment);
                }
                break;
            case 2:
                if (storyFragment == null) {
                    storyFragment = new SleepStoryFragment();
                }

                // 隐藏其他 Fragment
                hideOtherFragments(transaction, storyFragment);

                if (!storyFragment.isAdded()) {
                    transaction.add(com.smarthome.dashboard.R.id.fragment_container, storyFragment, "story_fragment");
                } else {
                    transaction.show(storyFragment);
                }
                break;
        }

        // commit() schedules the transaction rather than running it at once.
        transaction.commit();
    }

    @Override
    public final void onDestroyView() {
        // 取消注册事件总线
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        // Unregistering here matches the register call in onCreateView, so events stop reaching a
        // fragment whose views are gone.
        super.onDestroyView();
    }

    public final void updateAlarmTime() {
        if (alarmTimeText == null) return;
        if (alarmInfo != null) {
            // The hour and minute are zero-padded to two digits, so hour 7 and minute 5 become
            // "07:05".
            String alarmTimeStr = String.format("%02d:%02d", alarmInfo.getHour(), alarmInfo.getMinute());
            styleChip(alarmTimeText, alarmTimeStr);
        } else {
            styleChip(alarmTimeText, getString(R.string.alarm_not_set));
        }
    }

    /**
     * Delivery in MAIN mode runs this on the UI thread, which lets it update the text view
     * directly.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onAlarmChangedEvent(com.smarthome.event.AlarmChangedEvent event) {
        // 由事件中的闹钟数据得到 Alarm 对象
        alarmInfo = CalendarUtils.formatDate(event.alarms);
        // updateAlarmTime covers a null result from formatDate by showing the not-set text.
        updateAlarmTime();
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Properties are refreshed only when the fragment becomes visible, not when it is hidden.
        if (!hidden) {
            refreshDeviceStatus();
        }
    }

    @Override
    public final void onResume() {
        // Refreshing on every resume keeps the values current after the user returns to the
        // screen.
        super.onResume();
        // 每次恢复时刷新设备属性
        refreshDeviceStatus();
    }
}
