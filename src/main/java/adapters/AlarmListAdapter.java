/*
 * Binds each Alarm in the list to an item_alarm row: a click listener on the row, a delete button
 * tagged with its position, a title chosen from the alarm's type, the time as HH:MM, a repeat-days
 * line and an enable switch. Each bound switch is stored in the activity's cache under its
 * position, where AlarmListSwitchCallback later hides or shows it. The switch also gets an
 * AlarmToggleListener, which sends the on or off action when the user flips it.
 */
package adapters;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.sleep.ClickHandler;
import app.test.oqc.ActionClickListener;

import com.smarthome.R;
import com.smarthome.alarm.AlarmListActivity;
import com.smarthome.view.SlideRecyclerView.adapter.BaseRecyclerViewAdapter;
import com.smarthome.view.SlideRecyclerView.adapter.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.HashSet;

public final class AlarmListAdapter extends BaseRecyclerViewAdapter {
    public final AlarmListActivity alarmActivity;
    public AlarmListSwitchCallback switchVisibility;

    /**
     * The second activity is passed to the base adapter as the context. The first is kept and used
     * for strings, colors and the switch cache.
     */
    public AlarmListAdapter(AlarmListActivity alarmListActivity, AlarmListActivity context, ArrayList<Alarm> arrayList) {
        super(context, arrayList, R.layout.item_alarm);
        this.alarmActivity = alarmListActivity;
        new HashSet();
    }

    @Override // com.smarthome.view.SlideRecyclerView.adapter.BaseRecyclerViewAdapter
    public final void bindViewHolder(RecyclerViewHolder recyclerViewHolder, Object obj, int i) {
        // The cast relies on the list holding only Alarm objects, as the constructor's
        // ArrayList<Alarm> does.
        Alarm alarm = (Alarm) obj;
        ((LinearLayout) recyclerViewHolder.getView(R.id.alarm_item_layout)).setOnClickListener(new ActionClickListener(5, this, alarm));
        View deleteView = recyclerViewHolder.getView(R.id.delete_alarm_item);
        // The tag is refreshed on every bind, but the listener below is attached only the first
        // time a view is bound. The tag is therefore the only place the reused view gets its
        // current position.
        deleteView.setTag(Integer.valueOf(i));
        if (!deleteView.hasOnClickListeners()) {
            deleteView.setOnClickListener(new ClickHandler(this, 19));
        }
        TextView textView = (TextView) recyclerViewHolder.getView(R.id.alarm_item_title_tv);
        // Light sleep is tested first and regular is the fallback, so an unknown or null type
        // shows the regular title.
        if (alarm.isLightSleepAlarm()) {
            textView.setText(R.string.alarm_light_sleep_title);
        } else if (alarm.isForceWakeAlarm()) {
            textView.setText(R.string.alarm_force_activate_title);
        } else {
            textView.setText(R.string.alarm_regular_title);
        }
        ((TextView) recyclerViewHolder.getView(R.id.alarm_item_time_tv)).setText(String.format("%02d:%02d", Integer.valueOf(alarm.getHour()), Integer.valueOf(alarm.getMinute())));
        boolean[] repeatDays = alarm.getRepeatDays();
        TextView repeatDaysView = (TextView) recyclerViewHolder.getView(R.id.repeat_day_tv);
        ArrayList dayLabels = new ArrayList();
        // Stays true only if every entry is false or the array is empty, and then the row shows
        // the "none" text instead of the day labels.
        boolean noRepeatDays = true;
        int day = 0;
        while (true) {
            int[] dayNames = {R.string.monday_optional_full, R.string.tuesday_optional_full, R.string.wednesday_optional_full, R.string.thursday_optional_full, R.string.friday_optional_full, R.string.saturday_optional_full, R.string.sunday_optional_full};
            // repeatDays must not be null and may hold at most 7 entries, because dayNames has
            // only seven labels (Monday first, as the alarm screens' day buttons).
            if (day >= repeatDays.length) {
                break;
            }
            if (repeatDays[day]) {
                noRepeatDays = false;
            }
            // A label is added for every day, selected or not, so dayLabels index i matches
            // repeatDays index i, which the coloring loop below relies on.
            dayLabels.add(this.alarmActivity.getString(dayNames[day]));
            day++;
        }
        if (noRepeatDays) {
            repeatDaysView.setText(this.alarmActivity.getString(R.string.repeat_days_none));
            repeatDaysView.setTextColor(androidx.core.content.ContextCompat.getColor(this.alarmActivity, R.color.textColorPrimary));
        } else {
            // Selected days are drawn in the primary color, the others in the secondary one
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            int color = androidx.core.content.ContextCompat.getColor(this.alarmActivity, R.color.textColorPrimary);
            int secondaryColor = androidx.core.content.ContextCompat.getColor(this.alarmActivity, R.color.colorSecondary);
            for (int index = 0; index < dayLabels.size(); index++) {
                String label = (String) dayLabels.get(index);
                // Start offset of this label. If the first label has 6 characters, it spans 0 to
                // 6, the space takes index 6 and the second label starts at 7.
                int length = spannableStringBuilder.length();
                spannableStringBuilder.append((CharSequence) label);
                if (repeatDays[index]) {
                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the span covers exactly this
                    // label and text appended later does not take its color.
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(color), length, label.length() + length, 33);
                } else {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(secondaryColor), length, label.length() + length, 33);
                }
                // No space is added after the last label.
                if (index != dayLabels.size() - 1) {
                    spannableStringBuilder.append((CharSequence) " ");
                }
            }
            repeatDaysView.setText(spannableStringBuilder);
            // The base color only shows on the separating spaces, because every label carries its
            // own span.
            repeatDaysView.setTextColor(androidx.core.content.ContextCompat.getColor(this.alarmActivity, R.color.colorSecondary));
        }
        SwitchCompat switchCompat = (SwitchCompat) recyclerViewHolder.getView(R.id.alarm_item_enable_cb);
        // The listener from an earlier bind may still be attached here, but it acts only on
        // pressed buttons, so this programmatic setChecked sends no request.
        switchCompat.setChecked(alarm.isEnabled());
        // Keyed by position, so binding the same position again overwrites the earlier switch.
        this.alarmActivity.cache.put(i, switchCompat);
        // The one-element array is created empty and filled once the listener exists, so the
        // listener and the actions it builds hold a slot that points back at the listener itself.
        CompoundButton.OnCheckedChangeListener[] listeners = {null};
        AlarmToggleListener alarmToggleListener = new AlarmToggleListener(this, alarm, switchCompat, listeners);
        listeners[0] = alarmToggleListener;
        switchCompat.setOnCheckedChangeListener(alarmToggleListener);
    }
}
