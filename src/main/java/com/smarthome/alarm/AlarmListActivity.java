/*
 * Shows the user's alarms in a swipeable list, plus a loading spinner, an empty-state view and a
 * pop-up menu. onCreate wires the views, gives each view a listener object told apart by an index,
 * starts the spinner and issues a property query whose callback holds this activity. The adapter
 * is given the alarms list itself, so each change to that list is followed by a sort and
 * notifyDataSetChanged. Results from the add and edit screens come back through onActivityResult
 * and set dataChanged, and finish posts an AlarmChangedEvent on EventBus only when that flag is
 * set. The back key closes an open menu before it leaves the screen.
 */
package com.smarthome.alarm;

import app.ActivityHelper;

import app.callback.TaskDispatcher;

import app.callbacks.ActionSender;

import app.sleep.ClickHandler;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.i_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.e;
import com.smarthome.R;
import com.smarthome.event.AlarmChangedEvent;
import com.smarthome.view.SlideRecyclerView.SlideRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import adapters.Alarm;
import adapters.AlarmListAdapter;
import adapters.AlarmListClickListener;
import adapters.AlarmListRequestCallback;
import adapters.AlarmListSwitchCallback;

import org.greenrobot.eventbus.EventBus;

public class AlarmListActivity extends AppCompatActivity {
    public static final int NONE = 0;


    public RelativeLayout llContent; // 闹钟列表
    public FrameLayout llEmpty; // 空闹钟
    public SlideRecyclerView rvContent;

    public ImageView bt_add;
    public AlarmListAdapter adapter;
    /**
     * Holds Alarm objects; the same list instance is passed to the adapter, and sortAlarms
     * reorders it in place.
     */
    public ArrayList alarms;

    public ImageView ivLoading;
    public ObjectAnimator rotationAnimator;
    /**
     * Set by each successful add or edit result and read by finish to decide whether to broadcast
     * the list.
     */
    public  boolean dataChanged= false;


    public LinearLayout menuLayout;
    public LinearLayout optionThree;
    public LinearLayout optionFour;
    public LinearLayout optionFive;
    /**
     * hideMenu clears this before its fade starts, so a repeated call while fading returns at
     * once; onBackPressed reads it.
     */
    public boolean isMenuVisible = false;
    public ImageView ivMenuView;
    public final HashMap cache = new HashMap();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_main);

        llContent = (RelativeLayout) findViewById(R.id.ll_content);
        llEmpty = (FrameLayout) findViewById(R.id.ll_empty_view);
        ivLoading = (ImageView) findViewById(R.id.iv_loading);
        ImageView btBack = (ImageView) findViewById(R.id.bt_back);
        rvContent = (SlideRecyclerView) findViewById(R.id.rv_content);
        bt_add = (ImageView) findViewById(R.id.bt_add);

        menuLayout = (LinearLayout) findViewById(R.id.menu_layout);
        optionThree = (LinearLayout) findViewById(R.id.option_three);
        optionFour = (LinearLayout) findViewById(R.id.option_four);
        optionFive = (LinearLayout) findViewById(R.id.option_five);
        ivMenuView = (ImageView) findViewById(R.id.iv_menu);

        ActivityHelper.initActivity(this);


        btBack.setOnClickListener(new ClickHandler(this,18));

        rvContent.setLayoutManager(new LinearLayoutManager(this));

        // The list must exist before it is sorted and passed to the adapter; sorting the empty
        // list here changes nothing.
        alarms = new ArrayList();
        sortAlarms();

        adapter = new AlarmListAdapter(this, this, alarms);
        rvContent.setAdapter(adapter);
        // The swipe-menu listener and the adapter's switchVisibility get separate instances of the
        // same callback class.
        rvContent.setmMenuListener(new AlarmListSwitchCallback(this));
        adapter.switchVisibility = new AlarmListSwitchCallback(this);

        // One listener class serves the add button, the menu background, the menu icon and three
        // menu options, told apart by indices 0 to 5.
        bt_add.setOnClickListener(new AlarmListClickListener(this,0));
        menuLayout.setOnClickListener(new AlarmListClickListener(this,1));


        ivMenuView.setOnClickListener(new AlarmListClickListener(this,2));
        optionThree.setOnClickListener(new AlarmListClickListener(this,3));
        optionFour.setOnClickListener(new AlarmListClickListener(this,4));
        optionFive.setOnClickListener(new AlarmListClickListener(this,5));


        llContent.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);

        // 初始化动画
        rotationAnimator = ObjectAnimator.ofFloat(ivLoading, "rotation", 0f, 360f);
        rotationAnimator.setDuration(1000); // 设置动画持续时间为1秒
        rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE); // 无限重复
        rotationAnimator.start(); // 开始旋转
        ArrayList arrayList = new ArrayList();

        // The query is sent with an empty parameter list; its reply goes to
        // AlarmListRequestCallback.
        ActionSender.queryProperty(e.d,6,4,arrayList,new AlarmListRequestCallback(this));
    }
    /**
     * Sorts in place and does not notify the adapter; each caller does that after sorting.
     */
    public final void sortAlarms() {
        Collections.sort(alarms, new i_2(7));
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled screen leaves the list untouched; the result
        // intent must carry a Serializable Alarm under "alarm".
        if (RESULT_OK == resultCode) {
            // Codes 90 and 92 both append the returned alarm and re-sort, so a new alarm lands in
            // sorted position, not at the end.
            if (90 == requestCode) { // 新增普通闹钟
                final Alarm alarm = (Alarm) data.getSerializableExtra("alarm");
                alarms.add(alarm);
                sortAlarms();
                adapter.notifyDataSetChanged();

                dataChanged = true;
            } else if (92 == requestCode) {
                final Alarm alarm = (Alarm) data.getSerializableExtra("alarm");
                alarms.add(alarm);
                sortAlarms();
                adapter.notifyDataSetChanged();

                dataChanged = true;
            } else if (91 == requestCode) { // 编辑普通闹钟
                final Alarm alarm = (Alarm) data.getSerializableExtra("alarm");

                Alarm existing = null;
                // The search does not break, so if two alarms share an id the last one is updated.
                for(int y = 0; y < alarms.size(); ++y) {
                    if (((Alarm)alarms.get(y)).getId() == alarm.getId()) {
                        existing = (Alarm)alarms.get(y);
                    }
                }

                // Fields are copied into the instance already in the list instead of replacing it.
                // If no alarm has the id, nothing is added, yet the list is still re-sorted and
                // flagged as changed.
                if (existing != null){
                    existing.setHour(alarm.getHour());
                    existing.setMinute(alarm.getMinute());
                    existing.setRepeatDays(alarm.getRepeatDays());
                    existing.setSnoozeEnabled(alarm.isSnoozeEnabled());
                    existing.setRollToSnooze(alarm.isRollToSnooze());
                    existing.setOutbedClrclk(alarm.isOutbedClrclk());
                    existing.setAssistWakeLight(alarm.isAssistWakeLight());
                    existing.setAdvanceLightTime(alarm.getAdvanceLightTime());
                    existing.setLightBrightness(alarm.getLightBrightness());
                    existing.setVolume(alarm.getVolume());
                    // Only this branch copies type; the code 93 branch copies lightSleepWindow and
                    // wakeType instead.
                    existing.setType(alarm.getType());
                    existing.setRingtoneName(alarm.getRingtoneName());
                    existing.setRingtoneCode(alarm.getRingtoneCode());


                }
                sortAlarms();
                adapter.notifyDataSetChanged();

                dataChanged = true;

            } else if (93 == requestCode) { // 编辑渐醒闹钟
                final Alarm alarm = (Alarm) data.getSerializableExtra("alarm");

                Alarm existing = null;
                for(int y = 0; y < alarms.size(); ++y) {
                    if (((Alarm)alarms.get(y)).getId() == alarm.getId()) {
                        existing = (Alarm)alarms.get(y);
                    }
                }

                if (existing != null){
                    existing.setHour(alarm.getHour());
                    existing.setMinute(alarm.getMinute());
                    existing.setLightSleepWindow(alarm.getLightSleepWindow());
                    existing.setWakeType(alarm.getWakeType());
                    existing.setRepeatDays(alarm.getRepeatDays());
                    existing.setSnoozeEnabled(alarm.isSnoozeEnabled());
                    existing.setRollToSnooze(alarm.isRollToSnooze());
                    existing.setOutbedClrclk(alarm.isOutbedClrclk());
                    existing.setAssistWakeLight(alarm.isAssistWakeLight());
                    existing.setAdvanceLightTime(alarm.getAdvanceLightTime());
                    existing.setLightBrightness(alarm.getLightBrightness());
                    existing.setVolume(alarm.getVolume());
                    existing.setRingtoneName(alarm.getRingtoneName());
                    existing.setRingtoneCode(alarm.getRingtoneCode());


                }
                sortAlarms();
                adapter.notifyDataSetChanged();

                dataChanged = true;

            }
        }


    }

    /**
     * Empties the list, switches from the content view to the empty view and stops the spinner.
     */
    public static void clearAlarms(AlarmListActivity activity) {
        activity.alarms.clear();
        activity.adapter.notifyDataSetChanged();
        activity.llContent.setVisibility(View.GONE);
        activity.llEmpty.setVisibility(View.VISIBLE);

        if (activity.rotationAnimator != null) {
            activity.rotationAnimator.cancel();

        }
    }

    /**
     * Fades the menu out over 200 ms, then runs the TaskDispatcher with index 29 as the end
     * action.
     */
    public final void hideMenu() {
        if (!isMenuVisible) return;
        isMenuVisible = false;
        menuLayout.animate()
                .alpha(0f) // 渐变到透明
                .setDuration(200) // 动画持续时间
                .withEndAction(new TaskDispatcher(this,29))
                .start();
    }


    /**
     * With a delay of 100 ms, the view starts 100px low and transparent, begins moving at 100 ms
     * and is fully in place and opaque at 350 ms.
     */
    public static void animateIn(long delay, View targetView) {
        // 初始状态设置
        targetView.setTranslationY(100f); // 起始位置下移100px
        targetView.setAlpha(0f); // 完全透明

        // 动画逻辑
        targetView.animate()
                .translationY(0f) // 移动到0
                .alpha(1f) // 渐变到完全可见
                .setDuration(250) // 250毫秒动画时长
                .setStartDelay(delay) // 使用传入的延迟
                .start();
    }


    @Override
    public final void finish() {
        // The event carries the activity's own list, after all edits and sorting.
        if (dataChanged) {
            EventBus.getDefault().post(new AlarmChangedEvent(alarms));
        }
        super.finish();
    }

    @Override
    public final void onBackPressed() {
        // While the menu is open, the first back press only hides it.
        if (isMenuVisible) {
            hideMenu();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The rotation repeats forever, so it is cancelled explicitly when the activity is
        // destroyed.
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
        super.onDestroy();
    }
}
