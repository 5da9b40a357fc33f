/*
 * Routes clicks on the effective time period page by type: 0 goes back, 1 and 2 pick the all-day
 * or time-range schedule, 3 and 4 open the start or end time picker, and any other type saves.
 * Saving builds a rule object holding a schedule, adds start and end times only for a time range,
 * stores the page's automation type under "id", and sends the rule's JSON text through
 * ActionSender.sendAction with a TaskDispatcher that carries a TaskRunnable for the page. A JSON
 * failure at any step skips the send.
 */
package app.automation.listener;

import android.view.View;

import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.R;
import com.smarthome.automation.EffectiveTimePeriodActivity;
import com.smarthome.spec.bean.ActionRequest;

import app.callbacks.ActionSender;
import app.dispatch.TaskRunnable;
import app.dispatch2.TaskDispatcher;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 生效时间段页面点击事件监听器。
 *
 * <p>按类型分发返回、时段类型切换、时间选择与保存操作。</p>
 */
public final class EffectiveTimePeriodClickListener
        implements View.OnClickListener {

    // 所属页面
    public final EffectiveTimePeriodActivity targetPage;

    // 点击类型
    public final int type;

    /**
     * 构造点击监听器。
     *
     * @param targetPage 目标页面
     * @param type 类型标识
     */
    public EffectiveTimePeriodClickListener(EffectiveTimePeriodActivity targetPage, int type) {
        this.type = type;
        this.targetPage = targetPage;
    }

    /**
     * 点击事件处理。
     *
     * @param view 视图控件
     */
    @Override
    public void onClick(View view) {
        EffectiveTimePeriodActivity targetPage = this.targetPage;
        switch (type) {
            // 返回
            case 0:
                targetPage.onBackPressed();
                return;
            // 全天
            case 1:
                targetPage.updateScheduleType("all_day");
                return;
            // 时间范围
            case 2:
                targetPage.updateScheduleType("time_range");
                return;
            // 选择开始时间
            case 3:
                EffectiveTimePeriodActivity.showTimePicker(targetPage, true);
                return;
            // 选择结束时间
            case 4:
                EffectiveTimePeriodActivity.showTimePicker(targetPage, false);
                return;
            default:
                // 保存生效时段
                TaskRunnable SaveScheduleRunnable =
                        new TaskRunnable(targetPage, 13);
                JSONObject rule = new JSONObject();
                try {
                    JSONObject schedule = new JSONObject();
                    schedule.put("type", targetPage.scheduleType);
                    // For all_day, or any other type, the schedule holds only its type; the times
                    // are left out rather than sent as zero.
                    if ("time_range".equals(
                            targetPage.scheduleType)) {
                        // %02d pads each part to two digits, so hour 7 and minute 5 become 07:05.
                        schedule.put(
                                "start_time",
                                String.format(
                                        "%02d:%02d",
                                        targetPage.startHour,
                                        targetPage.startMinute));
                        schedule.put(
                                "end_time",
                                String.format(
                                        "%02d:%02d",
                                        targetPage.endHour,
                                        targetPage.endMinute));
                    }
                    rule.put("schedule", schedule);
                    try {
                        ArrayList automations =
                                new ArrayList<>();
                        // The rule's id is the page's automationType, and the whole rule goes out
                        // as its JSON string in one StringIn created with the number 4.
                        rule.put(
                                "id",
                                targetPage.automationType);
                        automations.add(
                                new ActionRequest.StringIn(
                                        4, rule.toString()));
                        ActionSender.sendAction(
                                com.bumptech.glide.e.d,
                                9,
                                1,
                                automations,
                                new TaskDispatcher(
                                        targetPage,
                                        SaveScheduleRunnable,
                                        16));
                    } catch (JSONException e) {
                        t0_2.k(
                                R.string
                                        .submitsmartautomatione);
                    }
                } catch (JSONException e) {
                    t0_2.k(
                            R.string
                                    .submitsmartautomatione);
                }
                return;
        }
    }
}
